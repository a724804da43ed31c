/*
 * Tests motion wallpapers under Robolectric. MotionFragment, hosted by the minimal Host screen,
 * lists items from a local store. MotionPreviewActivity downloads media and sets an item on the
 * home screen through the live wallpaper chooser or on the lock screen, and a paid item needs a
 * rewarded ad. Failed list and media loads are shown. The wallpaper service's engine draws the
 * stored home item. Selections are kept in the "motion_wallpaper" preferences through
 * MotionStateStore under the keys pending, home and lock. The server starts before each test and
 * stops after it.
 */
package com.talvelor.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.WindowManager;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.TestAdFill;
import com.silky.studio.os13.lock.R;
import com.sun.net.httpserver.HttpServer;
import com.talvelor.TestSupport;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import unnamed.AdRewardManager;
import unnamed.BaseActivity;
import unnamed.MotionFileSet;
import unnamed.MotionFragment;
import unnamed.MotionStateStore;
import unnamed.MotionWallpaperEngine;
import unnamed.RewardedAdHelper;

/** W3 (motion list from the store, preview, set; paid items behind Pro or a rewarded ad) and W4 (the live wallpaper). */
@RunWith(RobolectricTestRunner.class)
public class MotionWallpaperTest {
    /**
     * Started in setUp; failedLoadsAreShown stops it early to make the list load fail.
     */
    private HttpServer server;

