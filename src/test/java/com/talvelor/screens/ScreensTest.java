/*
 * Covers the setup and settings screens around the lock: the permissions screen and its path
 * through IntroActivity to the accessibility settings, the notification permission screen,
 * customize-lock, the theme store pager, the edit helper, the guide and help screens and the
 * preference page. Tests read results from three places: the default shared preferences and
 * LockSettings, the next activity intent Robolectric recorded for the application, and broadcasts
 * caught through LocalBroadcastHelper. Small helpers wrap the application, the main looper, the
 * recorded intents and the secure setting that lists MAccessibilityService as enabled.
 */
package com.talvelor.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import com.silky.studio.os13.lock.R;
import com.sun.net.httpserver.HttpServer;
import com.talvelor.PrferenceActivities.SettingsPreference;
import com.talvelor.TestSupport;
import com.talvelor.activites.AccessibilityGuideActivity;
import com.talvelor.activites.CustomizeLockActivity;
import com.talvelor.activites.EditHelperActivity;
import com.talvelor.activites.HelpActivity;
import com.talvelor.activites.HomeActivity;
import com.talvelor.activites.IntroActivity;
import com.talvelor.activites.NotificationPermissionActivity;
import com.talvelor.activites.PermissionsActivity;
import com.talvelor.activites.ThemeActivity;
import com.talvelor.services.MAccessibilityService;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.LockSettings;
import unnamed.MarketFragment;
import unnamed.MarketPagerAdapter;

