/*
 * Exercises the stock wallpaper screens under Robolectric against a local store server. The Home
 * wallpapers tab loads categories and wallpapers. The detail screen applies a free wallpaper to
 * the lock screen and shares it, while a paid one only opens a premium dialog. The
 * change-wallpaper screen auto-changes, applies a device image and resets. detail builds on
 * wallpapersPage, which returns only after the page has finished loading. Most outcomes are read
 * from the lock background file in the app's private imageDir and from the prefs returned by
 * TestSupport.dp().
 */
package com.talvelor.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import com.silky.studio.os13.lock.R;
import com.sun.net.httpserver.HttpServer;
import com.talvelor.TestSupport;
import com.talvelor.background.WallpaperDetailActivity;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ComposeColorConverter;
import unnamed.PersonalizeFragment;
import unnamed.JsonCodec;
import unnamed.WallpapersFragment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so each test gets its own store server.
     */
    private HttpServer server;
    /**
     * Robolectric's application context, used to build intents, open private directories and read
     * shared preferences.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStore();
        // Zeroing tEnd before each test keeps a trial end computed by an earlier test in the same
        // process from leaking into this one.
        ComposeColorConverter.tEnd = 0L;
    }

    @After
    public void tearDown() {
        TestSupport.stopStore(server);
    }

    private File lockBackground() {
        // The lock-screen image lives at imageDir/backgroundImageName; the tests treat the
        // existence and contents of this file as proof that a wallpaper reached the lock screen.
        return new File(app.getDir("imageDir", Context.MODE_PRIVATE), app.getString(R.string.backgroundImageName));
    }

    /** Home with the wallpapers page in its container, placed as Home places its tab pages. */
    private WallpapersFragment wallpapersPage() {
        // Home's "wallpapers" tab: Personalize, opened on its wallpapers page
        HomeActivity home = HomeTest.startHome(new Intent(app, HomeActivity.class).putExtra("select_tab", "wallpapers"));
        // The select_tab extra makes Home put Personalize in fragment_container; any other
        // fragment there makes this cast throw.
        PersonalizeFragment personalize = (PersonalizeFragment) home.getFragmentHost().findFragmentById(R.id.fragment_container);
        // Opened on the wallpapers tab, Personalize's current page is expected to be the
        // WallpapersFragment.
        WallpapersFragment page = (WallpapersFragment) personalize.page;
        // the categories and the default category's wallpapers
        assertTrue(TestSupport.waitFor(() -> page.categoriesRecycler != null && page.categoriesRecycler.getChildCount() > 1 && !page.isLoading
                && page.wallpapersRecycler.getChildCount() == 2, 10000));
        // Reached only if, within 10 seconds, the category list has more than one child, loading
        // has stopped and exactly two wallpaper cells exist, which are the two the store serves
        // for the default category.
        return page;
    }

    private WallpaperDetailActivity detail(String id) {
        // The loop below has no break, so if two items share an id the last one wins.
        WallpapersFragment page = wallpapersPage();
        Object item = null;
        for (Object each : page.wallpapers) {
            if (id.equals(((com.talvelor.entity.WallpaperItem) each).id)) {
                item = each;
            }
        }
        // The item is encoded with the same item_json extra that a tap on a cell sends, so the
        // activity starts just as it would from the list.
        Intent intent = new Intent(app, WallpaperDetailActivity.class).putExtra("item_json", new JsonCodec((byte) 3).toJson(item));
        WallpaperDetailActivity activity = Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();
        // The preview image is filled in asynchronously; a non-null drawable within 10 seconds
        // counts as loaded.
        assertTrue(TestSupport.waitFor(() -> activity.previewImage.getDrawable() != null, 10000));
        return activity;
    }

    /**
     * Depth-first, pre-order search that returns the first ListView found, or null. The instanceof
     * check in the loop condition stops at leaf views.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // S10
    @Test
    public void wallpapersPageListsCategoriesAndStockWallpapersAndATapOpensTheDetail() {
        WallpapersFragment page = wallpapersPage();
        // One cell per wallpaper shows that all items are bound and none are only virtual.
        assertEquals(page.wallpapers.size(), page.wallpapersRecycler.getChildCount());
        View cell = page.wallpapersRecycler.getChildAt(0);
        assertTrue(cell.getHeight() > 0 && page.wallpapersRecycler.getHeight() > 0);
        // Earlier started intents are cleared, so the next intent read is the one the tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        page.wallpapersRecycler.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped cell's intent carries the JSON of the first wallpaper, which is recognised by
        // its id.
        assertTrue(next.getStringExtra("item_json").contains(((com.talvelor.entity.WallpaperItem) page.wallpapers.get(0)).id));
    }

    // S11
    @Test
    public void freeWallpaperAppliesFixedToTheLockScreenAndShares() {
        WallpaperDetailActivity activity = detail("wp7");
        // Choosing the fixed option turns loadEnabled off.
        activity.optionFixedView.performClick();
        assertFalse(activity.loadEnabled);
        activity.applyButton.performClick();
        // Apply opens a dialog; its choice list is found by searching the dialog window's view
        // tree.
        ListView choices = findList(activity.dialog.getWindow().getDecorView());
        // "Lock Screen" (the host's WallpaperManager of sdk 35 cannot load: home/both are not run here)
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        assertTrue(TestSupport.waitFor(() -> lockBackground().exists(), 10000));

        // The intent queue is cleared again so the share result is not confused with anything the
        // apply step started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        activity.shareButton.performClick();
        assertTrue(TestSupport.waitFor(() -> {
            // peek rather than get, so polling inside waitFor does not consume the intent before
            // the chooser action is matched.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction());
        }, 10000));
    }

    // S11: a paid wallpaper opens the premium dialog and applies nothing
    @Test
    public void paidWallpaperOpensThePremiumDialog() {
        // wp8 is the paid item in the store data, in contrast to the free wp7.
        WallpaperDetailActivity activity = detail("wp8");
        activity.applyButton.performClick();
        assertTrue(activity.pendingTask.isDialogShowing());
        // Draining the main looper runs any posted apply work, so the check below shows that
        // nothing was written, not merely that nothing was written yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(lockBackground().exists());
    }

    private int lockPixel() {
        // The top-left pixel serves as a fingerprint that tells one applied album image from the
        // next.
        return BitmapFactory.decodeFile(lockBackground().getPath()).getPixel(0, 0);
    }

    // S12
    @Test
    public void changeWallpaperAutoChangeApplyNextFromDeviceAndReset() throws Exception {
        ChangeWallpaperActivity activity = Robolectric.buildActivity(ChangeWallpaperActivity.class).setup().get();
        // Turning the switch on writes AUTO_WALLPAPER=true and shows the apply-next row.
        activity.autochangerToggle.performClick();
        assertTrue(TestSupport.dp().getBoolean("AUTO_WALLPAPER", false));
        assertEquals(View.VISIBLE, activity.applyNextLayout.getVisibility());
        // turned on, it sets the album's first image; "Apply next wallpaper now" sets the next one
        assertTrue(TestSupport.waitFor(() -> TestSupport.dp().getInt("ALBUM_INDEX", 0) == 1 && lockBackground().exists(), 10000));
        int first = lockPixel();
        activity.applyNextLayout.performClick();
        // Apply-next advances ALBUM_INDEX from 1 to 2 and must write an image whose fingerprint
        // pixel differs from the first one.
        assertTrue(TestSupport.waitFor(() -> TestSupport.dp().getInt("ALBUM_INDEX", 0) == 2 && lockPixel() != first, 10000));

        // an image from the device, cropped to the screen within 1080x1920
        activity.findViewById(R.id.rl_applyLockDevice).performClick();
        TestSupport.assertSize(TestSupport.pickImage(activity, 3000, 3000), 1080, 1920);
        // The saved file, not only the picked result, must have the screen height of 1920.
        assertTrue(TestSupport.waitFor(() -> BitmapFactory.decodeFile(lockBackground().getPath()).getHeight() == 1920, 10000));

        activity.findViewById(R.id.rl_resetWallaper).performClick();
        // While ads are not removed, reset leaves the lock background in place.
        assertTrue(lockBackground().exists());
        // commit is synchronous, so the flag is stored before the second reset click reads it.
        app.getSharedPreferences("ads", Context.MODE_PRIVATE).edit().putBoolean("isAdRemoved", true).commit();
        activity.findViewById(R.id.rl_resetWallaper).performClick();
        // With isAdRemoved true, the same reset click deletes the lock background.
        assertFalse(lockBackground().exists());
    }

    // S12: after the trial the auto-change switch stays off and opens the unlock screen
    @Test
    public void autoChangeIsFeatureLockedAfterTheTrial() {
        FeatureLockTest.endTrial(app);
        ChangeWallpaperActivity activity = Robolectric.buildActivity(ChangeWallpaperActivity.class).setup().get();
        activity.autochangerToggle.performClick();
        // Once the trial is over, a click leaves the switch unchecked, stores nothing and starts
        // FeatureUnlockActivity instead.
        assertFalse(activity.autochangerToggle.isChecked());
        assertFalse(TestSupport.dp().getBoolean("AUTO_WALLPAPER", false));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeatureUnlockActivity.class.getName(), next.getComponent().getClassName());
    }
}
