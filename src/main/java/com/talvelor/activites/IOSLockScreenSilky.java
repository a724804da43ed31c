/*
 * Runs a full-screen lock screen as a window overlay added through WindowManager, not as the
 * activity's own content, and removes that overlay when the user unlocks. onCreate inflates the
 * layout into the static view, loads the background bitmap, adds the overlay and starts bgTask,
 * whose task() finds the views and posts all listener wiring to the UI thread. onTouch turns
 * swipes into three actions: unlock (or reveal the PIN/pattern layer through downLayoutVisible),
 * open the control panel, or close it. clearAll removes the overlay and finishes the activity, and
 * most quick actions call it or downLayoutVisible before starting another screen. Notifications
 * arrive as local "Msg" broadcasts into notificationList, system broadcasts refresh the toggle
 * tiles, and weather is cached in Constants and refreshed over Volley.
 */
package com.talvelor.activites;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorFilter;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.MediaPlayer;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.andrognito.patternlockview.utils.ResourceUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.silky.studio.os13.lock.R;
import com.talvelor.adaptar.CustomNotificationAdapter;
import com.talvelor.application.LauncherApp;
import com.talvelor.background.PrefManager;
import com.talvelor.model.MyPhoneStateListener;
import com.talvelor.entity.Notification;
import com.talvelor.services.NotificationService;
import com.talvelor.utils.BlurBuilder;
import com.talvelor.utils.Constants;
import com.talvelor.utils.GPSTracker;
import com.talvelor.utils.MySettings;
import com.talvelor.utils.AlbumArtScaler;
import com.talvelor.weatherApi.WeatherData;
import com.talvelor.weatherApi.WeatherDetail;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class IOSLockScreenSilky extends BaseActivity implements View.OnTouchListener, View.OnClickListener, SurfaceHolder.Callback {
    /**
     * Static so clearAll and onNewIntent can remove the overlay from the same manager that
     * mWindowAddView added it to; it is assigned in mWindowAddView.
     */
    public static WindowManager mWindowManager;
    /**
     * Root of the inflated lock_screen layout and the overlay window itself; every view lookup in
     * this class goes through it. It is valid only after onCreate has inflated it.
     */
    static public RelativeLayout view;
    /**
     * Passed to Constants.setTimeout when the screen-timeout row is tapped; this class only reads
     * it, so it keeps the value 0 unless it is set elsewhere.
     */
    public static int timeout_mode;
    ImageView BatteryInfo;
    LinearLayout content, phone_iv, camera_ivv;
    CircleImageView profile_icon;
    TextView user_name;
    BoxedVertical brighness_boxed_vertical, sound_boxed_vertical;
    Animation animation;
    SurfaceHolder surfaceHolder;
    LinearLayout weather_layout;
    SurfaceView surfaceView;
    ImageView iv_wifiInfo, iv_simInfo1;
    TextView tv_time, tv_date;
    RelativeLayout screenTime_rl;
    TextView screenTime_tv;
    Camera.Parameters params;
    /**
     * Last intent seen by mInfoReceiver. isWifiOn and levels read their extras from it, so they
     * only give meaningful results while it holds the broadcast they expect.
     */
    private Intent RecIntent;
    TextView txt_emergency;
    RelativeLayout txt_delete;
    TextView txt_cancel;
    Camera cam;
    RelativeLayout lnum0, lnum1, lnum2, lnum3, lnum4, lnum5, lnum6, lnum7, lnum8, lnum9;
    RelativeLayout pin_layout;
    ImageView imgPass1, imgPass2, imgPass3, imgPass4;
    IntentFilter filter;
    PrefManager prefManager;
    /**
     * Upper bound for the brightness slider, filled by getMaxMinBrightness in onCreate before
     * task() reads it.
     */
    int maxBrightness;
    ImageView main_bg;
    /**
     * The unblurred background image. Blurred copies replace it on screen when the PIN/pattern
     * layer or the control panel opens, this original is put back when they close, and onDestroy
     * recycles it.
     */
    private Bitmap bitmap;
    private LottieAnimationView wifi_iv, airplane_iv, bluetooth_im, data_iv, location_iv, flash_iv,
            camera_iv, rotate_iv, doNotDisturb_iv, calculator_iv;
    private ImageView play_iv;
    private MediaController mMediaController;
    private MediaSessionManager mMediaSessionManager;
    MediaController.Callback mCallback;
    private List<MediaController> mMediaControllerList;
    private mOnActiveSessionsChangedListener mOnActiveSessionsChangedListener;
    private mHandler mHandler;
    private Vibrator vibrator;
    int minBrightness;
    private AudioManager mAudioManager;
    /**
     * Play/pause flag shared by the play button, the upward swipe and mHandler; it picks which of
     * the play and pause icons is shown.
     */
    private static boolean mBoolean;

    /**
     * First id from CameraManager.getCameraIdList, used with setTorchMode on API 23 and later.
     */
    private String mCameraId;
    private CameraManager mCameraManager;
    private NotificationManager mNotificationManager;

    private CameraManager.TorchCallback torchCallback;
    private PatternLockView mPatternLockView;
    private WindowManager.LayoutParams wmParams;
    private MyPhoneStateListener mPhoneStatelistener;
    TextView temp_text;
    TextView weather_locatin;
    ImageView weather_icon;
    GPSTracker gps;
    Context mContext;
    /**
     * Touch-down coordinates (x1, y1) and the latest move coordinates (x2, y2), compared in
     * onTouch to detect swipes.
     */
    private float x1, x2;
    private float y1, y2;
    int brightness = 3;
    /**
     * Makes the rightward swipe act once per gesture sequence; onTouch clears it after acting and
     * the cancel button sets it back to true.
     */
    boolean onlyOne = true;
    /**
     * Digits typed on the keypad so far; FeelDot compares it once it reaches four characters.
     */
    private String passcode = "";
    SwipeMenuListView lv_notifications;
    boolean isFlashOn = false, isRotationOn = false;
    /**
     * Backing list of notificationAdapter. onNotice appends to it, a right swipe on a row or
     * batteryInfo removes from it, and item clicks read pendingIntent from it by position.
     */
    ArrayList<Notification> notificationList = new ArrayList<Notification>();
    CustomNotificationAdapter notificationAdapter;
    /**
     * Receives pattern events from mPatternLockView; only onComplete changes state, the other
     * callbacks just log.
     */
    private PatternLockViewListener mPatternLockViewListener = new PatternLockViewListener() {
        @Override
        public void onStarted() {
            Log.d(getClass().getName(), "Pattern drawing started");
        }

        @Override
        public void onProgress(List<PatternLockView.Dot> progressPattern) {
            Log.d(getClass().getName(), "Pattern progress: " + progressPattern.size() + " dots");
        }

        @Override
        public void onComplete(List<PatternLockView.Dot> pattern) {
            // The drawn pattern is turned into a string by PatternLockUtils and compared with the
            // stored pattern string; a match unlocks through clearAll, a mismatch shakes the
            // pattern area, vibrates for 100 ms and clears the drawing so the user can retry.
            if (MySettings.getPattern(mContext).equals(PatternLockUtils.patternToString(mPatternLockView, pattern))) {
                clearAll();
            } else {
                view.findViewById(R.id.draw_patrn).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake));
                vibratePhone(100);
                mPatternLockView.clearPattern();
            }
        }

        @Override
        public void onCleared() {
            Log.d(getClass().getName(), "Pattern has been cleared");
        }
    };
    /**
     * Mirrors the zen_mode setting as last read by setDoNotDisturb; the do-not-disturb tile uses
     * it to pick which interruption filter to request next.
     */
    private boolean doNotDisturb = false;
    /**
     * Swipe threshold, 100 dp at first; onCreate converts it to pixels, e.g. 100 * (320 / 160) =
     * 200 px on a 320 dpi screen, and onTouch compares finger travel against it.
     */
    private float offset = 100;

    /**
     * Dispatches system state broadcasts to the tile and status-icon refresh methods; the branches
     * are independent ifs, so each action only reaches the method for its own kind.
     */
    private BroadcastReceiver mInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stored before any branch runs, because isWifiOn and levels (through batteryInfo)
            // read extras from RecIntent rather than from the intent argument.
            RecIntent = intent;
            // matches treats the action as a regular expression; each action string still matches
            // itself, since a dot in the pattern matches the literal dot, so these checks select
            // the same actions as equals would.
            if (intent.getAction().matches(Intent.ACTION_BATTERY_CHANGED)) {
                batteryInfo(intent);
            }
            if (intent.getAction().matches(WifiManager.RSSI_CHANGED_ACTION)) {
                wifiLevel();
            }
            if (intent.getAction().matches(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                isWifiOn();
            }
            if (intent.getAction().matches(Intent.ACTION_AIRPLANE_MODE_CHANGED)) {
                isAirplaneModeOn();
            }
            if (intent.getAction().matches(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                isBluetoothOn();
            }
            // ACTION_TIME_TICK arrives once a minute, which keeps the clock and date labels
            // current.
            if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                setTime();
            }
            // A location provider change, or a configuration change, re-reads the GPS provider
            // state for the location tile.
            if (intent.getAction().matches(Intent.ACTION_CONFIGURATION_CHANGED)
                    || intent.getAction().matches(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                gpsstate();
            }
        }
    };

    /**
     * Receives notification data posted locally under the action "Msg" (registered in task()) and
     * turns each one into a row of the notification list.
     */
    private BroadcastReceiver onNotice = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Calendar calendar = Calendar.getInstance();
            String id = intent.getStringExtra("id");
            String pack = intent.getStringExtra("package");
            String title = intent.getStringExtra("title");
            String text = intent.getStringExtra("text");
            // A missing postTime extra defaults to the current time, so such entries show as just
            // posted.
            long postTime = intent.getLongExtra("postTime", calendar.getTime().getTime());
            Bitmap icon = intent.getParcelableExtra("icon");
            PendingIntent pendingIntent = intent.getParcelableExtra("pendingIntent");
            // Entries with a null title are dropped, as is any title containing the text
            // "displaying over other".
            if (title != null && !title.contains("displaying over other")) {
                // Only id, icon, title, text, package, post time and pending intent come from the
                // broadcast; every other constructor argument is a fixed null, false or zero.
                Notification notification = new Notification(id, icon, null, title, text, 1, pack, postTime, pendingIntent, null, null, null, true, 0, null,
                        null, id, false, false, false, false, false, null, 0, null, null, null, null, null, 0, 0, false, null, false, null);
                // drop an older entry with the same id
                for (int i = 0; i < notificationList.size(); i++) {
                    // Entries whose package is "android" are kept even when their id matches, so
                    // only the other packages' entries are replaced by a newer posting.
                    if (notificationList.get(i).id.equals(id) && !notificationList.get(i).pack.equals("android")) {
                        notificationList.remove(i);
                    }
                }
                // drop an older entry with the same package, title and text
                if (notification.pack != null && notification.tv_title != null && notification.tv_text != null) {
                    for (int i = 0; i < notificationList.size(); i++) {
                        if (notificationList.get(i).pack != null
                                && notificationList.get(i).tv_title != null
                                && notificationList.get(i).tv_text != null
                                && notificationList.get(i).pack.equals(notification.pack)
                                && notificationList.get(i).tv_title.equals(notification.tv_title)
                                && notificationList.get(i).tv_text.equals(notification.tv_text)) {
                            notificationList.remove(i);
                        }
                    }
                }
                // The new entry always goes to the end of the list, so the latest posting is shown
                // last, and notifyDataSetChanged redraws the list.
                notificationList.add(notification);
                notificationAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Updates the four PIN dots from the length of str and checks the code when it reaches four
     * digits. Each call fills only the dot for the current length and relies on the earlier calls
     * having filled the ones before it; an empty string resets all four and returns. Example:
     * typing 1, 2, 3, 4 fills dots one to four in turn, then "1234" is compared with
     * MySettings.getPassword; a match unlocks, otherwise the keypad shakes, the phone vibrates for
     * 200 ms and the entry is reset.
     */
    private void FeelDot(String str) {
        // Both dot images are decoded from drawables on every call, one for a filled dot and one
        // for an empty dot.
        Bitmap feelpass = ((BitmapDrawable) getResources().getDrawable(R.drawable.feelpass)).getBitmap();
        Bitmap openpass = ((BitmapDrawable) getResources().getDrawable(R.drawable.openpass)).getBitmap();

        if (str.length() == 0) {
            imgPass1.setImageBitmap(openpass);
            imgPass2.setImageBitmap(openpass);
            imgPass3.setImageBitmap(openpass);
            imgPass4.setImageBitmap(openpass);
            return;
        }
        if (str.length() == 1) {

            imgPass1.setImageBitmap(feelpass);
        }
        if (str.length() == 2) {

            imgPass2.setImageBitmap(feelpass);
        }
        if (str.length() == 3) {

            imgPass3.setImageBitmap(feelpass);
        }
        if (str.length() == 4) {

            imgPass4.setImageBitmap(feelpass);
            // Exact string comparison, so the stored password must be the same four characters, in
            // the same order, that the keypad appended.
            if (MySettings.getPassword(mContext).equals(str)) {
                clearAll();
            } else {
                try {
                    view.findViewById(R.id.shakelayout).startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake));
                    vibratePhone(200);
                    passcode = "";
                    // The recursive call with an empty string takes the length-0 branch, which
                    // empties all four dots and returns.
                    FeelDot(passcode);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Connects to the system media sessions visible to NotificationService and hands them to
     * musicDetail. getActiveSessions only succeeds while that component is an enabled notification
     * listener; otherwise it throws a SecurityException, which the catch below swallows, leaving
     * mMediaController unchanged.
     */
    private void InitPlayer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            try {
                mMediaSessionManager = (MediaSessionManager) getSystemService(MEDIA_SESSION_SERVICE);
                ComponentName componentName = new ComponentName(this, NotificationService.class);
                // Any listener from an earlier call is removed first, so repeated calls keep
                // exactly one active-sessions listener registered.
                if (mOnActiveSessionsChangedListener != null) {
                    mMediaSessionManager.removeOnActiveSessionsChangedListener(mOnActiveSessionsChangedListener);
                }
                mOnActiveSessionsChangedListener = new mOnActiveSessionsChangedListener();
                mMediaSessionManager.addOnActiveSessionsChangedListener(mOnActiveSessionsChangedListener, componentName);
                // The controller list is replaced and scanned under the activity's lock, the same
                // section in which musicDetail may set mMediaController.
                synchronized (this) {
                    mMediaControllerList = mMediaSessionManager.getActiveSessions(componentName);
                    musicDetail();
                }


            } catch (Exception e) {

            }
        }
    }

    /**
     * Opens the default camera for the legacy torch path and binds its preview to surfaceHolder,
     * since below API 23 the torch is driven through the camera's flash mode with the preview
     * running. It does nothing when a camera is already held.
     */
    private void acquireCamera(SurfaceHolder surfaceHolder) {
        if (cam == null) {
            try {
                cam = Camera.open();
                params = cam.getParameters();
                cam.setPreviewDisplay(surfaceHolder);
            } catch (Exception e) {
                // If open itself failed, cam is still null and the user only sees a toast; if a
                // later step failed, the half-set-up camera is released and nulled so the next
                // call can retry from scratch.
                if (cam == null) {
                    Toast.makeText(mContext, "Phone restart required for this feature.!", Toast.LENGTH_SHORT).show();
                } else {
                    cam.release();
                    cam = null;
                }
            }
        }
    }

    /**
     * Scales by densityDpi / 160, where 160 dpi is the baseline density; e.g. 11 dp on a 480 dpi
     * screen gives 11 * 3 = 33 px.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }

    /**
     * Returns true when any component listed in the secure setting
     * "enabled_notification_listeners" belongs to this app's package. The setting is a
     * colon-separated list of flattened component names; each one is unflattened and its package
     * compared. When no entry matches, or reading fails, the music label is set to a prompt and
     * false is returned, which makes mediaFunciton skip InitPlayer.
     */
    private boolean enabledNotificationListeners() {
        try {
            final String packageName = getPackageName();
            final String enabledListeners = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
            if (!TextUtils.isEmpty(enabledListeners)) {
                final String[] components = enabledListeners.split(":");
                for (int i = 0; i < components.length; i++) {
                    final ComponentName enabledListener = ComponentName.unflattenFromString(components[i]);
                    if (enabledListener != null && TextUtils.equals(packageName, enabledListener.getPackageName())) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            // The message is fetched and discarded, so any failure reading the setting just falls
            // through to the false path.
            e.getMessage();
        }

        try {
            TextView textView = view.findViewById(R.id.music_tv);
            textView.setText("Enable music Settings");
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Copies the current system brightness into the slider; if the setting cannot be found, the
     * slider is set to 0.
     */
    private void getBrightness() {
        float curBrightnessValue = 0;
        try {
            curBrightnessValue = android.provider.Settings.System.getInt(
                    mContext.getContentResolver(),
                    android.provider.Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        brighness_boxed_vertical.setValue((int) curBrightnessValue);
    }

    /**
     * Looks up a resource id in the framework's "android" package by type and name. getIdentifier
     * returns 0 when nothing matches, which is turned into a NotFoundException;
     * getMaxMinBrightness catches it and falls back to defaults.
     */
    public static int getResIDWithName(String defType, String resourceName) {
        int i = android.content.res.Resources.getSystem().getIdentifier(resourceName, defType, "android");
        if (i != 0) {
            return i;
        } else {
            throw new Resources.NotFoundException("Cannot find '"
                    + defType
                    + "' for '"
                    + resourceName
                    + "', or this resource currently is not available for API "
                    + android.os.Build.VERSION.SDK_INT);
        }
    }

    /**
     * Picks the supported picture size with the smallest area; e.g. 640x480 (307200 pixels) wins
     * over 1280x720 (921600 pixels). It returns null only if the camera reports no sizes.
     */
    private Camera.Size getSmallestPictureSize(Camera.Parameters parameters) {
        Camera.Size size = null;
        for (Camera.Size size2 : parameters.getSupportedPictureSizes()) {
            if (size == null || ((size2.width * size2.height) < (size.width * size.height))) {
                size = size2;
            }
        }
        return size;
    }

    /**
     * Takes the last entry of the supported preview list as the smallest, so the result depends on
     * the order in which the camera reports sizes; an empty list gives null.
     */
    private Camera.Size getSmallestPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        if (supportedPreviewSizes.size() > 0) {
            return supportedPreviewSizes.get(supportedPreviewSizes.size() - 1);
        }
        return null;
    }

    /**
     * Asks the package manager whether the device declares a camera flash; onCreate sets up the
     * torch manager and callback only when this is true.
     */
    public static boolean hasCameraFlash(Context ctx) {
        return ctx.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Draws the Bluetooth tile from the adapter's current state: the start-to-mid segment on a
     * blue circle when enabled, the mid-to-end segment on a gray circle when disabled.
     */
    private void isBluetoothOn() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (mBluetoothAdapter.isEnabled()) {

            setLottiViewState(bluetooth_im, "start", "mid", R.drawable.circle_blue, R.color.white);
        } else {
            setLottiViewState(bluetooth_im, "mid", "end", R.drawable.circle_gray, R.color.white);
        }
    }

    /**
     * Draws the flash tile from the isFlashOn field, which shares its name with this method;
     * turnFlashOnOff calls it last, after it has updated the field.
     */
    private void isFlashOn() {

        if (isFlashOn) {
            setLottiViewState(flash_iv, "start", "mid", R.drawable.rect_white, R.color.blue_bg_on);
        } else {
            setLottiViewState(flash_iv, "mid", "end", R.drawable.rect_gray, R.color.white);
        }
    }

    /**
     * False when the audio manager has not been fetched yet, which is the case until task() runs.
     */
    private boolean isMusicActive() {
        return mAudioManager != null && mAudioManager.isMusicActive();
    }

    /**
     * Reads NetworkInfo from RecIntent, so it relies on onReceive having just stored a
     * NETWORK_STATE_CHANGED broadcast there. A connected network shows the status-bar Wi-Fi icon
     * and the blue tile; anything else hides the icon and shows the gray tile.
     */
    private void isWifiOn() {
        NetworkInfo networkInfo = RecIntent.getParcelableExtra(

                WifiManager.EXTRA_NETWORK_INFO);
        if (networkInfo.isConnected()) {
            iv_wifiInfo.setVisibility(View.VISIBLE);
            setLottiViewState(wifi_iv, "start", "mid", R.drawable.circle_blue, R.color.white);
        } else {
            iv_wifiInfo.setVisibility(View.GONE);
            setLottiViewState(wifi_iv, "mid", "end", R.drawable.circle_gray, R.color.white);
        }
    }

    /**
     * Adds the lock screen as a system overlay window covering the full screen. The window type is
     * TYPE_APPLICATION_OVERLAY on API 26 and later and TYPE_PHONE before that. Both need the
     * draw-over-other-apps permission, and without it addView throws, which only produces a toast
     * here.
     */
    private void mWindowAddView() {
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        int LAYOUT_FLAG = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        wmParams = new WindowManager.LayoutParams();
        wmParams.format = PixelFormat.TRANSLUCENT;
        wmParams.type = LAYOUT_FLAG;
        // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach what lies behind it,
        // FLAG_SHOW_WHEN_LOCKED lets it appear over the keyguard, and the layout flags let it
        // extend under the status and navigation bars.
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_SPLIT_TOUCH;
        wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        view.setSystemUiVisibility(                       //These are for statubar and navigationbar
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
        );
        // addView must run before anything calls clearAll or onNewIntent, because both remove this
        // view from the window manager.
        try {
            mWindowManager.addView(view, wmParams);
            Log.e(".............", "addView");
        } catch (Exception e) {
            Toast.makeText(mContext, "Something went Wrong", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Colours the mobile-data tile green with the on segment when isMobileDataEnable reports true,
     * and gray with the off segment otherwise; onTouch calls it each time the control panel opens
     * or closes.
     */
    private void mobilecheack() {

        if (isMobileDataEnable()) {

            setLottiViewState(data_iv, "start", "mid", R.drawable.circle_green, R.color.white);
        } else {
            setLottiViewState(data_iv, "mid", "end", R.drawable.circle_gray, R.color.white);
        }
    }

    /**
     * Scans mMediaControllerList for the first session whose playback state is STATE_PLAYING,
     * makes it mMediaController, shows its metadata and registers MyCallback on it for later
     * changes. The callback object is created only once, so the same instance is registered on
     * whichever controller gets picked. If no session is playing, mMediaController keeps its
     * previous value.
     */
    private void musicDetail() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                if (mCallback == null) {
                    mCallback = new MyCallback();
                }
                Iterator<MediaController> it = mMediaControllerList.iterator();
                while (it.hasNext()) {
                    MediaController mediaController = it.next();
                    mediaController.getPackageName();
                    // Sessions with a null playback state are skipped rather than treated as
                    // stopped.
                    if (mediaController.getPlaybackState() != null && mediaController.getPlaybackState().getState() == PlaybackState.STATE_PLAYING) {
                        this.mMediaController = mediaController;
                        setMediaMetadataToView(mMediaController.getMetadata());
                        mMediaController.registerCallback(mCallback);
                        return;
                    }
                }
            } catch (Throwable e) {
                e.getMessage();
            }
        }
    }

    /**
     * Leaves the lock screen first, showing the PIN/pattern layer when a lock is enabled and
     * unlocking otherwise, then opens the system page where the user can grant this package
     * permission to modify system settings. The page exists only from API 23, so older versions
     * just show a toast.
     */
    private void openWriteSettingPermissionScreen(Context context) {

        if (MySettings.getPasscodeEnable(mContext) == true || MySettings.getPatternEnable(mContext) == true) {
            downLayoutVisible();
        } else {
            clearAll();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                // The "package:" URI makes the settings page open on this app's own entry instead
                // of the full app list.
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 11);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "Setting not found", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(context, "Setting not found", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Slides a view up from one full height of itself below its place to its place over 500 ms,
     * speeding up; onTouch uses it when the control panel opens.
     */
    private Animation outFromBottomAnimation() {
        Animation a = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        a.setDuration(500);
        a.setInterpolator(new AccelerateInterpolator());
        return a;
    }

    /**
     * The reverse slide, from the view's place down by one full height of itself; onTouch uses it
     * when the control panel closes.
     */
    private Animation outToBottomAnimation() {
        Animation a = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f
        );
        a.setDuration(500);
        a.setInterpolator(new AccelerateInterpolator());

        return a;
    }

    /**
     * Stops the preview, clears the preview callback, releases the legacy camera and nulls the
     * field, so acquireCamera will open a new one next time; it does nothing when no camera is
     * held.
     */
    private void releaseCamera() {
        if (this.cam != null) {
            this.cam.stopPreview();
            this.cam.setPreviewCallback(null);
            this.cam.release();
            this.cam = null;
        }
    }


    /**
     * Writes a brightness value into system settings. If the mode is automatic (mode value 1), it
     * first switches to manual, because otherwise the system would keep adjusting brightness
     * itself. Callers check for write-settings permission before calling.
     */
    private void setBrightness(int brightness) {

        if (getBrightMode() == 1) {
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

        }
        Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
    }

    /**
     * Reads the global zen_mode setting: 0 draws the tile off and clears doNotDisturb, 2 draws it
     * on and sets doNotDisturb, and any other value leaves both the tile and the flag as they
     * were. A missing setting draws the tile off without touching the flag.
     */
    private void setDoNotDisturb() {
        try {
            int zenMode = Settings.Global.getInt(getContentResolver(), "zen_mode");

            if (zenMode == 0) {  // off
                setLottiViewState(doNotDisturb_iv, "mid", "end", R.drawable.rect_gray, R.color.white);
                doNotDisturb = false;
            } else if (zenMode == 2) { // no interruptions
                setLottiViewState(doNotDisturb_iv, "start", "mid", R.drawable.rect_white, R.color.blue_bg_on);
                doNotDisturb = true;
            }

        } catch (Settings.SettingNotFoundException e) {
            setLottiViewState(doNotDisturb_iv, "mid", "end",
                    R.drawable.rect_gray, R.color.white);
            e.printStackTrace();
        }
    }

    /**
     * Both the top area and the control panel container send their touches to onTouch, so swipes
     * work whether or not the panel is open.
     */
    private void setDragListeners() {

        View topView = view.findViewById(R.id.topView);
        topView.setOnTouchListener(this);

        View downView = view.findViewById(R.id.content);
        downView.setOnTouchListener(this);
    }

    /**
     * Drives every toggle tile in one call: it limits playback to the frames between two named
     * markers, tints all layers with the colour, sets the background drawable and plays unless the
     * markers are equal. The tiles use start-to-mid for switching on and mid-to-end for switching
     * off; passing "end" twice just parks the tile on its last frame without animating. Any
     * failure, such as a marker missing from the animation, is only logged.
     */
    private void setLottiViewState(LottieAnimationView lottieAnimationView, String start, String end, int background, int color) {
        try {
            lottieAnimationView.setMinAndMaxFrame(start, end, false);
            setLottieAnimColor(lottieAnimationView, getResources().getColor(color));

            lottieAnimationView.setBackground(ResourcesCompat.getDrawable(getResources(), background, null));
            if (!start.equals(end)) {
                lottieAnimationView.playAnimation();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * KeyPath "**" matches every layer, so the SRC_ATOP colour filter recolours the whole
     * animation while keeping its alpha. Each call adds another value callback to the view.
     */
    public static void setLottieAnimColor(LottieAnimationView view, int color) {
        view.addValueCallback(
                new KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                new SimpleLottieValueCallback<ColorFilter>() {
                    @Override
                    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    }
                }
        );
    }

    /**
     * Shows the session's title, when it is not empty, on the music label and picks artwork. An
     * album-art URI takes precedence; otherwise the embedded album-art bitmap is scaled by
     * AlbumArtScaler.scaleToLongerSide to the music_photo_art_size dimension. The artist and album
     * lookups return values that are not used, and any failure is swallowed.
     */
    private void setMediaMetadataToView(MediaMetadata mediaMetadata) {
        try {
            if (mediaMetadata != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String title = mediaMetadata.getString(MediaMetadata.METADATA_KEY_TITLE);
                mediaMetadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
                mediaMetadata.getString(MediaMetadata.METADATA_KEY_ALBUM);
                String metadataString = mediaMetadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ART_URI);
                if (title != null && !title.isEmpty()) {
                    TextView textView = view.findViewById(R.id.music_tv);
                    textView.setText(title);
                }
                if (metadataString != null && !metadataString.isEmpty()) {
                    ImageView imageView = view.findViewById(R.id.music_icon_iv);
                    imageView.setImageURI(Uri.parse(mediaMetadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ART_URI)));
                } else {
                    Bitmap bitmap = mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
                    if (bitmap != null) {
                        Bitmap resizeBitmap = AlbumArtScaler.scaleToLongerSide(bitmap, getResources().getDimensionPixelSize(R.dimen.music_photo_art_size));
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.music_icon_iv);
                        imageView2.setImageBitmap(resizeBitmap);
                        return;
                    }
                    Bitmap bitmap2 = mediaMetadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
                    if (bitmap2 != null) {
                        Bitmap resizeBitmap2 = AlbumArtScaler.scaleToLongerSide(bitmap2, getResources().getDimensionPixelSize(R.dimen.music_photo_art_size));
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.music_icon_iv);
                        imageView2.setImageBitmap(resizeBitmap2);
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    /**
     * Formats the clock in 12-hour form without AM/PM and the date as day name, short month and
     * day number, e.g. "3:07" and "Tuesday, Mar 5", using the default locale.
     */
    private void setTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("h:mm");
        String startTime = dateFormat.format(new Date());
        tv_time.setText(startTime);

        int month_date = Calendar.getInstance().get(Calendar.DATE);
        SimpleDateFormat sdf = new SimpleDateFormat("MMM");
        String MonthName = sdf.format(Calendar.getInstance().getTime());
        SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE");
        String DayName = sdf1.format(new Date());

        String time = DayName + ", " + MonthName + " " + String.valueOf(month_date);
        tv_date.setText(time);
    }

    // finds the lock screen views and wires up all their listeners
    private void task() {

        // The demo flag is set true while the lock screen is shown; clearAll sets it back to
        // false.
        MySettings.setDemo(mContext, true);
        animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.icon_fade_in);

        content = (LinearLayout) view.findViewById(R.id.content);
        mPatternLockView = (PatternLockView) view.findViewById(R.id.patter_lock_view);

        pin_layout = (RelativeLayout) view.findViewById(R.id.pin_layout);
        lnum1 = (RelativeLayout) view.findViewById(R.id.lnum1);
        lnum2 = (RelativeLayout) view.findViewById(R.id.lnum2);
        lnum3 = (RelativeLayout) view.findViewById(R.id.lnum3);
        lnum4 = (RelativeLayout) view.findViewById(R.id.lnum4);
        lnum5 = (RelativeLayout) view.findViewById(R.id.lnum5);
        lnum6 = (RelativeLayout) view.findViewById(R.id.lnum6);
        lnum7 = (RelativeLayout) view.findViewById(R.id.lnum7);
        lnum8 = (RelativeLayout) view.findViewById(R.id.lnum8);
        lnum9 = (RelativeLayout) view.findViewById(R.id.lnum9);
        lnum0 = (RelativeLayout) view.findViewById(R.id.lnum0);
        imgPass1 = (ImageView) view.findViewById(R.id.imgpass1);
        imgPass2 = (ImageView) view.findViewById(R.id.imgpass2);
        imgPass3 = (ImageView) view.findViewById(R.id.imgpass3);
        imgPass4 = (ImageView) view.findViewById(R.id.imgpass4);

        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_date = (TextView) view.findViewById(R.id.tv_date);

        txt_emergency = (TextView) view.findViewById(R.id.txt_emergency);
        txt_delete = (RelativeLayout) view.findViewById(R.id.txt_delete);
        txt_cancel = (TextView) view.findViewById(R.id.txt_cancel);

        iv_wifiInfo = (ImageView) view.findViewById(R.id.iv_wifiInfo);
        surfaceView = (SurfaceView) view.findViewById(R.id.surfaceView);
        // Registering this activity as the surface callback lets surfaceCreated and
        // surfaceDestroyed track the holder that the legacy torch preview needs.
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        profile_icon = view.findViewById(R.id.profile_icon);
        user_name = view.findViewById(R.id.user_name);
        brighness_boxed_vertical = view.findViewById(R.id.brightness_control);

        sound_boxed_vertical = view.findViewById(R.id.sound_boxed_vertical);

        wifi_iv = view.findViewById(R.id.wifi_iv);
        airplane_iv = view.findViewById(R.id.airplane_iv);
        bluetooth_im = view.findViewById(R.id.bluetooth_im);
        data_iv = view.findViewById(R.id.data_iv);
        location_iv = view.findViewById(R.id.location_iv);
        flash_iv = view.findViewById(R.id.flash_iv);
        camera_ivv = (LinearLayout) view.findViewById(R.id.camera_ivv);
        phone_iv = (LinearLayout) view.findViewById(R.id.phone_iv);
        camera_iv = view.findViewById(R.id.camera_iv);
        play_iv = view.findViewById(R.id.play_iv);
        rotate_iv = view.findViewById(R.id.rotate_iv);


        screenTime_tv = view.findViewById(R.id.screenTime_tv);
        screenTime_rl = view.findViewById(R.id.screenTime_rl);

        calculator_iv = view.findViewById(R.id.calculator_iv);

        doNotDisturb_iv = view.findViewById(R.id.doNotDisturb_iv);

        // These services are fetched here, before the UI work below that reads them.
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // task() runs on bgTask's background thread, and views may only be changed on the UI
        // thread, so all setup that touches views or listeners is posted here.
        runOnUiThread(new Runnable() {
            public void run() {

                // Created inside the posted runnable so that the handler is bound to the main
                // thread's looper, which lets handleMessage update play_iv directly.
                mHandler = new mHandler(mAudioManager);

                // Falls back to the default profile drawable both when no image path is stored and
                // when the stored path no longer points to an existing file.
                if (Constants.getUserImage(mContext) == null) {
                    profile_icon.setImageResource(R.drawable.profile_icon);
                } else {
                    File file1 = new File(Constants.getUserImage(mContext));
                    if (file1.exists()) {
                        Glide.with(mContext)
                                .load(Constants.getUserImage(mContext))
                                .into(profile_icon);
                    } else {
                        profile_icon.setImageResource(R.drawable.profile_icon);
                    }
                }

                // An empty stored name leaves the layout's own text in place.
                if (!Constants.getUserName(mContext).equals("")) {
                    user_name.setText(Constants.getUserName(mContext));
                }

                // The volume slider covers the music stream only, from 0 to that stream's maximum,
                // starting at the current level.
                int SystemCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                sound_boxed_vertical.setCornerRadius((int) Constants.convertDpToPixel(11, mContext));
                sound_boxed_vertical.setMax(maxVolume);
                sound_boxed_vertical.setValue(SystemCurrentVolume);
                sound_boxed_vertical.setOnBoxedPointsChangeListener(new BoxedVertical.OnValuesChangeListener() {
                    @Override
                    public void onPointsChanged(BoxedVertical boxedPoints, int points) {
                        try {
                            // Volume changes go through only when
                            // Constants.checkSystemWritePermission passes; flags 0 changes the
                            // volume without showing the system volume panel.
                            if (Constants.checkSystemWritePermission(IOSLockScreenSilky.this)) {
                                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, points, 0);

                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onStartTrackingTouch(BoxedVertical boxedPoints) {

                    }

                    @Override
                    public void onStopTrackingTouch(BoxedVertical boxedPoints) {

                    }
                });


                //for brightness

                brighness_boxed_vertical.setMax(maxBrightness);
                // The brightness slider's maximum was set to maxBrightness, which
                // getMaxMinBrightness worked out in onCreate.
                brighness_boxed_vertical.setCornerRadius((int) Constants.convertDpToPixel(11, mContext));
                // Without write-settings permission the slider is not synced with the current
                // brightness and keeps its default position.
                if (Constants.checkSystemWritePermission(IOSLockScreenSilky.this)) {
                    getBrightness();
                }
                brighness_boxed_vertical.setOnBoxedPointsChangeListener(new BoxedVertical.OnValuesChangeListener() {
                    @Override
                    public void onPointsChanged(BoxedVertical boxedPoints, int points) {
                        try {
                            // Values of 10 or less are never written, so dragging to the bottom
                            // stops the screen at the last value above 10; e.g. 8 is ignored and
                            // 11 is written.
                            if (points > 10) {
                                if (Constants.checkSystemWritePermission(IOSLockScreenSilky.this)) {
                                    setBrightness(points);
                                }
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onStartTrackingTouch(BoxedVertical boxedPoints) {

                    }

                    @Override
                    public void onStopTrackingTouch(BoxedVertical boxedPoints) {

                    }
                });

                wifi_iv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // From API 29, apps can no longer switch Wi-Fi directly, so the lock
                        // screen is left and the system Wi-Fi panel opens instead; older versions
                        // toggle the radio in place.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (MySettings.getPasscodeEnable(mContext) == true || MySettings.getPatternEnable(mContext) == true) {
                                downLayoutVisible();
                            } else {
                                clearAll();
                            }
                            Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
                            startActivity(panelIntent);

                        } else {

                            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                            //checking wether wifi is enable or disable using isWifiEnabled() method.
                            if (wifiManager.isWifiEnabled()) {
                                wifiManager.setWifiEnabled(false);
                            } else {

                                wifiManager.setWifiEnabled(true);
                            }
                        }
                    }
                });

                airplane_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // From API 29 this opens the connectivity panel; before that,
                        // modifyAirplanemode leaves the lock screen and opens wireless settings,
                        // and the tile is then redrawn from the current setting.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                            if (MySettings.getPasscodeEnable(mContext) == true || MySettings.getPatternEnable(mContext) == true) {
                                downLayoutVisible();
                            } else {
                                clearAll();
                            }
                            Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                            startActivity(panelIntent);
                        } else {
                            modifyAirplanemode();
                            isAirplaneModeOn();
                        }

                    }
                });

                bluetooth_im.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Only toggles the adapter; the tile follows later through the
                        // ACTION_STATE_CHANGED broadcast handled by isBluetoothOn.
                        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        if (mBluetoothAdapter.isEnabled()) {
                            mBluetoothAdapter.disable();
                        } else {
                            mBluetoothAdapter.enable();
                        }
                    }
                });
                data_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both branches leave the lock screen first; API 29 and later open the
                        // connectivity panel, while older versions try a settings activity by
                        // explicit component and, if that fails, the data-roaming settings action.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if (MySettings.getPasscodeEnable(mContext) == true || MySettings.getPatternEnable(mContext) == true) {
                                downLayoutVisible();
                            } else {
                                clearAll();
                            }

                            Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                            startActivity(panelIntent);
                        } else {
                            if (MySettings.getPasscodeEnable(mContext) == true || MySettings.getPatternEnable(mContext) == true) {
                                downLayoutVisible();
                            } else {
                                clearAll();
                            }
                            try {
                                Intent intent = new Intent();
                                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
                                startActivity(intent);
                            } catch (Exception e) {
                                Intent intent2 = null;
                                try {
                                    intent2 = new Intent("android.settings.DATA_ROAMING_SETTINGS");
                                    startActivity(intent2);
                                } catch (Exception e2) {
                                }
                            }
                        }
                    }
                });
                // Always leaves the lock screen before opening location settings, since the
                // overlay would otherwise cover the settings screen.
                location_iv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (MySettings.getPasscodeEnable(mContext) == true || MySettings.getPatternEnable(mContext) == true) {
                            downLayoutVisible();
                        } else {
                            clearAll();
                        }
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                flash_iv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        turnFlashOnOff();
                    }
                });

                // A legacy camera held for the torch is released first so the camera app can open
                // the device, and the flash state is reset. If the configured camera package has
                // no launch intent, startActivity throws and the exception is swallowed after the
                // lock screen has already been left.
                camera_ivv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            if (cam != null) {

                                cam.stopPreview();
                                cam.release();
                                cam = null;
                                flash_iv.setImageResource(R.drawable.torch_off);
                                isFlashOn = false;
                            }
                            if (MySettings.getPasscodeEnable(mContext) == true || MySettings.getPatternEnable(mContext) == true) {
                                downLayoutVisible();
                            } else {
                                clearAll();
                            }
                            Intent in = getPackageManager().getLaunchIntentForPackage(Constants.getCameraPkg(mContext));
                            startActivity(in);
                        } catch (Exception e) {
                        }
                    }
                });

                phone_iv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            if (MySettings.getPasscodeEnable(mContext) == true || MySettings.getPatternEnable(mContext) == true) {
                                downLayoutVisible();
                            } else {
                                clearAll();
                            }
                            Intent in = getPackageManager().getLaunchIntentForPackage(Constants.getPhonePkg(mContext));
                            startActivity(in);

                        } catch (Exception e) {
                        }
                    }
                });

                // The camera tile starts parked on its last frame with the gray background.
                setLottiViewState(camera_iv, "end", "end", R.drawable.rect_gray, R.color.white);
                camera_iv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The pressed animation plays first, and the real action runs 500 ms later
                        // so the user sees the tap.
                        setLottiViewState(camera_iv, "start", "end", R.drawable.rect_white, R.color.blue_bg_on);
                        camera_iv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setLottiViewState(camera_iv, "end", "end", R.drawable.rect_gray, R.color.white);
                                try {
                                    if (cam != null) {

                                        cam.stopPreview();
                                        cam.release();
                                        cam = null;
                                        flash_iv.setImageResource(R.drawable.torch_off);
                                        isFlashOn = false;
                                    }
                                    if (MySettings.getPasscodeEnable(mContext) == true || MySettings.getPatternEnable(mContext) == true) {
                                        downLayoutVisible();
                                    } else {
                                        clearAll();
                                    }
                                    try {
                                        Intent in = getPackageManager().getLaunchIntentForPackage(Constants.getCameraPkg(mContext));
                                        startActivity(in);
                                    } catch (Exception e) {
                                    }
                                    // The control panel is hidden so it is not left open if the
                                    // lock screen returns.
                                    content.setVisibility(View.GONE);
                                } catch (Exception e) {
                                }
                            }
                        }, 500);
                    }
                });

                setLottiViewState(calculator_iv, "end", "end", R.drawable.rect_gray, R.color.white);
                calculator_iv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {

                        setLottiViewState(calculator_iv, "start", "end", R.drawable.rect_white, R.color.blue_bg_on);
                        // The delayed action is posted through camera_iv's handler; any attached
                        // view would post to the same main thread.
                        camera_iv.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setLottiViewState(calculator_iv, "end", "end", R.drawable.rect_gray, R.color.white);
                                if (MySettings.getPasscodeEnable(mContext) == true || MySettings.getPatternEnable(mContext) == true) {
                                    downLayoutVisible();
                                } else {
                                    clearAll();
                                }
                                try {
                                    Intent in = getPackageManager().getLaunchIntentForPackage(Constants.getCalculatorPkg(mContext));
                                    startActivity(in);
                                } catch (Exception e) {
                                }

                            }
                        }, 500);
                    }
                });


                // The current screen timeout is only displayed when write-settings permission is
                // granted; tapping the row sets a new timeout from timeout_mode under the same
                // check.
                if (Constants.checkSystemWritePermission(IOSLockScreenSilky.this)) {
                    Constants.displayTimeout(mContext, screenTime_tv);
                }

                screenTime_rl.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (Constants.checkSystemWritePermission(IOSLockScreenSilky.this)) {
                            Constants.setTimeout(mContext, screenTime_tv, timeout_mode);
                        }
                    }
                });

                // The rotation tile starts in the off state and is redrawn from the real setting
                // only when permission allows it to be read and changed.
                setLottiViewState(rotate_iv, "mid", "end", R.drawable.rect_gray, R.color.white);
                if (Constants.checkSystemWritePermission(IOSLockScreenSilky.this)) {
                    if (Constants.isRotationOn(mContext)) {
                        setLottiViewState(rotate_iv, "start", "mid", R.drawable.rect_white, R.color.blue_bg_on);
                    } else {
                        setLottiViewState(rotate_iv, "mid", "end", R.drawable.rect_gray, R.color.white);
                    }
                }

                // With permission, isAutoRotateOn flips the rotation setting; without it, the
                // permission page opens, which also leaves the lock screen.
                rotate_iv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (Constants.checkSystemWritePermission(IOSLockScreenSilky.this)) {
                            isAutoRotateOn();
                        } else {
                            openWriteSettingPermissionScreen(getApplicationContext());
                        }
                    }
                });

                // Drawn off by default; with write permission, setDoNotDisturb then redraws it
                // from the real zen_mode.
                setLottiViewState(doNotDisturb_iv, "mid", "end", R.drawable.rect_gray, R.color.white);
                if (Constants.checkSystemWritePermission(IOSLockScreenSilky.this)) {
                    setDoNotDisturb();
                }

                doNotDisturb_iv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // The request direction comes from the cached flag; when policy access is
                        // granted, changeInterruptionFiler re-reads zen_mode, so the flag is
                        // refreshed after each change.
                        if (!doNotDisturb) {
                            changeInterruptionFiler(NotificationManager.INTERRUPTION_FILTER_NONE);
                            setLottiViewState(doNotDisturb_iv, "start", "mid", R.drawable.rect_white, R.color.blue_bg_on);
                        } else {
                            changeInterruptionFiler(NotificationManager.INTERRUPTION_FILTER_ALL);
                            setLottiViewState(doNotDisturb_iv, "mid", "end", R.drawable.rect_gray, R.color.white);
                        }
                    }
                });

                final Typeface typeface2 = Typeface.createFromAsset(getAssets(), "roboto_light.ttf");
                temp_text = view.findViewById(R.id.temp_text);
                temp_text.setTypeface(typeface2);
                weather_locatin = view.findViewById(R.id.weather_locatin);
                weather_locatin.setTypeface(typeface2);
                weather_icon = view.findViewById(R.id.weather_icon);
                weather_layout = view.findViewById(R.id.weather_layout);
                // Cached weather is reused if it was fetched at most 35 minutes ago. Formatting
                // and re-parsing the current time truncates it to whole seconds; e.g. a stored
                // time of 10:00:00 and a current time of 10:40:12 give 40 minutes, which triggers
                // weather(). A stored value that cannot be parsed raises a ParseException, which
                // is logged, and then nothing is shown.
                if (Constants.getWeaterEnable(mContext)) {
                    weather_layout.setVisibility(View.VISIBLE);
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Calendar cal = Calendar.getInstance();
                    try {
                        Date currenttime = formatter.parse(formatter.format(cal.getTime()));
                        Date compairetime = formatter.parse(Constants.getWeaterReload(mContext));
                        long diff=currenttime.getTime()-compairetime.getTime();
                        long diffMInute = TimeUnit.MILLISECONDS.toMinutes(diff);
                        Log.i("Duration",String.valueOf(diffMInute));
                        if (diffMInute>35) {
                            weather();
                        }else {
                            temp_text.setText(Constants.getweathertemp(mContext));
                            weather_locatin.setText(Constants.getweatherlocation(mContext));
                            String weaticon = Constants.getweathericon(mContext);
                            // Maps the cached icon code to a drawable set as the view's
                            // background; a code with no branch leaves the background unchanged.
                            if (weaticon.equals("01d")) {
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_sunny);
                            } else if (weaticon.equals("02d")) {
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_partly_cloudy);
                            } else if (weaticon.equals("03d") || weaticon.equals("03n")) {
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_cloudy);
                            } else if (weaticon.equals("04d") || weaticon.equals("04n")) {
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_smoky);
                            } else if (weaticon.equals("09d") || weaticon.equals("09n")) {
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_showers);
                            } else if (weaticon.equals("10d")) {
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_scattered_thunderstorms);
                            } else if (weaticon.equals("11d") || weaticon.equals("11n")) {
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_thunderstorms);
                            } else if (weaticon.equals("13d") || weaticon.equals("13n")) {
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_heavy_snow);
                            } else if (weaticon.equals("50d") || weaticon.equals("50n")) {
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_windy);
                            }
                            else if (weaticon.equals("01n")) {
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_partly_cloudy_night);
                            }
                            else if (weaticon.equals("02n")) {
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_mostly_cloudy_night);
                            }

                            else if (weaticon.equals("10n")) {
                                weather_icon.setBackgroundResource(R.drawable.weather_icon_drizzle);
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }

                // getEnable acts as a one-shot request: it forces a fetch whatever the cache age,
                // and is then cleared so later lock screens use the 35-minute rule again.
                if (Constants.getWeaterEnable(mContext) && Constants.getEnable(mContext)) {
                    weather_layout.setVisibility(View.VISIBLE);
                    weather();
                    Constants.setEnable(mContext, false);
                }

                BatteryInfo = (ImageView) view.findViewById(R.id.iv_batteryInfo);
                iv_simInfo1 = (ImageView) view.findViewById(R.id.iv_simInfo1);
                tv_time.setTypeface(typeface2);
                tv_date.setTypeface(typeface2);
                // When both lock types are enabled the pattern view is shown and the PIN keypad
                // stays hidden.
                if (MySettings.getPatternEnable(mContext)) {

                    view.findViewById(R.id.pattern_view).setVisibility(View.VISIBLE);
                } else if (MySettings.getPasscodeEnable(mContext)) {
                    pin_layout.setVisibility(View.VISIBLE);
                }
                // Sets up a 3 by 3 grid with white correct-state colour, visible path and haptic
                // feedback; completed patterns go to mPatternLockViewListener.
                mPatternLockView.setDotCount(3);
                mPatternLockView.setDotNormalSize((int) ResourceUtils.getDimensionInPx(mContext, R.dimen.pattern_lock_dot_size));
                mPatternLockView.setDotSelectedSize((int) ResourceUtils.getDimensionInPx(mContext, R.dimen.pattern_lock_dot_selected_size));
                mPatternLockView.setPathWidth((int) ResourceUtils.getDimensionInPx(mContext, R.dimen.pattern_lock_path_width));
                mPatternLockView.setAspectRatioEnabled(true);
                mPatternLockView.setAspectRatio(PatternLockView.AspectRatio.ASPECT_RATIO_HEIGHT_BIAS);
                mPatternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
                mPatternLockView.setDotAnimationDuration(150);
                mPatternLockView.setPathEndAnimationDuration(100);
                mPatternLockView.setCorrectStateColor(ResourceUtils.getColor(mContext, R.color.white));
                mPatternLockView.setInStealthMode(false);
                mPatternLockView.setTactileFeedbackEnabled(true);
                mPatternLockView.setInputEnabled(true);
                mPatternLockView.addPatternLockListener(mPatternLockViewListener);

                // All ten digit keys share this activity's onClick, which tells them apart by view
                // id.
                lnum1.setOnClickListener(IOSLockScreenSilky.this);
                lnum2.setOnClickListener(IOSLockScreenSilky.this);
                lnum3.setOnClickListener(IOSLockScreenSilky.this);
                lnum4.setOnClickListener(IOSLockScreenSilky.this);
                lnum5.setOnClickListener(IOSLockScreenSilky.this);
                lnum6.setOnClickListener(IOSLockScreenSilky.this);
                lnum7.setOnClickListener(IOSLockScreenSilky.this);
                lnum8.setOnClickListener(IOSLockScreenSilky.this);
                lnum9.setOnClickListener(IOSLockScreenSilky.this);
                lnum0.setOnClickListener(IOSLockScreenSilky.this);
                // Clears the whole entry rather than just the last digit, then empties all dots.
                txt_delete.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        passcode = "";
                        FeelDot(passcode);
                        vibratePhone(50);
                    }
                });
                // Returns from the PIN/pattern layer to the top layer: it restores the unblurred
                // background, clears the entry and sets onlyOne back so the next rightward swipe
                // works again.
                txt_cancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        main_bg.setImageBitmap(bitmap);
                        passcode = "";
                        FeelDot(passcode);
                        // The class name is needed here because the click parameter named view
                        // hides the static field.
                        IOSLockScreenSilky.view.findViewById(R.id.topView).setVisibility(View.VISIBLE);
                        IOSLockScreenSilky.view.findViewById(R.id.downView).setVisibility(View.GONE);
                        onlyOne = true;
                    }
                });

                // Leaves the lock screen, then opens the battery usage screen; a missing activity
                // is ignored.
                BatteryInfo.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (MySettings.getPasscodeEnable(mContext) == true || MySettings.getPatternEnable(mContext) == true) {
                            downLayoutVisible();
                        } else {
                            clearAll();
                        }
                        try {
                            Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                            IOSLockScreenSilky.this.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                });

                // The icon flips straight away from mBoolean, then a headset-hook key press is
                // sent, which media players treat as play/pause.
                view.findViewById(R.id.play_iv).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (mBoolean) {
                            play_iv.setImageResource(R.drawable.play);
                            mBoolean = false;
                        } else {
                            play_iv.setImageResource(R.drawable.pause);
                            mBoolean = true;
                        }

                        mediaFunciton(KeyEvent.KEYCODE_HEADSETHOOK);

                    }
                });

                view.findViewById(R.id.prev_iv).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        mediaFunciton(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                    }
                });
                view.findViewById(R.id.next_iv).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        mediaFunciton(KeyEvent.KEYCODE_MEDIA_NEXT);
                    }
                });

                // The same filter feeds mInfoReceiver; ACTION_BATTERY_CHANGED is a sticky
                // broadcast, so the current battery state arrives as soon as the receiver is
                // registered.
                filter = new IntentFilter();
                filter.addAction(Intent.ACTION_BATTERY_CHANGED);
                filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
                filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
                filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
                filter.addAction(Intent.ACTION_TIME_TICK);
                filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
                filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED");

                registerReceiver(mInfoReceiver, filter);
                // Registration alone does not deliver most of these states, so each tile and the
                // clock are drawn once here from the current system values.
                isAirplaneModeOn();
                setDragListeners();
                setTime();
                isBluetoothOn();
                wifiLevel();
                mobilecheack();
                gpsstate();
                isFlashOn();

                // MyPhoneStateListener draws signal strength changes into the SIM icon; onDestroy
                // stops the listener with LISTEN_NONE.
                mPhoneStatelistener = new MyPhoneStateListener();
                mPhoneStatelistener.setImageView(iv_simInfo1);
                TelephonyManager telephoneManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                if (telephoneManager != null) {
                    telephoneManager.listen(mPhoneStatelistener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

                    try {
                        telephoneManager.getNetworkOperatorName();
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }

                }
                lv_notifications = (SwipeMenuListView) view.findViewById(R.id.lv_notifications);
                // Registered on the local broadcast manager, so only broadcasts sent inside this
                // app reach onNotice; onDestroy unregisters it.
                LocalBroadcastManager.getInstance(mContext).registerReceiver(onNotice, new IntentFilter("Msg"));
                notificationAdapter = new CustomNotificationAdapter(mContext, notificationList);
                lv_notifications.setAdapter(notificationAdapter);
                // Only rightward swipes are handled; a completed swipe removes that row.
                lv_notifications.setSwipeDirection(SwipeMenuListView.DIRECTION_RIGHT);

                lv_notifications.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
                    @Override
                    public void onSwipeStart(int position) {
                        // swipe start
                    }

                    @Override
                    public void onSwipeEnd(int position) {
                        // swipe end
                        if (position >= 0 && position < notificationList.size()) {
                            notificationList.remove(position);
                            notificationAdapter.notifyDataSetChanged();
                        }
                    }
                });

                lv_notifications.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The lock screen is left before the notification's pending intent is
                        // sent, so the target screen is not hidden behind the overlay.
                        if (MySettings.getPasscodeEnable(mContext) == true || MySettings.getPatternEnable(mContext) == true) {
                            downLayoutVisible();
                        } else {
                            clearAll();
                        }
                        try {
                            if (notificationList.get(position).pendingIntent != null) {
                                PendingIntent pendingIntent = notificationList.get(position).pendingIntent;
                                pendingIntent.send();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                });


            }
        });

    }

    /**
     * Toggles the torch and then redraws the flash tile. Below API 23 it uses the legacy camera:
     * switching on opens the camera, sets FLASH_MODE_TORCH and starts the preview, and any failure
     * releases it with the flag false; switching off sets the smallest preview and picture sizes,
     * turns the flash off, stops the preview and releases the camera. From API 23 it calls
     * CameraManager.setTorchMode on mCameraId, and torchCallback also keeps the flag in step with
     * torch changes made elsewhere.
     */
    private void turnFlashOnOff() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (!isFlashOn) {

                acquireCamera(surfaceHolder);
                try {
                    params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);

                    cam.setParameters(params);
                    cam.startPreview();
                    isFlashOn = true;
                } catch (Exception e) {
                    isFlashOn = false;
                    releaseCamera();
                }

            } else {


                // With no camera held the torch cannot be on, so only the flag is cleared.
                if (cam != null) {

                    try {

                        params = cam.getParameters();
                        Camera.Size previewSize = getSmallestPreviewSize(params);
                        Camera.Size pictureSize = getSmallestPictureSize(params);
                        if (previewSize != null && pictureSize != null) {
                            params.setPreviewSize(previewSize.width, previewSize.height);
                            params.setPictureSize(pictureSize.width, pictureSize.height);
                            params.setPictureFormat(ImageFormat.JPEG);
                        }
                        params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        cam.setParameters(params);
                        cam.stopPreview();
                        isFlashOn = false;
                        releaseCamera();
                    } catch (Exception e) {
                        releaseCamera();
                        isFlashOn = false;
                    }

                } else {
                    isFlashOn = false;
                }
            }
        } else {
            try {
                if (!isFlashOn) {
                    mCameraManager.setTorchMode(mCameraId, true);
                    isFlashOn = true;
                } else {
                    mCameraManager.setTorchMode(mCameraId, false);
                    isFlashOn = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        isFlashOn();
    }

    /**
     * Vibrates for the given number of milliseconds only when vibration is enabled in MySettings.
     */
    private void vibratePhone(int vivreate) {
        if (MySettings.getVibrate(mContext)) {
            vibrator.vibrate(vivreate);  //vibrating
        }
    }

    /**
     * While charging or full, only the charging icon is shown. Otherwise it removes list entries
     * from the packages "android" and "com.android.systemui" and then draws the level icon through
     * levels. Each inner pass removes at most one matching entry and breaks, and the outer loop
     * runs as many passes as the list had entries; e.g. three such entries among five are removed
     * in the first three passes.
     */
    public void batteryInfo(Intent intent) {
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
        if (isCharging == true) {
            BatteryInfo.setImageResource(R.drawable.charging);
        } else {


            int mnitifysize = notificationList.size();
            for (int i = 0; i < mnitifysize; i++) {
                for (int j = 0; j < notificationList.size(); j++) {

                    if (notificationList.get(j).pack.equals("android") || notificationList.get(j).pack.equals("com.android.systemui")) {
                        notificationList.remove(j);
                        break;
                    }
                }
            }

            // notificationAdapter is created in task(), and the sticky battery broadcast can
            // arrive before that point, so a null adapter is skipped.
            if (notificationAdapter != null) {
                notificationAdapter.notifyDataSetChanged();
            }

            levels();
        }

    }

    /**
     * Sets the system interruption filter when the app has notification policy access, then
     * redraws the tile from zen_mode. Without access, it leaves the lock screen and opens the
     * policy access settings. Below API 23 it does nothing.
     */
    protected void changeInterruptionFiler(int interruptionFiler) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mNotificationManager.isNotificationPolicyAccessGranted()) {

                mNotificationManager.setInterruptionFilter(interruptionFiler);
                setDoNotDisturb();
            } else {
                if (MySettings.getPasscodeEnable(mContext) == true || MySettings.getPatternEnable(mContext) == true) {
                    downLayoutVisible();
                } else {
                    clearAll();
                }
                startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
            }
        }

    }

    /**
     * Unlocks: it optionally plays the unlock sound, fades out whichever layers are visible,
     * clears the demo flag, removes the overlay and finishes the activity. The view must currently
     * be attached to mWindowManager, since removeView throws for a view that is not.
     */
    public void clearAll() {

        if (MySettings.getSound(mContext)){
            MediaPlayer player = MediaPlayer.create(mContext , R.raw.screen_sound);
            player.start();
            // The player is released when the sound finishes, so each unlock frees its own
            // MediaPlayer.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Now that the sound file has finished playing, release the media player resources.
                    mediaPlayer.release();
                }
            });
        }
        // Reloads the shared animation field as a fade-out; downLayoutVisible later uses whatever
        // this field holds.
        animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.fad_out);
        if (view.findViewById(R.id.topView).getVisibility() == View.VISIBLE) {
            view.findViewById(R.id.topView).startAnimation(animation);
        }
        if (view.findViewById(R.id.downView).getVisibility() == View.VISIBLE) {
            view.findViewById(R.id.downView).startAnimation(animation);
        }
        MySettings.setDemo(mContext, false);
        mWindowManager.removeView(view);
        finish();
    }

    /**
     * Shows the PIN/pattern layer with the animation currently in the animation field. Above API
     * 21 it shows a blurred copy of the background, made by BlurBuilder.blur; the original bitmap
     * stays intact so the cancel button can restore it.
     */
    public void downLayoutVisible() {
        view.findViewById(R.id.downView).setVisibility(View.VISIBLE);
        view.findViewById(R.id.downView).startAnimation(animation);
        if (Build.VERSION.SDK_INT > 21) {
            try {
                Bitmap one = BlurBuilder.blur(mContext, bitmap.copy(Bitmap.Config.ARGB_8888, false));
                main_bg.setImageBitmap(one);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns 0 (manual) when the mode cannot be read, so setBrightness then leaves the mode
     * alone.
     */
    protected int getBrightMode() {
        int mode = 0;
        try {
            mode = android.provider.Settings.System.getInt(getContentResolver(),
                    android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Exception e) {
            Log.d("tag", e.toString());
        }
        return mode;
    }

    /**
     * Works out the brightness slider's range. Two manufacturers named in the check get 255. Other
     * devices on API 29 and later, except models with the checked prefix, get 1023. The rest read
     * config_screenBrightnessSettingMaximum from the framework and keep 255 if the lookup fails.
     * The minimum comes from config_screenBrightnessSettingMinimum, or 0.
     */
    public void getMaxMinBrightness() {
        int maxBrightnessLevel = 255;
        if (Build.MANUFACTURER.equalsIgnoreCase("oneplus") || Build.MANUFACTURER.equalsIgnoreCase("sony")) {
            maxBrightnessLevel = 255;
        } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && !Build.MODEL.startsWith("IN20")) {
            maxBrightnessLevel = 1023;
        } else {
            try {
                maxBrightnessLevel = Resources.getSystem().getInteger(getResIDWithName("integer", "config_screenBrightnessSettingMaximum"));
            } catch (Exception e) {
            }
        }
        maxBrightness = maxBrightnessLevel;
        try {
            minBrightness = Resources.getSystem().getInteger(getResIDWithName("integer", "config_screenBrightnessSettingMinimum"));
        } catch (Exception e) {
            minBrightness = 0;
        }
    }

    /**
     * Draws the location tile on when the GPS provider is enabled and off otherwise; network-based
     * location alone counts as off.
     */
    public void gpsstate() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);

        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            setLottiViewState(location_iv, "start", "mid", R.drawable.rect_white, R.color.blue_bg_on);
        } else {

            setLottiViewState(location_iv, "mid", "end", R.drawable.rect_gray, R.color.white);
        }
    }

    /**
     * val is 1 when the airplane setting is non-zero and null otherwise, so a null val means
     * airplane mode is off.
     */
    public void isAirplaneModeOn() {
        Integer val = Settings.Global.getInt(
                getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0 ? 1 : null;
        if (val != null) {

            setLottiViewState(airplane_iv, "start", "mid", R.drawable.circle_orange, R.color.white);
        } else {
            setLottiViewState(airplane_iv, "mid", "end", R.drawable.circle_gray, R.color.white);

        }
    }

    /**
     * Reads the current accelerometer rotation setting and writes the opposite through
     * Constants.setAutoOrientationEnabled, drawing the tile to match; e.g. a setting of 0 enables
     * rotation and draws the tile on.
     */
    public void isAutoRotateOn() {

        int rotationSetting = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);

        if (rotationSetting == 1) {
            isRotationOn = true;
        } else {
            isRotationOn = false;
        }

        if (!isRotationOn) {
            Constants.setAutoOrientationEnabled(mContext, true);
            setLottiViewState(rotate_iv, "start", "mid", R.drawable.rect_white, R.color.blue_bg_on);
        } else {
            Constants.setAutoOrientationEnabled(mContext, false);
            setLottiViewState(rotate_iv, "mid", "end", R.drawable.rect_gray, R.color.white);
        }
    }

    /**
     * Calls the connectivity manager's getMobileDataEnabled method through reflection; any
     * failure, such as the method being absent, leaves the result false.
     */
    public boolean isMobileDataEnable() {
        ConnectivityManager mgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        boolean mobileDataEnabled = false; // Assume disabled
        try {
            Class cmClass = Class.forName(mgr.getClass().getName());
            Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true); // Make the method callable
            // get the setting for "mobile data"
            mobileDataEnabled = (Boolean) method.invoke(mgr);
        } catch (Exception e) {
        }
        return mobileDataEnabled;
    }

    /**
     * Maps EXTRA_LEVEL from RecIntent straight to one of five icons, treating it as a percentage:
     * below 20, 20 to 44, 45 to 64, 65 to 89 and 90 to 100; e.g. 44 shows level two and 45 shows
     * level three. Values above 100 change nothing.
     */
    public void levels() {
        int percent = this.RecIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

        if (percent < 20) {
            BatteryInfo.setImageResource(R.drawable.battery_level_one);
        } else if (percent >= 20 && percent < 45) {
            BatteryInfo.setImageResource(R.drawable.battery_level_two);
        } else if (percent >= 45 && percent < 65) {
            BatteryInfo.setImageResource(R.drawable.battery_level_three);
        } else if (percent >= 65 && percent < 90) {
            BatteryInfo.setImageResource(R.drawable.battery_level_four);
        } else if (percent >= 90 && percent <= 100) {
            BatteryInfo.setImageResource(R.drawable.battery_full);
        }
    }

    /**
     * Leaves the lock screen, then opens the wireless settings screen; a missing activity is only
     * logged.
     */
    public void modifyAirplanemode() {

        if (MySettings.getPasscodeEnable(mContext) == true || MySettings.getPatternEnable(mContext) == true) {
            downLayoutVisible();
        } else {
            clearAll();
        }
        try {
            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("exception", "" + e);
        }
    }

    /**
     * Connects to the media session on first use, when notification listener access exists. It
     * then sends a key-down event (action 0) and a key-up event (action 1) for the given key code,
     * which the player treats as one button press. Without a controller nothing is sent.
     */
    void mediaFunciton(int i) {
        if (enabledNotificationListeners() && mMediaController == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            InitPlayer();
        }

        if (mMediaController != null) {
            long eventTime = SystemClock.uptimeMillis();
            this.mMediaController.dispatchMediaButtonEvent(new KeyEvent(eventTime, eventTime, 0, i, 0));
            eventTime = SystemClock.uptimeMillis();
            this.mMediaController.dispatchMediaButtonEvent(new KeyEvent(eventTime, eventTime, 1, i, 0));
        }
    }

    /**
     * Appends the tapped digit and updates the dots. Only entries of four characters or fewer
     * reach FeelDot, which checks the code at four and resets it on a mismatch; longer entries are
     * never checked, but every tap still vibrates for 20 ms.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.lnum1:
                passcode = passcode + "1";
                break;
            case R.id.lnum2:
                passcode = passcode + "2";
                break;
            case R.id.lnum3:
                passcode = passcode + "3";
                break;
            case R.id.lnum4:
                passcode = passcode + "4";
                break;
            case R.id.lnum5:
                passcode = passcode + "5";
                break;
            case R.id.lnum6:
                passcode = passcode + "6";
                break;
            case R.id.lnum7:
                passcode = passcode + "7";
                break;
            case R.id.lnum8:
                passcode = passcode + "8";
                break;
            case R.id.lnum9:
                passcode = passcode + "9";
                break;
            case R.id.lnum0:
                passcode = passcode + "0";
                break;
        }
        if (passcode.length() <= 4) {

            FeelDot(passcode.trim());
        }
        vibratePhone(20);
    }

    /**
     * The order matters: view is inflated before anything looks it up, mContext is set before
     * task() uses it, maxBrightness is computed before task() builds the slider, and the overlay
     * is added right after bgTask starts its background work.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefManager = new PrefManager(this);
        view = (RelativeLayout) View.inflate(this, R.layout.lock_screen, null);
        main_bg = view.findViewById(R.id.main_bg);
        mContext = this;

        // Converts the 100 dp threshold to pixels once, so onTouch compares it directly against
        // raw touch coordinates.
        offset = convertDpToPixel(offset, this);

        boolean isFlashAvailable = hasCameraFlash(mContext);

        if (isFlashAvailable) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mCameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
                try {
                    // The first camera id is used for the torch; if the list cannot be read,
                    // mCameraId stays null and later torch calls fail inside turnFlashOnOff's
                    // catch.
                    mCameraId = mCameraManager.getCameraIdList()[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                torchCallback = new CameraManager.TorchCallback() {
                    @Override
                    public void onTorchModeChanged(String cameraId, boolean enabled) {
                        super.onTorchModeChanged(cameraId, enabled);
                        // Keeps isFlashOn in step when the torch is switched by anything else,
                        // such as the system quick settings.
                        isFlashOn = enabled;
                    }
                };
                mCameraManager.registerTorchCallback(torchCallback, null);
            }
        }

        getMaxMinBrightness();

        // The background is read from the app-private "imageDir" directory under the name in
        // backgroundImageName, and the bundled drawable is used when that file is absent or
        // unreadable.
        File directory = mContext.getDir("imageDir", Context.MODE_PRIVATE);
        File bPath = new File(directory, getString(R.string.backgroundImageName));
        if (bPath.exists() && bPath.canRead()) {
            try (FileInputStream bgStream = new FileInputStream(bPath)) {
                bitmap = BitmapFactory.decodeStream(bgStream);
            } catch (FileNotFoundException e) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xiaomi_bg);
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            main_bg.setImageBitmap(bitmap);
        } else {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xiaomi_bg);
            main_bg.setImageBitmap(bitmap);
        }
        new bgTask().execute();
        mWindowAddView();

    }

    /**
     * Releases everything task() and onCreate acquired: the legacy camera, the background bitmap,
     * both receivers, the media session listener, the phone state listener and the torch callback.
     * The receivers are unregistered inside a catch for IllegalArgumentException, which covers the
     * case where task() never got as far as registering them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cam != null) {
            this.cam.stopPreview();
            this.cam.setPreviewCallback(null);
            this.cam.release();
            this.cam = null;
        }
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
        try {
            if (mInfoReceiver != null) {
                unregisterReceiver(mInfoReceiver);
            }
            LocalBroadcastManager.getInstance(this).unregisterReceiver(onNotice);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mMediaSessionManager != null && mOnActiveSessionsChangedListener != null) {
            mMediaSessionManager.removeOnActiveSessionsChangedListener(mOnActiveSessionsChangedListener);
        }
        if (mPhoneStatelistener != null) {
            TelephonyManager telephoneManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (telephoneManager != null) {
                telephoneManager.listen(mPhoneStatelistener, PhoneStateListener.LISTEN_NONE);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mCameraManager != null && torchCallback != null) {
            mCameraManager.unregisterTorchCallback(torchCallback);
        }
    }

    /**
     * An incoming or active call (state RINGING or OFFHOOK in the extras) removes the overlay and
     * finishes, so the call screen is not covered.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Bundle extras = intent.getExtras();
        String state = "";
        if (extras != null) {
            state = extras.getString(TelephonyManager.EXTRA_STATE);

            if (state != null) {

                if (state.equals(TelephonyManager.EXTRA_STATE_RINGING) || state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                    mWindowManager.removeView(view);
                    finish();
                }
            }

        }
    }

    /**
     * Reads swipes from touch-down to each move: rightward travel beyond offset unlocks or shows
     * the PIN/pattern layer, upward travel opens the control panel, downward travel closes it. The
     * rightward check comes first, so a diagonal swipe that passes both thresholds is handled as
     * rightward. Example with offset 300 px: down at (100, 900), move to (450, 880), 350 > 300, so
     * the lock action runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x1 = event.getX();
                y1 = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                x2 = event.getX();
                y2 = event.getY();

                if (x2 - x1 > offset) {
                    // onlyOne stops every later move event of the same swipe from unlocking again
                    // or replaying the layer animation.
                    if (onlyOne) {

                        if (MySettings.getPasscodeEnable(mContext) || MySettings.getPatternEnable(mContext)) {
                            downLayoutVisible();
                        } else {
                            if (MySettings.getVibrate(mContext)) {
                                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                                vibrator.vibrate(50);  //vibrating
                            }

                            clearAll();
                        }

                        onlyOne = false;
                    }

                } else if (y1 - y2 > offset) {

                    // The play icon is synced when the panel opens, and the media session is
                    // connected only while music is actually playing.
                    mBoolean = isMusicActive();
                    if (mBoolean) {
                        InitPlayer();
                        if (mBoolean) {
                            play_iv.setImageResource(R.drawable.pause);
                        } else {
                            play_iv.setImageResource(R.drawable.play);
                        }
                    }

                    content.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.cam_phone_ll).setVisibility(View.GONE);
                    try {
                        // The blur works on a copy, so bitmap stays unblurred for the downward
                        // swipe to restore.
                        Bitmap one = BlurBuilder.blur(mContext, bitmap.copy(Bitmap.Config.ARGB_8888, false));
                        main_bg.setImageBitmap(one);
                    } catch (Exception e) {
                    }
                    content.setAnimation(outFromBottomAnimation());
                    mobilecheack();

                } else if ((y2 - y1) > offset) {

                    content.setVisibility(View.GONE);
                    view.findViewById(R.id.cam_phone_ll).setVisibility(View.VISIBLE);
                    main_bg.setImageBitmap(bitmap);
                    content.setAnimation(outToBottomAnimation());
                    mobilecheack();

                }
                break;
        }


        // Every event is consumed, so touches on these areas never reach the views behind them.
        return true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Keeps the current holder so acquireCamera binds the legacy preview to a live surface.
        this.surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The legacy torch camera cannot keep its preview without a surface, so it is released
        // when the surface goes away.
        releaseCamera();
    }

    /**
     * Fetches current weather for the given coordinates through the app's shared Volley queue and
     * caches it in Constants. On success it saves the fetch time first, then the temperature, a
     * place name (geocoded sublocality, else locality, else the name from the API) and the icon
     * code, and shows the temperature, the API's place name and the matching icon. On error the
     * cached values are shown instead.
     */
    public void syncData(final double lat, final double longi) {

        // The URL passes through ServerConfig.url before it is used for the request.
        String url = com.talvelor.utils.ServerConfig.url("http://api.openweathermap.org/data/2.5/weather?lat=" + lat + "&lon=" + longi + "&appid=YOUR_OPENWEATHERMAP_API_KEY");

        Response.Listener<String> res = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                int param = 5;
                try {
                    // The fetch time is stored before parsing, so even a response that fails below
                    // counts as fresh for the next 35 minutes of the staleness check in task().
                    Constants.setWeaterReload(mContext, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
                    SimpleDateFormat sdf = new SimpleDateFormat("h:mm");
                    Calendar cal = Calendar.getInstance();
                    int day = cal.get(Calendar.DAY_OF_MONTH);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("MMMM");
                    String MonthName = sdf1.format(Calendar.getInstance().getTime());
                    WeatherData weatherDataObj = new Gson().fromJson(response, WeatherData.class);
                    // The API reports Kelvin by default; subtracting 273 and truncating gives
                    // whole degrees Celsius, e.g. 295.8 becomes 22.8 and then "22°C".
                    String temp = (int) ((Float.parseFloat(weatherDataObj.getMain().getTemp()) - 273) * 1) + "°C";

                    Geocoder gcd = new Geocoder(mContext, Locale.getDefault());
                    List<Address> addresses = gcd.getFromLocation(lat, longi, 1);


                    // The geocoded name is only stored; the label below shows the name from the
                    // API response.
                    if (addresses != null && addresses.size() > 0) {
                        String city = addresses.get(0).getLocality();
                        String sublocality = addresses.get(0).getSubLocality();
                        if (sublocality != null) {
                            Constants.setweatherlocation(mContext, sublocality);

                        } else {
                            Constants.setweatherlocation(mContext, city);

                        }
                    } else {
                        Constants.setweatherlocation(mContext, weatherDataObj.getName());
                    }
                    Constants.setweathertemp(mContext, temp);
                    Constants.setweathericon(mContext, ((WeatherDetail) weatherDataObj.getWeather().get(0)).getIcon());
                    temp_text.setText(temp);
                    weather_locatin.setText(weatherDataObj.getName());
                    String weaticon = Constants.getweathericon(mContext);
                    // Turns the icon code into an index and the index into a drawable; several
                    // codes share a drawable, and an unknown code gives -1, which leaves the icon
                    // unchanged.
                    switch (weaticon) {
                        case "01d":
                            param = 0;
                            break;
                        case "02d":
                            param = 1;
                            break;
                        case "03d":
                            param = 2;
                            break;
                        case "03n":
                            param = 3;
                            break;
                        case "04d":
                            param = 4;
                            break;
                        case "04n":
                            param = 5;
                            break;
                        case "09d":
                            param = 6;
                            break;
                        case "09n":
                            param = 7;
                            break;
                        case "10d":
                            param = 8;
                            break;
                        case "11d":
                            param = 9;
                            break;
                        case "11n":
                            param = 10;
                            break;
                        case "13d":
                        case "13n":
                            param = 11;
                            break;
                        case "50n":
                            param = 12;
                            break;
                        case "50d":
                            param = 13;
                            break;
                        case "01n":
                            param = 14;
                            break;
                        case "02n":
                            param = 15;
                            break;
                        case "10n":
                            param = 16;
                            break;
                        default:
                            param = -1;
                            break;
                    }
                    switch (param) {
                        case 0:
                            weather_icon.setImageResource(R.drawable.weather_icon_sunny);
                            break;
                        case 1:
                            weather_icon.setImageResource(R.drawable.weather_icon_partly_cloudy);
                            break;
                        case 2:
                            weather_icon.setImageResource(R.drawable.weather_icon_cloudy);
                            break;
                        case 3:
                            weather_icon.setImageResource(R.drawable.weather_icon_cloudy);
                            break;
                        case 4:
                            weather_icon.setImageResource(R.drawable.weather_icon_smoky);
                            break;
                        case 5:
                            weather_icon.setImageResource(R.drawable.weather_icon_smoky);
                            break;
                        case 6:
                            weather_icon.setImageResource(R.drawable.weather_icon_showers);
                            break;
                        case 7:
                            weather_icon.setImageResource(R.drawable.weather_icon_showers);
                            break;
                        case 8:
                            weather_icon.setImageResource(R.drawable.weather_icon_scattered_thunderstorms);
                            break;
                        case 9:
                            weather_icon.setImageResource(R.drawable.weather_icon_thunderstorms);
                            break;
                        case 10:
                            weather_icon.setImageResource(R.drawable.weather_icon_thunderstorms);
                            break;
                        case 11:
                            weather_icon.setImageResource(R.drawable.weather_icon_heavy_snow);
                            break;
                        case 12:
                            weather_icon.setImageResource(R.drawable.weather_icon_windy);
                            break;
                        case 13:
                            weather_icon.setImageResource(R.drawable.weather_icon_windy);
                            break;
                        case 14:
                            weather_icon.setImageResource(R.drawable.weather_icon_partly_cloudy_night);
                            break;
                        case 15:
                            weather_icon.setImageResource(R.drawable.weather_icon_mostly_cloudy_night);
                            break;
                        case 16:
                            weather_icon.setImageResource(R.drawable.weather_icon_drizzle);
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                // fall back to the last stored weather
                temp_text.setText(Constants.getweathertemp(mContext));
                weather_locatin.setText(Constants.getweatherlocation(mContext));
                String weaticon = Constants.getweathericon(mContext);
                // Mirrors the success mapping, so a failed request still shows the last cached
                // icon; an unknown or empty code leaves the icon as it was.
                switch (weaticon) {
                    case "01d":
                        weather_icon.setImageResource(R.drawable.weather_icon_sunny);
                        break;
                    case "01n":
                        weather_icon.setImageResource(R.drawable.weather_icon_partly_cloudy_night);
                        break;
                    case "02d":
                        weather_icon.setImageResource(R.drawable.weather_icon_partly_cloudy);
                        break;
                    case "02n":
                        weather_icon.setImageResource(R.drawable.weather_icon_mostly_cloudy_night);
                        break;
                    case "03d":
                        weather_icon.setImageResource(R.drawable.weather_icon_cloudy);
                        break;
                    case "03n":
                        weather_icon.setImageResource(R.drawable.weather_icon_cloudy);
                        break;
                    case "04d":
                        weather_icon.setImageResource(R.drawable.weather_icon_smoky);
                        break;
                    case "04n":
                        weather_icon.setImageResource(R.drawable.weather_icon_smoky);
                        break;
                    case "09d":
                        weather_icon.setImageResource(R.drawable.weather_icon_showers);
                        break;
                    case "09n":
                        weather_icon.setImageResource(R.drawable.weather_icon_showers);
                        break;
                    case "10d":
                        weather_icon.setImageResource(R.drawable.weather_icon_scattered_thunderstorms);
                        break;
                    case "10n":
                        weather_icon.setImageResource(R.drawable.weather_icon_drizzle);
                        break;
                    case "11d":
                        weather_icon.setImageResource(R.drawable.weather_icon_thunderstorms);
                        break;
                    case "11n":
                        weather_icon.setImageResource(R.drawable.weather_icon_thunderstorms);
                        break;
                    case "13d":
                    case "13n":
                        weather_icon.setImageResource(R.drawable.weather_icon_heavy_snow);
                        break;
                    case "50n":
                        weather_icon.setImageResource(R.drawable.weather_icon_windy);
                        break;
                    case "50d":
                        weather_icon.setImageResource(R.drawable.weather_icon_windy);
                        break;
                }
            }
        };

        StringRequest myReq = new StringRequest(Request.Method.GET,
                url, res, errorListener);
        // Each attempt times out after 10 seconds, with up to 2 retries using Volley's default
        // backoff multiplier.
        myReq.setRetryPolicy(new DefaultRetryPolicy(10000, 2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        LauncherApp.getInstance().getDownloader().add(myReq);

    }

    /**
     * Creates the GPS tracker the first time and refreshes its location on later calls, then waits
     * 2 seconds to give it time to get a fix. If no location is available then, nothing is fetched
     * and the cached weather stays on screen.
     */
    public void weather() {

        if (gps == null) {
            gps = new GPSTracker(this);
        } else {
            gps.getLocation();
        }

        Handler uiHandler = new Handler();
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (gps.canGetLocation()) {
                    syncData(gps.getLatitude(), gps.getLongitude());
                }
            }
        }, 2000);
    }

    /**
     * Converts the connection's RSSI into one of four levels, 0 to 3, and shows the matching Wi-Fi
     * icon; e.g. level 2 shows wifi_level_three.
     */
    public void wifiLevel() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int linkSpeed = wifiManager.getConnectionInfo().getRssi();
        int numberOfLevels = 4;

        int level = WifiManager.calculateSignalLevel(linkSpeed, numberOfLevels);
        Log.i("Level", String.valueOf(level));

        if (level == 0) {
            iv_wifiInfo.setImageResource(R.drawable.wifi_level_one);
        } else if (level == 1) {
            iv_wifiInfo.setImageResource(R.drawable.wifi_level_two);
        } else if (level == 2) {
            iv_wifiInfo.setImageResource(R.drawable.wifi_level_three);
        } else if (level == 3) {
            iv_wifiInfo.setImageResource(R.drawable.wifi_level_full);
        }

    }

    /**
     * Runs task() off the UI thread; the view changes inside it are posted back to the UI thread,
     * and the pre- and post-execute hooks only call super.
     */
    private class bgTask extends AsyncTask {
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Object doInBackground(Object[] objArr) {
            task();
            return null;
        }

        protected void onPostExecute(Object obj) {
            super.onPostExecute(obj);
        }
    }


    /**
     * Redraws the title and artwork whenever the followed session's metadata changes; the playback
     * state value is read and then discarded, and session destruction is left to the superclass.
     */
    class MyCallback extends MediaController.Callback {

        public final void onMetadataChanged(MediaMetadata mediaMetadata) {
            setMediaMetadataToView(mediaMetadata);
        }

        public final void onPlaybackStateChanged(PlaybackState playbackState) {
            Integer.valueOf(playbackState.getState());
        }

        public final void onSessionDestroyed() {
            super.onSessionDestroyed();
        }
    }

    /**
     * Replaces the controller list and picks the playing session again whenever the set of active
     * media sessions changes.
     */
    class mOnActiveSessionsChangedListener implements MediaSessionManager.OnActiveSessionsChangedListener {
        mOnActiveSessionsChangedListener() {
        }

        public final void onActiveSessionsChanged(List<MediaController> list) {
            synchronized (this) {
                mMediaControllerList = list;
                musicDetail();
            }
        }
    }

    /**
     * Handles message 1 by setting mBoolean to the opposite of whether music is playing, and
     * showing the play icon when it is set and the pause icon otherwise.
     */
    class mHandler extends Handler {
        AudioManager audioManager;

        private mHandler(AudioManager audioManager) {
            this.audioManager = audioManager;
        }

        public final void handleMessage(Message message) {
            if (message.what == 1) {
                mBoolean = !this.audioManager.isMusicActive();
                if (mBoolean) {
                    play_iv.setImageResource(R.drawable.play);
                } else {
                    play_iv.setImageResource(R.drawable.pause);
                }

            }
        }
    }


}