/** S13, S19-S22: permissions, customize, store, edit helper, guide/help and the prefs screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs every task already due on the main looper without moving its clock, so posted dialog or
     * view work is done before assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next intent Robolectric recorded as started; each call consumes one, so a second
     * call sees the one after it, or null.
     */
    private static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    private static String nextClass() {
        Intent i = next();
        // Reduces an intent to one comparable string: the target class name for an explicit
        // intent, the action for an implicit one such as a settings screen, and null when nothing
        // was started; an intent for Settings.ACTION_ACCESSIBILITY_SETTINGS yields that action
        // string.
        return i == null || i.getComponent() == null ? (i == null ? null : i.getAction()) : i.getComponent().getClassName();
    }

    /**
     * Writes the service's flattened component name into the secure ENABLED_ACCESSIBILITY_SERVICES
     * setting; with it present, the permissions screen opens with its toggle checked, as the next
     * test shows.
     */
    private static void serviceOn() {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app(), MAccessibilityService.class).flattenToString());
    }

    // S13: turning the lock service on goes by the intro to the accessibility settings
    @Test
    public void lockServiceOnGoesThroughIntroToSettings() {
        PermissionsActivity p = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        assertFalse(p.enableToggle.isChecked());
        // With the service off, the toggle starts unchecked and a click must start IntroActivity,
        // not the settings.
        p.enableToggle.performClick();
        assertEquals(IntroActivity.class.getName(), nextClass());

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Button nextButton = intro.findViewById(R.id.btn_next);
        // The first Next moves the pager to page 1; the second must start nothing while the agree
        // box is unchecked; only after checking it does Next open the accessibility settings.
        nextButton.performClick();
        assertEquals(1, intro.viewPager.getCurrentItem());
        nextButton.performClick();
        assertNull(next());
        ((CheckBox) intro.findViewById(R.id.agreeChb)).setChecked(true);
        nextButton.performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextClass());
    }

    // S13: with the service on, the lock screen is enabled and Next goes Home (or first to notifications)
    @Test
    public void serviceOnEnablesLockAndNextGoesOn() {
        serviceOn();
        PermissionsActivity p = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        assertTrue(p.enableToggle.isChecked());
        assertEquals(View.VISIBLE, p.nextButton.getVisibility());
        // Just opening the screen with the service on enables the lock screen, sets
        // CONTROL_GESTURE and starts HomeActivity on the themes tab.
        assertTrue(LockSettings.isLockscreenEnabled(p));
        assertTrue(TestSupport.dp().getBoolean("CONTROL_GESTURE", false));
        Intent themes = next();
        assertEquals(HomeActivity.class.getName(), themes.getComponent().getClassName());
        assertEquals("themes", themes.getStringExtra("select_tab"));

        // A second open starts nothing on its own, so the themes hand-off happens once; Next then
        // goes to NotificationPermissionActivity with from_permissions set while
        // POST_NOTIFICATIONS is not granted.
        PermissionsActivity again = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        assertNull(next());
        again.nextButton.performClick();
        Intent notif = next();
        assertEquals(NotificationPermissionActivity.class.getName(), notif.getComponent().getClassName());
        assertTrue(notif.getBooleanExtra("from_permissions", false));

        // Once the permission is granted, Next skips that screen and starts Home.
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PermissionsActivity granted = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        granted.nextButton.performClick();
        assertEquals(HomeActivity.class.getName(), nextClass());
    }

    // S13: lock service off, phone-state permission and notification access toggles
    @Test
    public void permissionToggles() {
        serviceOn();
        // Sets this flag before the screen opens, so the test starts from the state where themes
        // were already offered.
        unnamed.PrefsProvider.getPrefs(app()).edit().putBoolean("themes_offered_after_enable", true).commit();
        PermissionsActivity p = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        // Clicking the checked toggle turns the service side off: CONTROL_GESTURE is cleared and
        // Next is hidden.
        p.enableToggle.performClick();
        assertFalse(TestSupport.dp().getBoolean("CONTROL_GESTURE", true));
        assertEquals(View.GONE, p.nextButton.getVisibility());

        p.simChangeToggle.performClick();
        // The SIM-change toggle requests READ_PHONE_STATE; the test grants it and calls the result
        // callback itself with request code 15, because Robolectric does not answer permission
        // requests on its own.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(p).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        p.onRequestPermissionsResult(15, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(p.simChangeToggle.isChecked());

        p.notificationToggle.performClick();
        // The notification toggle opens the listener settings and stores NOTIFICATION as true at
        // that point, before any return from settings.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, nextClass());
        assertTrue(TestSupport.dp().getBoolean("NOTIFICATION", false));
    }

    // S13: the notification screen asks for POST_NOTIFICATIONS; once granted it goes Home
    @Test
    public void notificationPermissionScreen() {
        Intent i = new Intent(app(), NotificationPermissionActivity.class).putExtra("from_permissions", true);
        NotificationPermissionActivity a = Robolectric.buildActivity(NotificationPermissionActivity.class, i).setup().get();
        // The first tap requests the permission; after it is granted, a second tap starts Home and
        // finishes the screen.
        a.findViewById(R.id.tv_agree).performClick();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        a.findViewById(R.id.tv_agree).performClick();
        assertEquals(HomeActivity.class.getName(), nextClass());
        assertTrue(a.isFinishing());
    }

    // S19
    @Test
    public void customizeLockSavesNameTogglesAndResets() {
        CustomizeLockActivity a = Robolectric.buildActivity(CustomizeLockActivity.class).setup().get();
        // The profile-name row opens an AlertDialog; idling lets it show so ShadowDialog can
        // return it, and its positive button saves USER_NAME.
        a.findViewById(R.id.rl_changeProfileName).performClick();
        idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_profile_name)).setText("Ann");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Ann", TestSupport.dp().getString("USER_NAME", ""));

        a.soundToggle.performClick();
        assertFalse(TestSupport.dp().getBoolean("ENABLE_SOUND", true));
        // Vibration is read first so the check holds whatever its start state; the click must flip
        // it.
        boolean vibration = LockSettings.isVibrationEnabled(a);
        a.vibrationToggle.performClick();
        assertEquals(!vibration, LockSettings.isVibrationEnabled(a));
        // The time row has no id of its own, so it is found as the sibling right after the
        // vibration toggle's row, and its toggle as that row's second child.
        View vibrationRow = (View) a.vibrationToggle.getParent();
        android.view.ViewGroup rows = (android.view.ViewGroup) vibrationRow.getParent();
        View timeRow = rows.getChildAt(rows.indexOfChild(vibrationRow) + 1);
        boolean time = LockSettings.isOptionEnabled(a, "SHOW_LOCK_TIME");
        View timeToggle = ((android.view.ViewGroup) timeRow).getChildAt(1);
        int shown = fill(timeToggle);
        // Clicking the row, not the toggle itself, must flip SHOW_LOCK_TIME and change the
        // toggle's colour.
        timeRow.performClick();
        assertEquals(!time, LockSettings.isOptionEnabled(a, "SHOW_LOCK_TIME"));
        // The toggle's art tells on from off.
        assertNotEquals(shown, fill(timeToggle));
        assertEquals(fill(a.vibrationToggle), fill(timeToggle));

        // Reset all brings back the values checked below: sound, vibration and the time row on,
        // compact notifications off.
        a.findViewById(R.id.rl_resetAll).performClick();
        assertTrue(TestSupport.dp().getBoolean("ENABLE_SOUND", false));
        assertTrue(LockSettings.isVibrationEnabled(a));
        assertTrue(LockSettings.isOptionEnabled(a, "SHOW_LOCK_TIME"));
        assertFalse(LockSettings.isOptionEnabled(a, "COMPACT_NOTIFICATIONS"));
    }

    // S19: a picked profile picture, cropped to 300x300, becomes the stored profile image
    @Test
    public void customizeLockProfilePicture() throws Exception {
        CustomizeLockActivity a = Robolectric.buildActivity(CustomizeLockActivity.class).setup().get();
        a.findViewById(R.id.rl_changeProfilePic).performClick();
        // An 800x1400 picture is picked; the stored file must be a 300x300 crop, and its path is
        // polled for up to five seconds before the strict check.
        File image = TestSupport.pickImage(a, 800, 1400);
        TestSupport.assertSize(image, 300, 300);
        TestSupport.waitFor(() -> image.getPath().equals(unnamed.ActivityUtils.getProfileImagePath(a)), 5000);
        assertEquals(image.getPath(), unnamed.ActivityUtils.getProfileImagePath(a));
    }

    /** The colour the toggle's background shows in its current state. */
    private static int fill(View toggle) {
        // Reads the colour of the drawable the toggle's background currently selects for its
        // state, so it changes with the checked state; the cast needs that drawable to be a
        // GradientDrawable.
        return ((android.graphics.drawable.GradientDrawable) toggle.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    // S20: four store pages from the catalog API; highlight_ad_pkg puts that app first
    @Test
    public void storeShowsFourPagesAndHighlightsThePushedApp() throws Exception {
        // The store server is started and stopped inside this test, in finally, because this class
        // has no shared setup.
        HttpServer server = TestSupport.startStore();
        try {
            // tab_pos 2 opens the pager on its third page, titled Apps, and highlight_ad_pkg names
            // the app expected first in that page's list.
            Intent i = new Intent(app(), ThemeActivity.class).putExtra("tab_pos", 2)
                    .putExtra("highlight_ad_pkg", "example.store.app2");
            ThemeActivity a = Robolectric.buildActivity(ThemeActivity.class, i).setup().get();
            MarketPagerAdapter adapter = (MarketPagerAdapter) a.viewPager.getAdapter();
            assertEquals(4, adapter.pages.size());
            assertEquals("Apps", a.titleText.getText().toString());
            MarketFragment apps = (MarketFragment) adapter.pages.get(2);
            // Items arrive in the background, so the list is polled for up to ten seconds; then
            // app2 must be first and also be the adapter's payload.
            assertTrue(TestSupport.waitFor(() -> !apps.items.isEmpty(), 10000));
            assertEquals("app2", apps.items.get(0).getId());
            assertEquals("app2", apps.adapter.payload);
        } finally {
            TestSupport.stopStore(server);
        }
    }

    // S21: the edit helper ends in EDIT_HELPER_DONE, with the picked image's path (2:1 within 1024x512)
    @Test
    public void editHelperBroadcastsDone() throws Exception {
        List<Intent> done = new ArrayList<>();
        BroadcastReceiver r = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                done.add(intent);
            }
        };
        // The receiver is registered before the activity is built, so a done broadcast sent during
        // setup is caught.
        unnamed.LocalBroadcastHelper.getInstance(app()).registerReceiver(r, new IntentFilter("com.talvelor.EDIT_HELPER_DONE"));
        EditHelperActivity image = Robolectric.buildActivity(EditHelperActivity.class,
                EditHelperActivity.createIntent(app(), "image")).setup().get();
        // A 3000x3000 pick must come out 1024x512, and the broadcast carries what=image and that
        // file's path, after which the helper finishes.
        File f = TestSupport.pickImage(image, 3000, 3000);
        TestSupport.assertSize(f, 1024, 512);
        TestSupport.waitFor(() -> !done.isEmpty(), 2000);
        assertEquals("image", done.get(0).getStringExtra("what"));
        assertEquals(f.getPath(), done.get(0).getStringExtra("path"));
        assertTrue(image.isFinishing());

        // In permission mode with CAMERA already granted, the helper broadcasts done with
        // what=permission and finishes; it is the second entry in the same list.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Intent perm = EditHelperActivity.createIntent(app(), "permission").putExtra("permission", Manifest.permission.CAMERA);
        EditHelperActivity granted = Robolectric.buildActivity(EditHelperActivity.class, perm).setup().get();
        TestSupport.waitFor(() -> done.size() > 1, 2000);
        assertEquals("permission", done.get(1).getStringExtra("what"));
        assertTrue(granted.isFinishing());
    }

    // S21: usage access opens the settings and ends when the user comes back
    @Test
    public void editHelperUsageAccess() {
        List<Intent> done = new ArrayList<>();
        unnamed.LocalBroadcastHelper.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                done.add(intent);
            }
        }, new IntentFilter("com.talvelor.EDIT_HELPER_DONE"));
        org.robolectric.android.controller.ActivityController<EditHelperActivity> c = Robolectric.buildActivity(
                EditHelperActivity.class, EditHelperActivity.createIntent(app(), "usage_access")).setup();
        // Usage-access mode opens the settings screen and stays open; pausing and resuming model
        // the user coming back, which sends the done broadcast.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, nextClass());
        assertFalse(c.get().isFinishing());
        c.pause().resume();
        TestSupport.waitFor(() -> !done.isEmpty(), 2000);
        assertEquals("usage_access", done.get(0).getStringExtra("what"));
    }

    // S22: the guide steps through to the end; help closes on OK
    @Test
    public void guideStepsAndHelpCloses() {
        AccessibilityGuideActivity g = Robolectric.buildActivity(AccessibilityGuideActivity.class).setup().get();
        // The step count comes from the activity, so the loop fits any guide of two or more steps:
        // Next from step s shows the label for s + 1, and Next on the last step finishes.
        int steps = g.steps.size();
        assertTrue(steps >= 2);
        TextView stepLabel = g.findViewById(R.id.guide_step);
        for (int s = 1; s < steps; s++) {
            g.findViewById(R.id.guide_next).performClick();
            assertEquals(g.getString(R.string.guide_step, s + 1), stepLabel.getText().toString());
        }
        assertFalse(g.isFinishing());
        g.findViewById(R.id.guide_next).performClick();
        assertTrue(g.isFinishing());

        HelpActivity h = Robolectric.buildActivity(HelpActivity.class).setup().get();
        h.findViewById(R.id.ok_btn).performClick();
        assertTrue(h.isFinishing());
    }

    // S22: the prefs screen shows the page named by the extra, its switches at the values the lock screen uses
    @Test
    public void settingsPreferenceShowsNamedPage() {
        // pageName is static and outlives activities, so it is cleared first; a value left by an
        // earlier test could otherwise pass the check.
        SettingsPreference.pageName = null;
        Intent i = new Intent(app(), SettingsPreference.class).putExtra("name", "Layout");
        SettingsPreference s = Robolectric.buildActivity(SettingsPreference.class, i).setup().get();
        idle();
        assertEquals("Layout", SettingsPreference.pageName);
        android.view.ViewGroup container = s.findViewById(R.id.pref_container);
        // The page's rows sit two levels below pref_container; the Layout page must have exactly
        // three Switch rows, in the order of keys, each checked as LockSettings.isEnabled reports.
        android.view.ViewGroup rows = (android.view.ViewGroup) ((android.view.ViewGroup) container.getChildAt(0)).getChildAt(0);
        String[] keys = {"SHOW_LOCK_TIME", "SHOW_LOCK_DATE", "SHOW_LOCK_WIDGETS"};
        assertEquals(keys.length, rows.getChildCount());
        for (int k = 0; k < keys.length; k++) {
            assertEquals(LockSettings.isEnabled(app(), keys[k]), ((android.widget.Switch) rows.getChildAt(k)).isChecked());
        }
    }
}
