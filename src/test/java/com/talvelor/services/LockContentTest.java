/*
 * Checks what the lock overlay displays, using LockServiceTest's connect, screenOn and idle
 * helpers to start MAccessibilityService and show its LockScreenView. Notifications are injected
 * by calling NotificationService's onNotificationPosted and onNotificationRemoved directly with
 * StatusBarNotifications that chat() builds for another package. Feature locks depend on a trial
 * end cached in the static ComposeColorConverter.tEnd. Each test starts inside the trial, and
 * endTrial moves the "feature_lock" first_seen stamp back four days so the locks hold. tearDown
 * clears the cached trial end and the service's static instance.
 */
package com.talvelor.services;

import static com.talvelor.services.LockServiceTest.connect;
import static com.talvelor.services.LockServiceTest.idle;
import static com.talvelor.services.LockServiceTest.screenOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Process;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.silky.studio.os13.lock.R;
import com.talvelor.TestSupport;
import com.talvelor.activites.ThemeActivity;
import com.talvelor.views.LockScreenView;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import unnamed.ComposeColorConverter;
import unnamed.DragHelper;
import unnamed.EditPrefs;
import unnamed.PrefsProvider;
import unnamed.ShortcutAction;
import unnamed.WeatherRepository;

/** L3-L5, L9-L11: what the lock screen shows (theme, notifications, Now Bar, shortcuts, widgets, edits). */
@RunWith(RobolectricTestRunner.class)
public class LockContentTest {

    /**
     * Runs before each test, so Now Bar cards and widgets start unlocked.
     */
    @Before
    public void inTrial() {
        // Waits until isFeatureLocked reports "now_bar" as unlocked.
        trialOver(false);
    }

    @After
    public void tearDown() {
        // Resets the cached trial end so the next test's first lock check has to recompute it.
        ComposeColorConverter.tEnd = 0L;
        // The service's static instance outlives the test's host: the next test starts with none.
        MAccessibilityService.instance = null;
    }

    /** Ends the 3-day trial, so the feature locks hold (no purchase, no rewarded unlock). */
    static void endTrial() {
        // Dates first_seen 4 × 24 × 3600 × 1000 = 345,600,000 ms back, one day past the 3-day
        // trial.
        TestSupport.app().getSharedPreferences("feature_lock", 0).edit()
                .putLong("first_seen", System.currentTimeMillis() - 4L * 24 * 3600 * 1000).commit();
        // The new stamp only takes effect once the cached trial end is dropped and recomputed,
        // which trialOver does.
        trialOver(true);
    }

    /**
     * The trial end is cached in a static field, which the app's threads (of this test or the one
     * before) may be filling meanwhile: drop it until a check, made after a pause, gives the state asked.
     */
    static void trialOver(boolean over) {
        // The do-while clears the cache at least once, even when the state already matches. It
        // repeats with no limit until isFeatureLocked returns the requested value, so a state that
        // never arrives hangs the test.
        do {
            ComposeColorConverter.tEnd = 0L;
            // waitFor with a condition that is never true acts as a 50 ms pause before the next
            // check.
            TestSupport.waitFor(() -> false, 50);
        } while (ComposeColorConverter.isFeatureLocked(TestSupport.app(), "now_bar") != over);
    }

    /** Posts another app's notification to the listener as the system does (the app's own are left out). */
    static void post(NotificationService listener, int id, Notification.Builder builder) {
        // After posting, the main looper is idled for 300 ms so the listener's work on the main
        // thread runs.
        listener.onNotificationPosted(chat(id, builder));
        idle(300);
    }

    static StatusBarNotification chat(int id, Notification.Builder builder) {
        // The same package is used as both the package and the op package, with a null tag, this
        // process's uid and user, and the current time as the post time.
        return new StatusBarNotification("com.example.chat", "com.example.chat", id, null,
                Process.myUid(), 0, builder.build(), Process.myUserHandle(), null, System.currentTimeMillis());
    }