    /** A screen holding the motion list, as a tab would. */
    public static class Host extends BaseActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            // The root gets the motion_stage id so the fragment has a container to be added into.
            root.setId(R.id.motion_stage);
            setContentView(root);
        }
    }

    @Before
    public void setUp() throws Exception {
        this.server = TestSupport.startStore();
    }

    @After
    public void tearDown() {
        TestSupport.stopStore(this.server);
    }

    /** Opens the parallax list from the store and taps the item at position; returns the preview it starts. */
    private static MotionPreviewActivity openFromList(int position) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MotionFragment list = new MotionFragment();
        host.getSupportFragmentManager().add(R.id.motion_stage, list, "motion");
        // The store serves three items, whose ids later appear as px1, px2 and px3; the wait
        // allows up to 10 seconds.
        assertTrue("list loaded", TestSupport.waitFor(() -> list.visibleItems.size() == 3, 10000));
        assertEquals(View.GONE, list.progressBar.getVisibility());
        RecyclerView grid = list.view.findViewById(R.id.motion_list);
        // The grid is measured and laid out by hand so its children exist and getChildAt(position)
        // returns a real cell.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        grid.getChildAt(position).performClick();
        // The tap starts the preview; its intent is read from the shadow and used to build the
        // activity.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MotionPreviewActivity.class.getName(), intent.getComponent().getClassName());
        MotionPreviewActivity preview = Robolectric.buildActivity(MotionPreviewActivity.class, intent).setup().get();
        // An enabled Apply button within 20 seconds is taken as the sign that the media has
        // downloaded.
        assertTrue("media downloaded", TestSupport.waitFor(() -> preview.applyButton.isEnabled(), 20000));
        return preview;
    }

    // W3: list -> preview -> set on home through the live wallpaper chooser, the item stored as `home`.
    @Test
    public void listPreviewAndSetOnHome() {
        MotionPreviewActivity preview = openFromList(0);
        assertEquals("px1", preview.pendingItem.id);
        assertTrue(preview.pendingItem.isValid());
        assertNotNull(preview.stage.item);

        preview.findViewById(R.id.motion_apply).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Item 0 of the apply dialog is the home choice.
        shadowOf(dialog).clickOnItem(0);
        Intent chooser = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        // While the chooser is open the item waits under the pending key.
        assertEquals("px1", MotionStateStore.readState(preview, "pending").id);
        // A RESULT_OK from the chooser moves the item from pending to home.
        shadowOf(preview).receiveResult(chooser, Activity.RESULT_OK, null);
        assertTrue(TestSupport.waitFor(() -> MotionStateStore.readState(preview, "home") != null, 3000));
        assertEquals("px1", MotionStateStore.readState(preview, "home").id);
        assertNull(MotionStateStore.readState(preview, "pending"));
    }

    // W3: a paid item stays locked with no ad fill; a rewarded ad delivered by the test unlocks it.
    @Test
    public void paidItemNeedsRewardedAd() {
        MotionPreviewActivity preview = openFromList(1);
        // Position 1 is px2, the paid item.
        assertTrue(preview.motionItem.isPaid);
        // The reset means any dialog found later comes from this test's clicks.
        ShadowAlertDialog.reset();
        preview.findViewById(R.id.motion_apply).performClick();
        // A fixed 300 ms pause: with no ad fill, Apply shows no dialog and px2 stays locked.
        TestSupport.waitFor(() -> false, 300);
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertFalse(RewardedAdHelper.isUnlocked(preview, "px2"));

        TestAdFill.fillNextLoad();
        // This tap loads the ad that fillNextLoad allows to fill; the next tap shows it, and after
        // the reward the apply dialog appears.
        preview.findViewById(R.id.motion_apply).performClick();
        assertTrue("ad filled", TestSupport.waitFor(() -> AdRewardManager.loadedAd != null, 3000));
        preview.findViewById(R.id.motion_apply).performClick();
        assertTrue("rewarded", TestSupport.waitFor(() -> ShadowAlertDialog.getLatestDialog() != null, 3000));
        assertTrue(RewardedAdHelper.isUnlocked(preview, "px2"));
    }

    // W3: "Lock screen" keeps the home wallpaper, stores the item as the lock stage and its still as the background.
    @Test
    public void setOnLockStoresLockStage() {
        MotionPreviewActivity preview = openFromList(2);
        preview.findViewById(R.id.motion_apply).performClick();
        // Item 1 of the apply dialog is the lock screen.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        assertTrue(TestSupport.waitFor(() -> MotionStateStore.readState(preview, "lock") != null, 5000));
        assertEquals("px3", MotionStateStore.readState(preview, "lock").id);
        // Setting the lock stage records a nonzero lock_at time.
        assertTrue(preview.getSharedPreferences("motion_wallpaper", 0).getLong("lock_at", 0) > 0);
        // The item's still image is written to the same background file that the depth helpers
        // use.
        assertTrue(com.talvelor.depth.DepthWallpaperHelper.backgroundFile(preview).isFile());
        assertNull(MotionStateStore.readState(preview, "home"));
    }

    // W3: a list the server cannot give shows the failure text; media that cannot be fetched keeps Apply off.
    @Test
    public void failedLoadsAreShown() {
        // The item points at a file the store does not have, so the media download fails.
        MotionFileSet broken = new MotionFileSet();
        broken.id = "gone";
        broken.type = "parallax";
        broken.backUrl = System.getProperty(com.talvelor.utils.ServerConfig.BASE_URL_PROPERTY) + "/files/none.png";
        Intent intent = new Intent(TestSupport.app(), MotionPreviewActivity.class)
            .putExtra("motion_item", MotionStateStore.JSON_CODEC.toJson(broken));
        MotionPreviewActivity preview = Robolectric.buildActivity(MotionPreviewActivity.class, intent).setup().get();
        // The busy bar hides once the attempt ends; Apply stays off and no pending item is set.
        assertTrue(TestSupport.waitFor(() -> preview.busyBar.getVisibility() == View.GONE, 10000));
        assertFalse(preview.applyButton.isEnabled());
        assertNull(preview.pendingItem);

        // The URL setting still points at the store, which is now down.
        this.server.stop(0);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MotionFragment list = new MotionFragment();
        host.getSupportFragmentManager().add(R.id.motion_stage, list, "motion");
        assertTrue(TestSupport.waitFor(() -> list.emptyText.getVisibility() == View.VISIBLE, 10000));
        assertEquals(host.getString(R.string.motion_load_failed), list.emptyText.getText().toString());
    }

    private static File png(Context context, String name, int color) throws Exception {
        // A 36x64 image of one colour, used as a layer.
        BufferedImage image = new BufferedImage(36, 64, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 36; x++) {
                image.setRGB(x, y, color);
            }
        }
        File file = new File(context.getFilesDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    // W4: the live wallpaper's engine loads the stored `home` item and draws its three layers.
    @Test
    public void liveWallpaperDrawsHomeItem() throws Exception {
        Context app = TestSupport.app();
        MotionFileSet item = new MotionFileSet();
        item.id = "home1";
        item.type = "parallax";
        // The layers are opaque green at the back, a half-transparent middle and a faint top, each
        // a separate file the engine must decode.
        item.backFile = png(app, "b.png", 0xFF00FF00).getPath();
        item.middleFile = png(app, "m.png", 0x8000FFFF).getPath();
        item.topFile = png(app, "t.png", 0x40FFFFFF).getPath();
        // The engine reads its item from the home key of motion_wallpaper, written here in the
        // JSON_CODEC format.
        app.getSharedPreferences("motion_wallpaper", 0).edit()
            .putString("home", MotionStateStore.JSON_CODEC.toJson(item)).commit();

        // Bound and attached as the system's wallpaper manager does; the surface then comes up.
        MotionWallpaperService service = Robolectric.buildService(MotionWallpaperService.class).create().get();
        // Binding with SERVICE_INTERFACE returns the service binder that the system's wallpaper
        // manager would use.
        IWallpaperService binder = IWallpaperService.Stub.asInterface(service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE)));
        // A one-slot array lets the anonymous connection hand back the engine it is given.
        IWallpaperEngine[] attached = new IWallpaperEngine[1];
        IWallpaperConnection connection = new IWallpaperConnection.Default() {
            @Override
            public void attachEngine(IWallpaperEngine engine, int displayId) {
                attached[0] = engine;
            }
        };
        // Attaches as a non-preview system wallpaper (TYPE_WALLPAPER, FLAG_SYSTEM) sized 108x240
        // with empty padding on display 0.
        binder.attach(connection, new Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER, false, 108, 240, new Rect(), 0, WallpaperManager.FLAG_SYSTEM, null);
        // Draining the main looper runs the posted engine creation, which calls attachEngine.
        shadowOf(Looper.getMainLooper()).idle();
        // The IWallpaperEngine received is a wrapper; its mEngine field holds the
        // MotionWallpaperEngine under test.
        MotionWallpaperEngine engine = ReflectionHelpers.getField(attached[0], "mEngine");
        assertEquals("home1", engine.wallpaperInfo.id);
        // Becoming visible starts decoding and drawing.
        attached[0].setVisibility(true);
        // The engine locks its surface and draws once the layers are decoded.
        assertTrue("frame drawn", TestSupport.waitFor(() -> "parallax".equals(engine.currentMode), 5000));
        assertNotNull(engine.parallaxRenderer);

        Bitmap frame = Bitmap.createBitmap(108, 240, Bitmap.Config.ARGB_8888);
        // The renderer is drawn once more, onto a bitmap whose description can be inspected.
        engine.parallaxRenderer.draw(0.5f, 0f, 108, 240, new Canvas(frame));
        String drawn = shadowOf(frame).getDescription();
        // Draw order must be back, then middle, then top, as seen from where each file path sits
        // in the bitmap's description.
        assertTrue(drawn, drawn.indexOf("b.png") >= 0 && drawn.indexOf("b.png") < drawn.indexOf("m.png") && drawn.indexOf("m.png") < drawn.indexOf("t.png"));
        // Destroying the engine and draining the looper ends the engine's work before the next
        // test.
        attached[0].destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
