/*
 * Drives the legacy lock screen activity under Robolectric: each test seeds the default shared
 * preferences with a saved PIN or pattern, turns the matching lock mode on through AppStatus,
 * builds IOSLockScreenSilky and then works its static view the way a user would. The PIN test also
 * grants location, sets a GPS fix and posts a notification through NotificationService before it
 * checks the clock, weather and notification list. The pattern test reuses
 * SecurityScreensTest.draw to make its strokes. A local store server runs for each test, and
 * unlocking is read as the activity finishing.
 */
package com.talvelor.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.andrognito.patternlockview.PatternLockView;
import com.silky.studio.os13.lock.R;
import com.sun.net.httpserver.HttpServer;
import com.talvelor.TestSupport;
import com.talvelor.activites.IOSLockScreenSilky;
import com.talvelor.services.NotificationService;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppStatus;

/** S23: the legacy lock screen shows time, weather and notifications and unlocks with PIN or pattern. */
@RunWith(RobolectricTestRunner.class)
public class LegacyLockScreenTest {
    /**
     * Server from TestSupport.startStore, kept so tearDown stops the same instance after every
     * test.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        this.server = TestSupport.startStore();
        // The host has no media decoder for the unlock sound, so the sound is off here.
        TestSupport.dp().edit().putBoolean("ENABLE_SOUND", false).commit();
    }

    @After
    public void tearDown() {
        TestSupport.stopStore(this.server);
    }

    /**
     * Clicks the keys named lnum0 to lnum9 on the lock screen's static view, found by resource
     * name, then drains the main looper once so posted unlock work runs before the caller asserts;
     * for example tap("12") clicks lnum1 then lnum2.
     */
    private static void tap(String digits) {
        for (char c : digits.toCharArray()) {
            int id = TestSupport.app().getResources().getIdentifier("lnum" + c, "id", TestSupport.app().getPackageName());
            IOSLockScreenSilky.view.findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // S23
    @Test
    public void showsTimeWeatherNotificationsAndUnlocksWithPin() {
        TestSupport.dp().edit().putString("Password", "1234").commit();
        AppStatus.setPasscodeEnabled(true, TestSupport.app());
        // Permission, an enabled GPS provider and a last known fix are all set before the activity
        // is built, so the screen has a position when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) TestSupport.app().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(59.9);
        here.setLongitude(10.7);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        IOSLockScreenSilky a = Robolectric.buildActivity(IOSLockScreenSilky.class).setup().get();
        TextView time = IOSLockScreenSilky.view.findViewById(R.id.tv_time);
        // The clock text is polled for up to five seconds instead of read once, since it may be
        // filled after setup returns.
        assertTrue(TestSupport.waitFor(() -> time.getText().length() > 0, 5000));
        assertEquals(View.VISIBLE, IOSLockScreenSilky.view.findViewById(R.id.pin_layout).getVisibility());
        // Moving the main looper clock three seconds lets delayed work queued at start-up run
        // before the temperature is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView temp = IOSLockScreenSilky.view.findViewById(R.id.temp_text);
        // Oslo's weather from the weather API.
        assertTrue(TestSupport.waitFor(() -> "8°C".contentEquals(temp.getText()), 5000));
        assertEquals("Oslo", ((TextView) IOSLockScreenSilky.view.findViewById(R.id.weather_locatin)).getText().toString());

        // A notification posted to the listener reaches the list.
        NotificationService listener = Robolectric.buildService(NotificationService.class).create().get();
        // The listener is driven directly through onNotificationPosted with a hand-built
        // StatusBarNotification for another package, not through the system notification manager.
        listener.onNotificationPosted(new StatusBarNotification("com.example.chat", "com.example.chat", 1, null, Process.myUid(), 0,
                new Notification.Builder(a, "chat").setSmallIcon(R.mipmap.ic_launcher).setContentTitle("Bo").setContentText("hello").build(),
                Process.myUserHandle(), null, System.currentTimeMillis()));
        // Idling exactly NotificationService.POST_DELAY lets the delayed post reach the list,
        // which must then hold just this one entry titled Bo.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NotificationService.POST_DELAY));
        ListView list = IOSLockScreenSilky.view.findViewById(R.id.lv_notifications);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Bo", ((com.talvelor.entity.Notification) list.getAdapter().getItem(0)).tv_title.toString());

        // A wrong PIN of the same length must leave the activity open; only the saved 1234
        // finishes it.
        tap("1111");
        assertFalse(a.isFinishing());
        tap("1234");
        assertTrue(a.isFinishing());
    }

    // S23: with the pattern lock, a wrong pattern is refused and the saved one unlocks
    @Test
    public void unlocksWithPatternOnly() {
        // The pattern is stored as the cell indices in drawing order, so 0125 means cells 0, 1, 2,
        // then 5.
        TestSupport.dp().edit().putString("PATTERN", "0125").commit();
        AppStatus.setPatternEnabled(true, TestSupport.app());
        IOSLockScreenSilky a = Robolectric.buildActivity(IOSLockScreenSilky.class).setup().get();
        View patternView = IOSLockScreenSilky.view.findViewById(R.id.pattern_view);
        assertTrue(TestSupport.waitFor(() -> patternView.getVisibility() == View.VISIBLE, 5000));
        PatternLockView lock = IOSLockScreenSilky.view.findViewById(R.id.patter_lock_view);
        // The three-cell stroke 6, 4, 2 differs from the saved pattern and must not unlock; 0, 1,
        // 2, 5 then does.
        SecurityScreensTest.draw(lock, 6, 4, 2);
        assertFalse(a.isFinishing());
        SecurityScreensTest.draw(lock, 0, 1, 2, 5);
        assertTrue(a.isFinishing());
    }
}