    static Notification.Builder message(String title) {
        Context app = TestSupport.app();
        // Tests check that tapping a row starts this ThemeActivity intent once the lock is gone.
        PendingIntent open = PendingIntent.getActivity(app, 0, new Intent(app, ThemeActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // Builds on channel "chat" with the launcher icon; each test adds its own title, and
        // callers may add actions or a style.
        return new Notification.Builder(app, "chat").setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title).setContentText("hello").setContentIntent(open);
    }

    // L3 (native graphics: the overlay window then turns visible, and with it the TextClocks tick)
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appliedThemeDrawsItsClockAndDate() {
        // One vertical datetime element, with the time colored #FF0000 and the date #00FF00; the
        // assertions read these back as Color.RED and Color.GREEN.
        PrefsProvider.get(TestSupport.app()).edit().putString("applied_theme_json", "{\"id\":\"t1\",\"layout\":{\"id\":\"l1\","
                + "\"elements\":[{\"element_type\":\"datetime\",\"sub_type\":\"vertical\",\"color_time\":\"#FF0000\",\"color_date\":\"#00FF00\"}]}}").commit();
        MAccessibilityService service = connect();
        screenOn(service);
        LockScreenView lsv = service.lockScreenView;
        // An applied theme shows themeContainer and hides defaultContainer.
        assertEquals(View.VISIBLE, lsv.themeContainer.getVisibility());
        assertEquals(View.GONE, lsv.defaultContainer.getVisibility());
        assertEquals(View.VISIBLE, lsv.verticalTimeContainer.getVisibility());
        assertEquals(Color.RED, lsv.hourText.getCurrentTextColor());
        assertEquals(Color.GREEN, lsv.dateText.getCurrentTextColor());
        // The clocks show the time and date, and the minute moves on with the clock.
        assertTrue(lsv.hourText.getText().toString().matches("\\d\\d"));
        assertFalse(lsv.dateText.getText().toString().isEmpty());
        String minute = lsv.minuteText.getText().toString();
        // Advances the looper clock by a full minute, so a ticking minute clock has to show a
        // different value.
        idle(60_000);
        assertNotEquals(minute, lsv.minuteText.getText().toString());
        // A horizontal theme shows the time on one line.
        PrefsProvider.get(TestSupport.app()).edit().putString("applied_theme_json", "{\"id\":\"t2\",\"layout\":{\"id\":\"l2\","
                + "\"elements\":[{\"element_type\":\"datetime\",\"sub_type\":\"horizontal\"}]}}").commit();
        // The second theme is written while the lock is showing; after 500 ms the same view must
        // reflect it without reconnecting.
        idle(500);
        assertEquals(View.GONE, lsv.verticalTimeContainer.getVisibility());
        // The horizontal layout shows the whole time as two digits, a colon and two digits.
        assertTrue(lsv.horizontalTimeText.getText().toString().matches("\\d\\d:\\d\\d"));
    }

    // L3: without an applied theme the default lock layout shows.
    @Test
    public void noThemeShowsTheDefaultLayout() {
        // No applied_theme_json has been written in this test, so there is no theme to apply.
        MAccessibilityService service = connect();
        screenOn(service);
        assertEquals(View.VISIBLE, service.lockScreenView.defaultContainer.getVisibility());
        assertEquals(View.GONE, service.lockScreenView.themeContainer.getVisibility());
    }

    // L4
    @Test
    public void postedNotificationIsListedDismissedAndOpenedAfterUnlock() {
        MAccessibilityService service = connect();
        screenOn(service);
        // Created by Robolectric rather than bound by the system, so the test calls its callbacks
        // directly.
        NotificationService listener = Robolectric.buildService(NotificationService.class).create().get();
        LockScreenView lsv = service.lockScreenView;
        post(listener, 1, message("First"));
        // Listing happens asynchronously; the size is polled for up to 5 s.
        assertTrue(TestSupport.waitFor(() -> lsv.notifications.size() == 1, 5000));
        // Entries are com.talvelor.entity.Notification, written out in full because
        // android.app.Notification is imported.
        assertEquals("First", ((com.talvelor.entity.Notification) lsv.notifications.get(0)).tv_title.toString());
        // screenOn measures and lays out the root again, so the list has a child view for the new
        // entry.
        screenOn(service);
        View row = lsv.notificationList.getChildAt(0);
        assertNotNull(row);
        // Swipe to dismiss.
        new DragHelper(lsv, (byte) 18).onSwiped(lsv.notificationList.getChildViewHolder(row), 4);
        // The swipe callback, called directly with the row's view holder, must empty the list
        // without any looper idle.
        assertEquals(0, lsv.notifications.size());
        // A tap opens the notification's intent once the lock is gone.
        post(listener, 2, message("Second"));
        assertTrue(TestSupport.waitFor(() -> lsv.notifications.size() == 1, 5000));
        screenOn(service);
        // Tapping the second message's row must hide the lock and then start the content intent.
        lsv.notificationList.getChildAt(0).performClick();
        idle(1000);
        // The overlay root is GONE after the one-second idle.
        assertEquals(View.GONE, service.rootView.getVisibility());
        // The started activity is the one from message()'s content PendingIntent.
        Intent opened = shadowOf((Application) TestSupport.app()).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), opened.getComponent().getClassName());
    }

    // L4: with "Compact notifications" off a row is the full card. Its chevron shows the actions, a
    // reply action opens the reply row, and the keyboard's Send sends the typed reply; a group's
    // tap expands it rather than opening it.
    @Test
    public void fullCardExpandsAndSendsAReplyFromTheKeyboard() {
        Context app = TestSupport.app();
        MAccessibilityService service = connect();
        screenOn(service);
        LockScreenView lsv = service.lockScreenView;
        NotificationService listener = Robolectric.buildService(NotificationService.class).create().get();
        // FLAG_MUTABLE lets RemoteInput results be added to the intent when the reply is sent.
        PendingIntent replyIntent = PendingIntent.getBroadcast(app, 0, new Intent("chat.REPLY"), PendingIntent.FLAG_MUTABLE);
        post(listener, 4, message("Anna").addAction(new Notification.Action.Builder(null, "Reply", replyIntent)
                .addRemoteInput(new RemoteInput.Builder("text").build()).build()));
        assertTrue(TestSupport.waitFor(() -> lsv.notifications.size() == 1, 5000));
        screenOn(service);
        View row = lsv.notificationList.getChildAt(0);
        // The chevron arrow_iv reveals ll_message_row, which holds the actions.
        row.findViewById(R.id.arrow_iv).performClick();
        ViewGroup actions = row.findViewById(R.id.ll_message_row);
        assertEquals(View.VISIBLE, actions.getVisibility());
        // The first child of the action row is the Reply action built above.
        actions.getChildAt(0).performClick();
        idle(100);
        EditText field = row.findViewById(R.id.ed_reply);
        // The reply field's parent is the reply row that the action opens.
        assertEquals(View.VISIBLE, ((View) field.getParent()).getVisibility());
        field.setText("on my way");
        // Simulates the keyboard's Send key on the field.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        List<Intent> sent = shadowOf((Application) app).getBroadcastIntents();
        // The last broadcast sent carries the RemoteInput results, with the typed text under the
        // key "text".
        assertEquals("on my way", RemoteInput.getResultsFromIntent(sent.get(sent.size() - 1)).getString("text"));
        // Sending the reply hides the reply row again.
        assertEquals(View.GONE, ((View) field.getParent()).getVisibility());
        post(listener, 5, message("Ben"));
        screenOn(service);
        // Row 0 is now the group row, so its tap must reveal ll_details instead of starting an
        // activity.
        lsv.notificationList.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, lsv.notificationList.getChildAt(0).findViewById(R.id.ll_details).getVisibility());
        assertNull(shadowOf((Application) app).getNextStartedActivity());
        // Clearing the message the group row was made from keeps the other one listed.
        listener.onNotificationRemoved(chat(4, message("Anna")));
        idle(300);
        // Only "Ben" is left after the removal.
        assertEquals(1, lsv.notifications.size());
        assertEquals("Ben", ((com.talvelor.entity.Notification) lsv.notifications.get(0)).tv_title.toString());
    }

    private static Notification.Builder song() {
        // MediaStyle marks the notification as media, which routes it to mediaList and the Now Bar
        // instead of the notification list.
        return message("Song").setStyle(new Notification.MediaStyle());
    }

    // L5
    @Test
    public void mediaGoesToTheNowBarWhichOpensTheMediaCard() {
        MAccessibilityService service = connect();
        screenOn(service);
        LockScreenView lsv = service.lockScreenView;
        post(Robolectric.buildService(NotificationService.class).create().get(), 3, song());
        // Media entries are polled in mediaList for up to 5 s.
        assertTrue(TestSupport.waitFor(() -> lsv.mediaList.size() == 1, 5000));
        assertEquals(View.VISIBLE, lsv.nowBar.notifCard.getVisibility());
        // Tapping the Now Bar's notification card must create mediaView with its progress running.
        lsv.nowBar.notifCard.performClick();
        idle(500);
        assertNotNull(lsv.mediaView);
        assertTrue(lsv.mediaView.progressRunning);
    }

    // L5, L10: after the trial the now_bar and weather locks keep both cards off the Now Bar.
    @Test
    public void nowBarCardsLockedAfterTrial() {
        // Caches 21 °C, so the weather card has data to show while the trial lasts.
        WeatherRepository.getCache(TestSupport.app()).edit().putFloat("celsius", 21f).commit();
        MAccessibilityService service = connect();
        screenOn(service);
        LockScreenView lsv = service.lockScreenView;
        post(Robolectric.buildService(NotificationService.class).create().get(), 3, song());
        assertTrue(TestSupport.waitFor(() -> lsv.mediaList.size() == 1, 5000));
        assertEquals(View.VISIBLE, lsv.nowBar.notifCard.getVisibility());
        assertEquals(View.VISIBLE, lsv.nowBar.weatherCard.getVisibility());
        // The trial is ended while the lock is already showing.
        endTrial();
        // refreshCards re-checks the locks, and both cards must turn GONE.
        lsv.nowBar.refreshCards();
        assertEquals(View.GONE, lsv.nowBar.notifCard.getVisibility());
        assertEquals(View.GONE, lsv.nowBar.weatherCard.getVisibility());
    }

    // L9
    @Test
    public void cameraShortcutOpensCameraAfterUnlock() {
        MAccessibilityService service = connect();
        screenOn(service);
        // The camera shortcut hides the lock, then starts the still-image camera intent.
        service.rootView.findViewById(R.id.camera_iv).performClick();
        idle(1000);
        assertEquals(View.GONE, service.rootView.getVisibility());
        Intent opened = shadowOf((Application) TestSupport.app()).getNextStartedActivity();
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, opened.getAction());
    }

    // L9
    @Test
    public void torchShortcutSwitchesTheTorch() throws Exception {
        Context app = TestSupport.app();
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Registers camera "0" with a flash unit, so there is a torch to switch.
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(flash)).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", flash);
        // Saves TORCH into shortcut slot 0; in this test, the phone_iv button is the one that
        // carries it out.
        EditPrefs.saveShortcut(app, 0, ShortcutAction.TORCH);
        MAccessibilityService service = connect();
        screenOn(service);
        service.rootView.findViewById(R.id.phone_iv).performClick();
        idle(100);
        // The first tap turns the torch on and leaves the lock showing.
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(View.VISIBLE, service.rootView.getVisibility());
        service.rootView.findViewById(R.id.phone_iv).performClick();
        idle(100);
        // The second tap turns it off again.
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    // L10
    @Test
    public void placedWidgetsShowUntilTheWidgetsLockHolds() {
        // Two placed widgets, so the legacy row must show two children.
        EditPrefs.getPrefs(TestSupport.app()).edit().putString("widgets", "battery:1,countdown:2").commit();
        MAccessibilityService service = connect();
        screenOn(service);
        LinearLayout row = service.rootView.findViewById(R.id.ll_widgets_legacy);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(2, row.getChildCount());
        endTrial();
        // Repopulated after the trial ends, so the widgets lock applies and the row is hidden.
        service.lockScreenView.populateWidgets(row);
        assertEquals(View.GONE, row.getVisibility());
    }

    // L11
    @Test
    public void editModeSavesToLockScreenEditsAndShowsThemAgain() {
        MAccessibilityService service = connect();
        screenOn(service);
        LockScreenView lsv = service.lockScreenView;
        // enterEditMode must return true and show the editor's root.
        assertTrue(lsv.enterEditMode(lsv.rootView));
        assertEquals(View.VISIBLE, lsv.editor.rootView.getVisibility());
        // The editor's fields are set directly, not through its controls.
        lsv.editor.clockColor = Color.BLUE;
        lsv.editor.clockStyle = "vertical";
        lsv.editor.doneButton.performClick();
        idle(1000);
        assertEquals(View.GONE, lsv.editor.rootView.getVisibility());
        // Done must have saved the edits to EditPrefs under clock_color and clock_style.
        assertEquals(Color.BLUE, EditPrefs.getPrefs(service).getInt("clock_color", 0));
        assertEquals("vertical", EditPrefs.getPrefs(service).getString("clock_style", null));
        // Clearing the field means the value seen after re-entering can only come from the saved
        // edits.
        lsv.editor.clockColor = 0;
        lsv.enterEditMode(lsv.rootView);
        assertEquals(Color.BLUE, lsv.editor.clockColor);
    }
}
