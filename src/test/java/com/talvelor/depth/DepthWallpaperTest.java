/*
 * Tests depth wallpapers under Robolectric. DepthPreviewActivity loads layers served by a local
 * store, Apply stores them with the background, and DepthEditActivity restyles the clock. The
 * depth lock after the trial is lifted by a rewarded ad. An applied wallpaper ends when its
 * background changes. DepthWallpaperView draws the layers, the clock, glass fog and particles.
 * Layer images are PNGs written into the app's files directory with ImageIO. json describes a back
 * image, the clock and a front image by "url" for served tests or "file" for local ones. Only
 * servedJson starts the server; tearDown stops it and clears the files property and the cached
 * trial end.
 */
package com.talvelor.depth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import com.google.android.gms.ads.TestAdFill;
import com.silky.studio.os13.lock.R;
import com.sun.net.httpserver.HttpServer;
import com.talvelor.TestSupport;
import com.talvelor.activites.FeatureUnlockActivity;
import com.talvelor.utils.ServerConfig;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import unnamed.AdRewardManager;
import unnamed.ComposeColorConverter;
import unnamed.JsonConverter;

/** W1 (depth preview, apply, edit behind the `depth` lock) and W2 (the depth view draws the layers). */
@RunWith(RobolectricTestRunner.class)
public class DepthWallpaperTest {
    /**
     * Set only in servedJson; tests that never serve files leave it null at tearDown.
     */
    private HttpServer server;

    @Before
    public void freshTrial() {
        // The trial end is cached per process; each test starts from its own first_seen.
        ComposeColorConverter.tEnd = 0L;
    }

    @After
    public void tearDown() {
        TestSupport.stopStore(this.server);
        // System properties are process-wide, so the files directory is cleared before later tests
        // start their own stores.
        System.clearProperty("storeserver.files");
        ComposeColorConverter.tEnd = 0L;
    }

