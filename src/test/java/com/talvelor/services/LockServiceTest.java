/*
 * Tests MAccessibilityService's lock overlay under Robolectric: adding it, showing and hiding it,
 * unlocking it, its status bar and its wallpaper. connect() creates the service, calls
 * onServiceConnected and idles 2 s so the delayed overlay set-up runs. screenOn() sends
 * ACTION_SCREEN_ON, idles, and lays out the overlay root at 1080×2340 so touch points and child
 * rows have real bounds. Unlocking is driven with synthesized MotionEvents or PIN key clicks, and
 * success is read as the root view turning GONE. LockContentTest also uses connect, idle and
 * screenOn, which is why they are static and package-visible.
 */
package com.talvelor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextClock;
import android.widget.TextView;
import com.andrognito.patternlockview.PatternLockView;
import com.silky.studio.os13.lock.R;
import com.talvelor.TestSupport;
import com.talvelor.depth.DepthWallpaperHelper;
import com.talvelor.motion.MotionStage;
import com.talvelor.views.LockScreenView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import unnamed.LockSettings;
import unnamed.MotionFileSet;
import unnamed.MotionStateStore;

/** L1, L2, L6-L8, L12, L13: the lock service's overlay, its show/hide, unlock and status bar. */
@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {

    @After
    public void tearDown() {
        // Undoes the pause that screenBroadcastsShowAndHideTheLock sets, since
        // ShadowChoreographer's paused state is static.
        ShadowChoreographer.setPaused(false);
        // The service's static instance outlives the test's host: the next test starts with none.
        MAccessibilityService.instance = null;
    }

    /** Starts the service as the system does and lets the delayed overlay set-up run. */
    static MAccessibilityService connect() {
        // create() runs only onCreate; onServiceConnected is then called by hand, as the system
        // would after binding.
        MAccessibilityService service = Robolectric.buildService(MAccessibilityService.class).create().get();
        service.onServiceConnected();
        idle(2000);
        return service;
    }

    static void idle(long millis) {
        // Advances the main looper's clock by the given span and runs every task that falls due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Screen on: the receiver asks the service to show the lock. */
    static void screenOn(MAccessibilityService service) {
        TestSupport.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle(500);
        // Exact 1080×2340 measure and layout, so the coordinates in swipeUp and drawPattern land
        // inside the views.
        service.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        service.rootView.layout(0, 0, 1080, 2340);
    }

    /** An upward drag over the overlay root, as the finger makes it. */
    static void swipeUp(MAccessibilityService service) {
        View root = service.rootView;
        // All events share down time t and are spaced 30 ms apart: t, t+30, t+60, t+90, then the
        // UP at t+150.
        long t = SystemClock.uptimeMillis();
        // The finger moves from y 2000 up to 800: 1200 px in 150 ms, slowly at first and then
        // fast.
        float[] ys = {2000f, 1900f, 1400f, 800f};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // x stays at 540, half of the 1080 layout width.
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 30, action, 540f, ys[i], 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 540f, 800f, 0));
        // Gives the unlock or snap-back animation a second of looper time.
        idle(1000);
    }

    // L1
    @Test
    public void connectAddsOverlayWithLockScreenView() {
        MAccessibilityService service = connect();
        // onServiceConnected publishes the service as the static instance.
        assertSame(service, MAccessibilityService.instance);
        ShadowWindowManagerImpl wm = Shadow.extract(service.windowManager);
        // After connect the window manager holds exactly one view, statusBarView; the lock root is
        // reached through the service's fields.
        assertEquals(1, wm.getViews().size());
        assertSame(service.statusBarView, wm.getViews().get(0));
        // The overlay window uses the accessibility overlay type.
        assertEquals(WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, service.layoutParams.type);
        LockScreenView lsv = service.lockScreenView;
        assertSame(service.rootView, lsv.rootView);
        assertNotNull(lsv.notificationList.getAdapter());
    }

    // L2
    @Test
    public void screenBroadcastsShowAndHideTheLock() {
        MAccessibilityService service = connect();
        screenOn(service);
        assertEquals(View.VISIBLE, service.rootView.getVisibility());
        // While the lock is shown, the layout flags equal unlockWindowFlags.
        assertEquals(service.unlockWindowFlags, service.layoutParams.flags);
        // The view animation on the window's root view cannot be stepped by Robolectric's runner.
        ShadowChoreographer.setPaused(true);
        TestSupport.app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // Runs the tasks now due without advancing the clock, because the paused Choreographer
        // would not step the animation anyway.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, service.rootView.getVisibility());
    }

    // L2: a disabled lock ignores the screen broadcasts.
    @Test
    public void disabledLockStaysHidden() {
        MAccessibilityService service = connect();
        // Disabled, then hidden by hand, so the screen-on broadcast has to leave it GONE by
        // itself.
        LockSettings.setLockscreenEnabled(service, false);
        service.rootView.setVisibility(View.GONE);
        screenOn(service);
        assertEquals(View.GONE, service.rootView.getVisibility());
    }

    // L6
    @Test
    public void swipeUpWithoutSecurityUnlocks() {
        MAccessibilityService service = connect();
        screenOn(service);
        swipeUp(service);
        assertEquals(View.GONE, service.rootView.getVisibility());
    }

    // L6: a short drag snaps back and keeps the lock.
    @Test
    public void shortDragKeepsTheLock() {
        MAccessibilityService service = connect();
        screenOn(service);
        View root = service.rootView;
        // Down time is set 1000 ms back, so the events span 900 ms: a slow 40 px drag from y 2000
        // to 1960.
        long t = SystemClock.uptimeMillis() - 1000;
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540f, 2000f, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 540f, 1960f, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 540f, 1960f, 0));
        idle(1000);
        // The short, slow drag leaves the lock visible.
        assertEquals(View.VISIBLE, service.rootView.getVisibility());
    }

    private static void typePin(LockScreenView lsv, String pin) {
        // Indexed by digit, so ids[d] is the key for digit d.
        int[] ids = {R.id.lnum0, R.id.lnum1, R.id.lnum2, R.id.lnum3, R.id.lnum4,
                R.id.lnum5, R.id.lnum6, R.id.lnum7, R.id.lnum8, R.id.lnum9};
        for (char c : pin.toCharArray()) {
            // c - '0' maps '0' to '9' onto 0 to 9; any other character throws
            // ArrayIndexOutOfBoundsException.
            lsv.rootView.findViewById(ids[c - '0']).performClick();
        }
        idle(1000);
    }

    // L7
    @Test
    public void pinPanelUnlocksOnlyWithTheRightPin() {
        Context app = TestSupport.app();
        // The PIN is kept in the default preferences under "Password".
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("Password", "1234").commit();
        LockSettings.setPinEnabled(true, app);
        MAccessibilityService service = connect();
        screenOn(service);
        // With a PIN enabled, the swipe shows the downView panel instead of unlocking.
        swipeUp(service);
        View downView = service.rootView.findViewById(R.id.downView);
        assertEquals(View.VISIBLE, downView.getVisibility());
        LockScreenView lsv = service.lockScreenView;
        typePin(lsv, "9999");
        assertEquals(View.VISIBLE, service.rootView.getVisibility());
        // A wrong PIN keeps the lock and shows msg_wrong_password in txt_emergency.
        assertEquals(app.getString(R.string.msg_wrong_password),
                ((TextView) service.rootView.findViewById(R.id.txt_emergency)).getText().toString());
        // The typed digits are cleared after a wrong PIN, so the next entry starts empty.
        assertEquals("", lsv.pinInput);
        typePin(lsv, "1234");
        assertEquals(View.GONE, service.rootView.getVisibility());
    }

    /** A finger drawn through the given cells (row * 3 + column) of the pattern view. */
    private static void drawPattern(MAccessibilityService service, int... cells) {
        // Laid out again so the pattern view has real bounds for computing cell centres.
        service.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        service.rootView.layout(0, 0, 1080, 2340);
        PatternLockView view = service.lockScreenView.patternLock;
        // Width of one cell: the padded content width divided by three columns; h does the same
        // for rows.
        float w = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
        float h = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
        long t = SystemClock.uptimeMillis();
        // Sends cells.length + 1 events: DOWN on the first cell, MOVE on each later cell, and UP
        // on the last cell, for which the index is clamped. For 0, 3, 6 that is DOWN 0, MOVE 3,
        // MOVE 6, UP 6.
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // A cell's centre is its column (cell % 3) and row (cell / 3) plus half a cell; for
            // example, cell 5 is at paddingLeft + 2.5w, paddingTop + 1.5h.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40, action,
                    view.getPaddingLeft() + (cell % 3 + 0.5f) * w, view.getPaddingTop() + (cell / 3 + 0.5f) * h, 0));
        }
        idle(1000);
    }

    // L8
    @Test
    public void patternPanelUnlocksOnlyWithTheRightPattern() {
        Context app = TestSupport.app();
        // The pattern is stored as the cell digits in order: 0, 1, 2, 5, 8.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("PATTERN", "01258").commit();
        LockSettings.setPatternEnabled(true, app);
        MAccessibilityService service = connect();
        screenOn(service);
        swipeUp(service);
        assertEquals(View.VISIBLE, service.rootView.findViewById(R.id.downView).getVisibility());
        // The left column 0, 3, 6 is a wrong pattern, so the lock stays.
        drawPattern(service, 0, 3, 6);
        assertEquals(View.VISIBLE, service.rootView.getVisibility());
        // The stored pattern unlocks.
        drawPattern(service, 0, 1, 2, 5, 8);
        assertEquals(View.GONE, service.rootView.getVisibility());
    }

    private static int shown(MAccessibilityService service, int id) {
        // Takes the first of the top-bar views with the given id; it throws if there is none.
        return service.findTopbarViews(id).get(0).getVisibility();
    }

    // L12
    @Test
    public void statusBarShowsTimeBatteryCarrierAndWifi() {
        MAccessibilityService service = connect();
        screenOn(service);
        assertTrue(service.findTopbarViews(R.id.tv_control_center_time).get(0) instanceof TextClock);
        // No SIM subscription on this host: the carrier reads as the first SIM.
        assertEquals("Sim 1", ((TextView) service.findTopbarViews(R.id.network_tv).get(0)).getText().toString());
        // With no Wi-Fi connection yet, the data icon shows and the Wi-Fi icon is hidden.
        assertEquals(View.VISIBLE, shown(service, R.id.top_data_iv));
        assertEquals(View.GONE, shown(service, R.id.top_wifi_iv));
        // Level 57 on a scale of 100 must read as "57%".
        TestSupport.app().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100));
        idle(100);
        TextView level = (TextView) service.findTopbarViews(R.id.battery_level_tv).get(0);
        assertEquals("57%", level.getText().toString());

        WifiManager wifi = (WifiManager) service.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is enabled before the connected-network broadcast is sent.
        wifi.setWifiEnabled(true);
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        TestSupport.app().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
        // The Wi-Fi icon is updated asynchronously, so it is polled for up to 3 s.
        assertTrue(TestSupport.waitFor(() -> shown(service, R.id.top_wifi_iv) == View.VISIBLE, 3000));
        // Reporting Wi-Fi as disabled must hide the icon again.
        TestSupport.app().sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED));
        assertTrue(TestSupport.waitFor(() -> shown(service, R.id.top_wifi_iv) == View.GONE, 3000));
        // No NFC adapter here: its icon stays hidden.
        assertEquals(View.GONE, shown(service, R.id.top_nfc_iv_2));
    }

    // L13
    @Test
    public void lockShowsTheSavedWallpaper() throws Exception {
        Context app = TestSupport.app();
        // A solid 60×120 bitmap, so any pixel, including the centre, has the color rgb(10, 200,
        // 30).
        Bitmap image = Bitmap.createBitmap(60, 120, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(10, 200, 30));
        // Saved in the private imageDir directory under the name from the backgroundImageName
        // string.
        File file = new File(app.getDir("imageDir", Context.MODE_PRIVATE), app.getString(R.string.backgroundImageName));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoded pixel can be compared exactly.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MAccessibilityService service = connect();
        screenOn(service);
        Bitmap shown = ((BitmapDrawable) service.mainBackground.getDrawable()).getBitmap();
        assertEquals(Color.rgb(10, 200, 30), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // Without the file the bundled picture is shown.
        file.delete();
        // Reloads after the file is deleted; the bitmap shown must differ from the saved one.
        service.loadBackground(service.mainBackground);
        Bitmap fallback = ((BitmapDrawable) service.mainBackground.getDrawable()).getBitmap();
        assertEquals(false, fallback.sameAs(shown));
    }

    private static String png(Context app, String name, int color) throws Exception {
        // A solid 36×64 image of one color.
        Bitmap image = Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the full path, which the depth and motion JSON refer to.
        return file.getPath();
    }

    // L13: an applied depth wallpaper is drawn above the image; a motion item set for the lock gets its stage.
    @Test
    public void lockShowsDepthWallpaperOrMotionStage() throws Exception {
        Context app = TestSupport.app();
        File background = DepthWallpaperHelper.backgroundFile(app);
        png(app, "bg.png", Color.RED);
        // Files.copy without REPLACE_EXISTING throws FileAlreadyExistsException if a background
        // file is already there.
        java.nio.file.Files.copy(new File(app.getFilesDir(), "bg.png").toPath(), background.toPath());
        // Two layers, the blue image and a clock, with parallax off.
        String depth = "{\"id\":\"d1\",\"version\":1,\"width\":1080,\"height\":2400,\"layers\":["
                + "{\"type\":\"image\",\"file\":\"" + png(app, "back.png", Color.BLUE) + "\"},{\"type\":\"clock\"}],"
                + "\"parallax\":{\"enabled\":false}}";
        // The stamp is computed after the background file is in place and is stored next to the
        // JSON.
        DepthWallpaperHelper.prefs(app).edit().putString("json", depth)
                .putString("stamp", DepthWallpaperHelper.computeStamp(app)).commit();
        MAccessibilityService service = connect();
        screenOn(service);
        // The lock's depth view has loaded wallpaper d1 and is visible.
        assertEquals("d1", service.depthBackground.wallpaper.id);
        assertEquals(View.VISIBLE, service.depthBackground.getVisibility());

        // The motion wallpaper set on the lock after the cover: its stage stands above the image.
        DepthWallpaperHelper.prefs(app).edit().clear().commit();
        // A parallax motion item whose back image is the green PNG.
        MotionFileSet item = new MotionFileSet();
        item.id = "m1";
        item.type = "parallax";
        item.backFile = png(app, "m.png", Color.GREEN);
        // lock_at is set to the background file's modification time and stored next to the item's
        // JSON.
        app.getSharedPreferences("motion_wallpaper", 0).edit().putString("lock", MotionStateStore.JSON_CODEC.toJson(item))
                .putLong("lock_at", background.lastModified()).commit();
        // Reloading after the depth preferences are cleared must drop the depth wallpaper and add
        // the motion stage.
        service.loadBackground(service.mainBackground);
        assertNull(service.depthBackground.wallpaper);
        ViewGroup parent = (ViewGroup) service.mainBackground.getParent();
        // The stage is found by its tag in the background's parent.
        MotionStage stage = (MotionStage) parent.findViewWithTag("motion_lock_stage");
        assertEquals(View.VISIBLE, stage.getVisibility());
        assertEquals("m1", stage.item.id);
        // The stage sits directly above mainBackground: its index is exactly one higher.
        assertEquals(parent.indexOfChild(service.mainBackground) + 1, parent.indexOfChild(stage));
    }
}