    /** A PNG layer in the app's files dir: outside colour, and another in the middle half. */
    static File png(String name, int outside, int inside) throws Exception {
        // Each layer is 54x120 pixels. The middle region covers x 13 to 39 and y 30 to 89, roughly
        // the central half on each axis, so (27,60) is inside and (2,2) is outside.
        BufferedImage image = new BufferedImage(54, 120, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 54; x++) {
                boolean middle = x >= 13 && x < 40 && y >= 30 && y < 90;
                image.setRGB(x, y, middle ? inside : outside);
            }
        }
        // Written under getFilesDir, where the store's /files/ route (once storeserver.files
        // points there) and path-based layers both look.
        File file = new File(TestSupport.app().getFilesDir(), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** A wallpaper of a red photo, the clock, then a cut-out with a blue middle; key is url or file. */
    static String json(String key, String back, String front) {
        // The layer order is back image at index 0, clock at index 1 and front image at index 2;
        // later tests rely on this order. The clock rect is given as fractions of the 1080x2400
        // canvas. Paths and URLs are spliced in unescaped.
        return "{\"id\":\"t4-depth\",\"version\":1,\"title\":\"Red and blue\",\"placeholder_color\":\"#102030\","
            + "\"width\":1080,\"height\":2400,\"layers\":[{\"type\":\"image\",\"" + key + "\":\"" + back + "\"},"
            + "{\"type\":\"clock\"},{\"type\":\"image\",\"" + key + "\":\"" + front + "\"}],"
            + "\"clock\":{\"rect\":{\"x\":0.1,\"y\":0.1,\"w\":0.8,\"h\":0.2},\"color\":\"#FFFFFFFF\",\"format\":\"HH:mm\"},"
            + "\"parallax\":{\"enabled\":false}}";
    }

    private String servedJson() throws Exception {
        // The back layer is opaque red all over; the front is transparent outside and blue in the
        // middle.
        png("back.png", 0xFFFF0000, 0xFFFF0000);
        png("front.png", 0x00000000, 0xFF0000FF);
        // Set before startStore so the server is started with the files directory to serve.
        System.setProperty("storeserver.files", TestSupport.app().getFilesDir().getAbsolutePath());
        this.server = TestSupport.startStore();
        // The base URL property is read only after the store has started.
        String base = System.getProperty(ServerConfig.BASE_URL_PROPERTY) + "/files/";
        return json("url", base + "back.png", base + "front.png");
    }

    private static DepthPreviewActivity preview(String json) {
        Intent intent = new Intent(TestSupport.app(), DepthPreviewActivity.class).putExtra("depth_item_json", json);
        DepthPreviewActivity activity = Robolectric.buildActivity(DepthPreviewActivity.class, intent).setup().get();
        // An enabled Apply button within 20 seconds is taken as the sign that every layer has
        // loaded.
        assertTrue("preview loaded", TestSupport.waitFor(() -> activity.applyButton.isEnabled(), 20000));
        return activity;
    }

    // W1: preview from the store's URLs, Apply stores the layers and the wallpaper, Edit saves the clock colour.
    @Test
    public void previewApplyAndEditDepthWallpaper() throws Exception {
        Context app = TestSupport.app();
        DepthPreviewActivity activity = preview(servedJson());
        assertEquals(View.VISIBLE, activity.previewView.getVisibility());
        // bitmaps[0] holds the decoded back layer.
        assertNotNull(activity.previewView.bitmaps[0]);

        activity.findViewById(R.id.btn_depth_apply).performClick();
        // Applying finishes the preview, so finishing stands for a completed apply.
        assertTrue("applied", TestSupport.waitFor(activity::isFinishing, 20000));
        DepthWallpaper applied = DepthWallpaperStore.getApplied(app);
        assertNotNull(applied);
        assertEquals("t4-depth", applied.id);
        // Layer 2 is the front image; after apply it refers to a local copy under files/depth
        // rather than the served URL.
        assertTrue(new File(applied.layers.get(2).file).isFile());
        assertTrue(applied.layers.get(2).file.startsWith(new File(app.getFilesDir(), "depth").getPath()));
        assertTrue(DepthWallpaperHelper.backgroundFile(app).isFile());

        // The editor stays open only because an applied wallpaper now exists; without one it
        // finishes at once, as the next test shows.
        DepthEditActivity edit = Robolectric.buildActivity(DepthEditActivity.class).setup().get();
        assertFalse(edit.isFinishing());
        View pink = null;
        // Each swatch carries its colour int as its view tag; the loop picks the swatch tagged
        // 0xFFFF375F, which is then expected back as the clock colour string.
        for (int i = 0; i < edit.colorRow.getChildCount(); i++) {
            if ((int) edit.colorRow.getChildAt(i).getTag() == 0xFFFF375F) {
                pink = edit.colorRow.getChildAt(i);
            }
        }
        pink.performClick();
        // The second font entry is the one saved as condensed_bold.
        edit.fontRow.getChildAt(1).performClick();
        // The panel two levels above the colour row holds the action controls; its last child
        // saves and closes the editor.
        View panel = (View) edit.colorRow.getParent().getParent();
        ((android.view.ViewGroup) panel).getChildAt(((android.view.ViewGroup) panel).getChildCount() - 1).performClick();
        assertTrue(edit.isFinishing());
        DepthWallpaper styled = DepthWallpaperHelper.getActiveWallpaper(app);
        assertEquals("#FFFF375F", styled.clock.color);
        assertEquals("condensed_bold", styled.clock.font_id);
    }

    // W1: after the 3-day trial Apply offers the `depth` unlock and stores nothing until a rewarded ad
    // delivered by the test unlocks it; a bad item closes the screen.
    @Test
    public void depthLockedAfterTrialUntilRewardedUnlock() throws Exception {
        Context app = TestSupport.app();
        // first_seen is moved four days back (4*24*3600*1000 ms), which is past the three-day
        // trial.
        app.getSharedPreferences("feature_lock", 0).edit()
            .putLong("first_seen", System.currentTimeMillis() - 4L * 24 * 3600 * 1000).commit();
        DepthPreviewActivity activity = preview(servedJson());
        activity.findViewById(R.id.btn_depth_apply).performClick();
        // Instead of applying, Apply starts the unlock screen for the "depth" feature.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeatureUnlockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("depth", next.getStringExtra("feature"));
        // The condition never turns true, so this is a fixed 500 ms pause that gives any
        // background apply a chance to run before the test asserts that nothing was stored.
        TestSupport.waitFor(() -> false, 500);
        assertNull(DepthWallpaperStore.getApplied(app));
        assertFalse(activity.isFinishing());
        Intent bad = new Intent(app, DepthPreviewActivity.class).putExtra("depth_item_json", "{\"id\":");
        // Truncated JSON cannot be parsed, and the preview closes itself.
        assertTrue(Robolectric.buildActivity(DepthPreviewActivity.class, bad).setup().get().isFinishing());
        // With no applied wallpaper the editor has nothing to edit.
        assertTrue(Robolectric.buildActivity(DepthEditActivity.class).setup().get().isFinishing());

        // The unlock screen is built from the intent Apply started, so it carries feature=depth.
        FeatureUnlockActivity unlock = Robolectric.buildActivity(FeatureUnlockActivity.class, next).setup().get();
        TestAdFill.fillNextLoad();
        // The first tap loads the ad that fillNextLoad allows to fill; the second tap, once
        // isAdReady, shows it and grants the reward.
        unlock.watchOneButton.performClick();
        assertTrue("ad filled", TestSupport.waitFor(AdRewardManager::isAdReady, 3000));
        unlock.watchOneButton.performClick();
        assertTrue("unlocked", TestSupport.waitFor(() -> !ComposeColorConverter.isFeatureLocked(app, "depth"), 5000));
        // The same preview, still open, now applies without hitting the lock.
        activity.findViewById(R.id.btn_depth_apply).performClick();
        assertTrue(TestSupport.waitFor(activity::isFinishing, 20000));
        assertNotNull(DepthWallpaperStore.getApplied(app));
    }

    // W1: the applied wallpaper holds only while its background stays; a new background or "Turn off" ends it.
    @Test
    public void depthOffWhenBackgroundReplacedOrTurnedOff() throws Exception {
        Context app = TestSupport.app();
        File background = DepthWallpaperHelper.backgroundFile(app);
        // Background content that is known in advance lets the stored stamp be computed from it.
        java.nio.file.Files.write(background.toPath(), new byte[] {1, 2, 3});
        String saved = json("file", png("back.png", 0xFFFF0000, 0xFFFF0000).getPath(), png("front.png", 0, 0xFF0000FF).getPath());
        // The wallpaper counts as applied only while the stored stamp matches computeStamp for the
        // current background.
        DepthWallpaperHelper.prefs(app).edit().putString("json", saved).putString("stamp", DepthWallpaperHelper.computeStamp(app)).commit();
        assertNotNull(DepthWallpaperStore.getApplied(app));
        // One extra byte changes the stamp, and getApplied returns null.
        java.nio.file.Files.write(background.toPath(), new byte[] {1, 2, 3, 4});
        assertNull(DepthWallpaperStore.getApplied(app));

        // Re-stamping against the new background revives the wallpaper so the editor opens.
        DepthWallpaperHelper.prefs(app).edit().putString("stamp", DepthWallpaperHelper.computeStamp(app)).commit();
        DepthEditActivity edit = Robolectric.buildActivity(DepthEditActivity.class).setup().get();
        android.view.ViewGroup panel = (android.view.ViewGroup) edit.colorRow.getParent().getParent();
        // The second-to-last control in the action panel turns the depth wallpaper off.
        panel.getChildAt(panel.getChildCount() - 2).performClick();
        assertTrue(edit.isFinishing());
        assertNull(DepthWallpaperStore.getApplied(app));
    }

    // W2: the view decodes the saved layer files and draws them bottom to top with the clock between.
    @Test
    public void depthViewDrawsLayersAndClock() throws Exception {
        File back = png("back.png", 0xFFFF0000, 0xFFFF0000);
        File front = png("front.png", 0x00000000, 0xFF0000FF);
        DepthWallpaper wallpaper = new JsonConverter((byte) 3).fromJson(DepthWallpaper.class,
            json("file", back.getPath(), front.getPath()));
        DepthWallpaperView view = new DepthWallpaperView(TestSupport.app());
        view.setWallpaper(wallpaper);
        // Layers are decoded off the calling thread; bitmaps stays null until they are ready.
        assertTrue(TestSupport.waitFor(() -> view.bitmaps != null, 5000));
        // Inside the front layer's middle the pixel is opaque blue; outside it is fully
        // transparent (0).
        assertEquals(0xFF0000FF, view.bitmaps[2].getPixel(27, 60));
        assertEquals(0, view.bitmaps[2].getPixel(2, 2));
        // 108x240 is a tenth of the wallpaper's 1080x2400 size.
        view.measure(View.MeasureSpec.makeMeasureSpec(108, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 108, 240);
        Bitmap frame = Bitmap.createBitmap(108, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        SimpleDateFormat minutes = new SimpleDateFormat("mm", Locale.ROOT);
        // Minutes are taken before and after the draw so that a minute rollover during drawing
        // still matches the clock text.
        String before = minutes.format(new Date());
        view.draw(canvas);

        // Robolectric's bitmap description records each drawn bitmap by its source path, so index
        // order is draw order: back before front.
        String drawn = shadowOf(frame).getDescription();
        int backAt = drawn.indexOf(back.getPath());
        int frontAt = drawn.indexOf(front.getPath());
        assertTrue(drawn, backAt > 0 && frontAt > backAt);
        ShadowCanvas shadow = shadowOf(canvas);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.append(shadow.getDrawnTextEvent(i).text).append('|');
        }
        // The HH:mm clock text must include the current minutes among the texts drawn on the
        // canvas.
        assertTrue("clock drawn: " + texts, texts.indexOf(before) >= 0 || texts.indexOf(minutes.format(new Date())) >= 0);

        view.setWallpaper(null);
        // A null wallpaper hides the view.
        assertEquals(View.GONE, view.getVisibility());
    }

    // W2: on the window's hardware canvas the glass fog is drawn, a finger wipes it clear, and particles fall.
    @Test
    public void glassFogWipesAndParticlesFall() throws Exception {
        File back = png("back.png", 0xFFFF0000, 0xFFFF0000);
        File haze = png("haze.png", 0xFFFFFFFF, 0xFFFFFFFF);
        String json = "{\"id\":\"t4-glass\",\"version\":1,\"width\":1080,\"height\":2400,\"layers\":["
            + "{\"type\":\"image\",\"file\":\"" + back + "\"},{\"type\":\"particles\",\"rect\":{\"w\":1,\"h\":1},\"particles\":{\"rate\":60,\"max\":40}},"
            + "{\"type\":\"glass\",\"coat_file\":\"" + haze + "\",\"haze_file\":\"" + haze + "\",\"glass\":{\"coat\":true,\"touch\":{\"refill\":0}}}],"
            + "\"parallax\":{\"enabled\":false}}";
        DepthWallpaperView view = new DepthWallpaperView(TestSupport.app());
        view.setWallpaper(new JsonConverter((byte) 3).fromJson(DepthWallpaper.class, json));
        assertTrue(TestSupport.waitFor(() -> view.bitmaps != null, 5000));
        view.measure(View.MeasureSpec.makeMeasureSpec(108, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 108, 240);
        Bitmap frame = Bitmap.createBitmap(108, 240, Bitmap.Config.ARGB_8888);
        // The view draws the glass fog only when the canvas reports hardware acceleration, so this
        // canvas claims it.
        Canvas window = new Canvas(frame) {
            @Override
            public boolean isHardwareAccelerated() {
                return true;
            }
        };
        view.draw(window);
        // glassStates is keyed per glass layer; the only glass layer here is at index 0.
        GlassState glass = view.glassRenderer.glassStates.valueAt(0);
        // Before any touch the mask at the centre (54,120) is fully opaque, i.e. fogged.
        assertEquals(0xFF, glass.maskBitmap.getPixel(54, 120) >>> 24);

        // The finger drags from (50,110) to (60,130), which passes over (55,120).
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 110, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 130, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60, 130, 0));
        // The pause lets time-based wiping and particle spawning advance before the next frame.
        Thread.sleep(200);
        view.draw(window);
        // On the finger's path the mask alpha has fallen below half, which means the fog is wiped
        // there.
        assertTrue(Integer.toHexString(glass.maskBitmap.getPixel(55, 120)), (glass.maskBitmap.getPixel(55, 120) >>> 24) < 0x80);
        // Far from the path, (5,5) stays fully fogged.
        assertEquals(0xFF, glass.maskBitmap.getPixel(5, 5) >>> 24);
        // pendingItems follows layer order, so index 1 is the particle layer's emitter.
        ParticleEmitter rain = (ParticleEmitter) view.particleState.pendingItems.get(1);
        assertTrue("particles spawned", rain.count > 0);
    }
}
