/*
 * Runs an accessibility service that draws a full-height overlay window holding a custom lock
 * screen and control center, and keeps its wallpapers, notification lists and status-bar icons
 * current. onServiceConnected registers a settings observer and posts a LockRunnable one second
 * later, while initStatusBarWindow inflates the overlay, wires the notification lists and
 * registers broadcast receivers and phone-signal listeners. setPanelVisible switches the window
 * flags and shows or hides the lock screen. On touch release, toggleLockPanel either raises the
 * PIN or pattern panel through showDownPanel or dismisses through hideControlCenter, both running
 * the unlockScatter animation that prepareScatter builds. Shared fields hold this state between
 * calls: the static instance, the bitmap caches keyed by file metadata, and the scatter followers.
 * onDestroy undoes the registrations.
 */
package com.talvelor.services;

import android.accessibilityservice.AccessibilityService;
import android.animation.LayoutTransition;
import android.animation.ValueAnimator;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.talvelor.depth.DepthWallpaper;
import com.talvelor.depth.DepthWallpaperHelper;
import com.talvelor.depth.DepthWallpaperView;
import com.talvelor.motion.MotionStage;
import com.talvelor.reciver.LockScreenReceiver;
import com.talvelor.utils.LockUtils;
import com.talvelor.views.CustomRecyclerView;
import com.talvelor.views.ListBounce;
import com.talvelor.views.LockScreenView;
import com.talvelor.views.MyViewPager;
import com.talvelor.views.StatusBarParentView;
import com.talvelor.views.UnlockScatter;
import com.rd.PageIndicatorView;
import com.silky.studio.os13.lock.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import unnamed.AccessibilityInit;
import unnamed.AnimationEndAction;
import unnamed.AppUtils;
import unnamed.BackgroundJob;
import unnamed.BitmapUtils;
import unnamed.BounceLayoutManager;
import unnamed.BounceRunnable;
import unnamed.Checks;
import unnamed.ColorUtils;
import unnamed.ColorValueCallback;
import unnamed.ControlCenterHelper;
import unnamed.ControlPagerAdapter;
import unnamed.DialogPurchaseCallback;
import unnamed.DragHelper;
import unnamed.ClickHandler;
import unnamed.FadeOutEndAction;
import unnamed.HolderWrapper;
import unnamed.InsetsHolder;
import unnamed.Interpolators;
import unnamed.ItemTouchHelperAttacher;
import unnamed.LocalBroadcastHelper;
import unnamed.LockRunnable;
import unnamed.LockSettings;
import unnamed.LottieListener;
import unnamed.MotionEndAction;
import unnamed.MotionFileSet;
import unnamed.MotionStageHolder;
import unnamed.MotionStateStore;
import unnamed.NamedThreadFactory;
import unnamed.NotificationAdapter;
import unnamed.NotificationIconAdapter;
import unnamed.PendingIntentRunnable;
import unnamed.PhoneSignalListener;
import unnamed.PrefChangeListener;
import unnamed.PrefsProvider;
import unnamed.RatingHolder;
import unnamed.ReceiverRegistrar;
import unnamed.RecyclerBounceCallback;
import unnamed.RefreshCallback;
import unnamed.ScatterDistanceProvider;
import unnamed.ViewSlideState;
import unnamed.ScreenStateReceiver;
import unnamed.ServiceSettingsObserver;
import unnamed.SignalLevelTask;
import unnamed.SpacingDecoration;
import unnamed.StatusReceiver;
import unnamed.StringUtils;
import unnamed.SubscriptionHelper;
import unnamed.SystemUiHelper;
import unnamed.TaskRunner;
import unnamed.SignalStrengthCallback;
import unnamed.TileLabelLoader;
import unnamed.TorchController;
import unnamed.TorchTask;
import unnamed.UnlockDragHostImpl;
import unnamed.UnlockTouchListener;
import unnamed.ViewAnimUtils;

public class MAccessibilityService extends AccessibilityService {

    /**
     * Static, so each new service object replaces it in its constructor; onServiceConnected
     * registers it against accessibilityServicesUri and onDestroy unregisters it.
     */
    public static ServiceSettingsObserver settingsObserver;
    /**
     * Set in onServiceConnected and cleared in both onUnbind and onDestroy, so code reading it
     * sees null once the service is unbound or gone.
     */
    public static MAccessibilityService instance;
    public static final Uri accessibilityServicesUri = Settings.Secure.getUriFor("enabled_accessibility_services");
    /**
     * One worker thread, so every task passed through runInBackground runs one at a time in the
     * order it was submitted.
     */
    public static final ExecutorService singleExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory((byte) 1));
    /**
     * Cubic-bezier control points (0.4, 0) and (1, 1) give a curve that starts slowly and speeds
     * up to the end; hideControlCenter uses it for the final fade of the root view.
     */
    public static final PathInterpolator accelerateInterpolator = new PathInterpolator(0.4f, 0f, 1f, 1f);
    public float touchStartY;
    public boolean keyguardActive;
    public boolean screenLocked;
    public Bitmap currentBitmap;
    public SubscriptionHelper subscriptionHelper;
    public ImageView mainBackground;
    public DepthWallpaperView depthBackground;
    public LockScreenView lockScreenView;
    public LockScreenReceiver lockReceiver;
    public StatusReceiver batteryReceiver;
    public StatusReceiver wifiReceiver;
    public StatusReceiver bluetoothReceiver;
    public TelephonyManager telephonyManager;
    public PhoneSignalListener phoneStateListener;
    public SignalStrengthCallback telephonyCallback;
    public PendingIntent pendingUnlockIntent;
    /**
     * Set first thing in onDestroy; volatile so a write on the main thread is visible to any other
     * thread that reads the flag.
     */
    public volatile boolean destroyed;
    public InsetsHolder controlCallback;
    public MyViewPager controlPager;
    public PageIndicatorView pageIndicator;
    public Animation fadeOutAnimation;
    public Animation fadeInAnimation;
    public PrefChangeListener prefChangeListener;
    public SharedPreferences prefs;
    // Cached control-center wallpaper and the key it was decoded for.
    public Bitmap cachedBitmap;
    /**
     * Key is "lastModified:length:screenSize" for a custom file, so replacing the file, changing
     * its size or changing the screen size makes the key differ and forces a fresh decode in
     * showDownPanel.
     */
    public String cachedBitmapKey;
    // Cached lock-screen wallpaper and the key it was decoded for.
    public Bitmap cachedLockBitmap;
    /**
     * Same scheme as cachedBitmapKey, but for the file in the "imageDir" directory that
     * loadBackground reads.
     */
    public String cachedLockBitmapKey;
    public TextClock dateClock;
    public boolean isDragging;
    public float dragDistance;
    public float dragVelocity;
    /**
     * Only assigned in initStatusBarWindow; showDownPanel, loadBackground, toggleLockPanel and
     * updateTopBarColors dereference it, so they depend on that method having run first.
     */
    public MAccessibilityService appContext;
    public long touchDownTime;
    public LockUtils config;
    /**
     * True from the start of the hide animation in hideControlCenter until hideStatusBarPanel or
     * resetPanelViews clears it; isControlCenterVisible reports false meanwhile.
     */
    public boolean isHiding;
    public ControlCenterHelper controlCenterHelper;
    public String currentPackage;
    public boolean hasTouchDown;
    public String shadeTitle;
    public Boolean lockscreenEnabled;
    public WindowManager windowManager;
    public View rootView;
    public View panelParentView;
    public WindowManager.LayoutParams layoutParams;
    public StatusBarParentView statusBarView;
    public Animation scaleInAnimation;
    public final String wifiLabel = "wi-fi";
    /**
     * The window starts with lockWindowFlags; setPanelVisible applies unlockWindowFlags when
     * showing the lock screen and lockWindowFlags when hiding it.
     */
    public final int lockWindowFlags = 25690920;
    public final int unlockWindowFlags = 25690912;
    /**
     * Kept within 0 to 4 by the clamp at the end of updateSignalLevel; volatile so its writes are
     * visible to every thread that reads it.
     */
    public volatile int signalLevel = 0;
    public final LockRunnable lockRunnable = new LockRunnable(this, (byte) 2);
    public final ArrayList<String> qsTileLabels = new ArrayList<>();
    public final LockRunnable hideRunnable = new LockRunnable(this, (byte) 1);
    public final Handler mainHandler = new Handler();
    /**
     * Attached to rootView in initStatusBarWindow to receive the overlay's touches.
     */
    public final UnlockTouchListener touchListener = new UnlockTouchListener(this, (byte) 1);
    /**
     * prepareScatter fills its followers list with one offset per lock-screen view;
     * hideControlCenter, showDownPanel and the snap-back in handleTouchRelease animate it, and
     * resetPanelViews and revealLockScreen reset it.
     */
    public final UnlockScatter unlockScatter = new UnlockScatter();
    /**
     * Registered with LocalBroadcastHelper in initStatusBarWindow for the show, hide and edit-done
     * actions, and unregistered in onDestroy.
     */
    public final StatusReceiver lockBroadcastReceiver = new StatusReceiver(this, (byte) 0);
    /**
     * A no-argument Handler binds to the looper of the thread that builds the service; it is
     * passed to the settings observer in the constructor.
     */
    public final Handler observerHandler = new Handler();

    /**
     * The observer is created at construction, before onServiceConnected registers it with the
     * content resolver.
     */
    public MAccessibilityService() {
        settingsObserver = new ServiceSettingsObserver(this, observerHandler, (byte) 1);
    }

    /**
     * Cancels any running animation first so a pending fade-out cannot finish after this fade-in,
     * and clears translation the scatter may have left, then fades alpha from 0 to 1 over 250 ms.
     * A null view is ignored.
     */
    public static void fadeInView(final View view) {
        if (view == null) return;
        view.animate().cancel();
        view.setTranslationY(0f);
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(250L).start();
    }

    /**
     * Wraps the task in a RefreshCallback before submitting; if the executor rejects it, for
     * example after shutdown, the stack trace is printed and the task is dropped rather than
     * thrown to the caller.
     */
    public static void runInBackground(final Runnable task) {
        try {
            singleExecutor.execute(new RefreshCallback(task, (byte) 1));
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the color in a tag, then picks black or white by weighted luminance. For #1690FE (22,
     * 144, 254): 0.299*22 + 0.587*144 + 0.114*254 = 120.06, and 120.06/255 = 0.47, which is below
     * 0.5, so the contrast color is white.
     */
    public static void setLottieTint(LottieAnimationView lottie, int color) {
        lottie.setTag(R.id.lottie_color_tag, color);
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        int contrastColor = luminance < 0.5 ? Color.WHITE : Color.BLACK;
        // The "**" key path reaches every layer with the main color; the second callback targets
        // only the named path and its children with the contrasting color.
        lottie.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER,
                new ColorValueCallback(color, (byte) 1));
        lottie.addValueCallback(new KeyPath("Path 3449", "**"), LottieProperty.COLOR_FILTER,
                new ColorValueCallback(contrastColor, (byte) 2));
        // The tag marks that the composition listener is already attached, so calling this method
        // again for a new color does not stack another listener on the same view.
        if (lottie.getTag(R.id.lottie_listener_attached_tag) == null) {
            lottie.setTag(R.id.lottie_listener_attached_tag, Boolean.TRUE);
            lottie.addLottieOnCompositionLoadedListener(new LottieListener(lottie, (byte) 2));
        }
    }

    /**
     * Holds the Lottie view on a single frame, re-applied once the composition is loaded.
     */
    public static void setLottieMarker(LottieAnimationView lottie, int frame) {
        lottie.y = false;
        LottieDrawable player = lottie.u;
        player.stop();
        // The frame is kept in a tag so it can be applied again after the composition finishes
        // loading.
        lottie.setTag(R.id.lottie_marker_tag, frame);
        // Before a composition exists there is nothing to clamp, so the range and frame are set
        // now only if it is loaded.
        if (lottie.getComposition() != null) {
            // Setting the minimum and maximum to the same frame pins playback to that single
            // frame.
            player.setFrameRange(frame, frame);
            lottie.setFrame(frame);
        }
        if (lottie.getTag(R.id.lottie_marker_listener_attached_tag) == null) {
            lottie.setTag(R.id.lottie_marker_listener_attached_tag, Boolean.TRUE);
            lottie.addLottieOnCompositionLoadedListener(new LottieListener(lottie, (byte) 0));
        }
    }

    /**
     * If the root is not visible the panel is hidden at once; otherwise the scatter runs for 300
     * ms while the root fade waits 120 ms and lasts 180 ms, so both end together at 300 ms.
     */
    public final void hideControlCenter() {
        View root = rootView;
        if (root != null) {
            if (root.getVisibility() != View.VISIBLE) {
                // Nothing visible — just defensively ensure hidden.
                hideStatusBarPanel();
            } else {
                // Set before the animations start so isControlCenterVisible reports false for
                // their whole duration.
                isHiding = true;
                prepareScatter();
                unlockScatter.animateTo(1f, 0f, 300L, UnlockScatter.INTERPOLATOR, null, true);

                // Cancelling first stops an earlier animation on the root from overriding this
                // fade.
                root.animate().cancel();
                root.animate()
                        .alpha(0f)
                        .setStartDelay(120L)
                        .setDuration(180L)
                        .setInterpolator(accelerateInterpolator)
                        .withEndAction(new AnimationEndAction(this, (byte) 0))
                        .start();
            }
        }

        // The intent is cleared before posting so it is sent at most once; it is handed to
        // PendingIntentRunnable 200 ms later and runs even when rootView is null.
        PendingIntent intent = pendingUnlockIntent;
        if (intent != null) {
            pendingUnlockIntent = null;
            new Handler().postDelayed(new PendingIntentRunnable(this, intent), 200L);
        }
    }

    /**
     * Collects the lock-screen views to scatter and computes each one's offset
     * from its position relative to the screen centre.
     */
    public final void prepareScatter() {
        // Without a root view there are no containers to read positions from.
        if (rootView == null) return;

        // Maximum distance of 70 dp passed to ScatterDistanceProvider; at density 3 that is 210
        // px. No provider is set when there is no depth wallpaper.
        float maxPx = 70.0f * getResources().getDisplayMetrics().density;

        unlockScatter.progressListener = depthBackground == null
                ? null
                : new ScatterDistanceProvider(this, maxPx);

        ArrayList<ViewSlideState> targets = unlockScatter.followers;
        View root = rootView;
        // Only scatter the lock screen host; CC content is untouched.
        View[] containers = new View[]{
                root.findViewById(R.id.ll_default_lock_screen_container),
                rootView.findViewById(R.id.cl_theme_lock_screen_container)};
        // A non-empty followers list means the offsets are already built, so repeated calls keep
        // the first set instead of adding duplicates.
        if (!targets.isEmpty()) return;
        int width = root.getWidth();
        int height = root.getHeight();
        // Before layout the size is zero, which would also divide by zero in the direction math
        // below.
        if (width == 0 || height == 0) return;

        int[] rootLocation = new int[2];
        root.getLocationOnScreen(rootLocation);
        // Offsets are scaled by density so the scatter covers the same physical distance on any
        // screen.
        float density = root.getResources().getDisplayMetrics().density;
        ArrayList<View> views = new ArrayList<>();
        for (View container : containers) {
            UnlockScatter.collectViews(container, height, views);
        }
        int[] location = new int[2];
        for (View view : views) {
            view.getLocationOnScreen(location);
            // The current translation is subtracted so the centre is measured at the view's rest
            // position, not where an earlier animation left it.
            float centerX = view.getWidth() / 2.0f + (float) (location[0] - rootLocation[0]) - view.getTranslationX();
            float centerY = view.getHeight() / 2.0f + (float) (location[1] - rootLocation[1]) - view.getTranslationY();
            float halfWidth = width / 2.0f;
            // Direction is the centre's offset from the middle, scaled to -1..1 and clamped. With
            // width 1080 (half 540) and a centre at x 270, (270-540)/540 = -0.5, so at density 3
            // the view moves -0.5*36*3 = -54 px.
            float dirX = Math.max(-1.0f, Math.min(1.0f, (centerX - halfWidth) / halfWidth));
            float halfHeight = height / 2.0f;
            // Same for the vertical axis with a larger 96 dp reach: height 2400 (half 1200) and a
            // centre at y 2100 give 0.75, so at density 3 the offset is 0.75*96*3 = 216 px.
            float dirY = Math.max(-1.0f, Math.min(1.0f, (centerY - halfHeight) / halfHeight));
            targets.add(new ViewSlideState(view, dirX * 36.0f * density, dirY * 96.0f * density));
        }
        // Progress starts at 0 and aims for 1, ready for the next animateTo call.
        unlockScatter.progress = 0.0f;
        unlockScatter.targetProgress = 1.0f;
    }

    /**
     * Resets the scatter, fades the lock-screen views in and fades the unlock panel out.
     * Called from setPanelVisible.
     */
    public final void revealLockScreen() {
        // Puts the scattered views back before fading them in again.
        unlockScatter.reset(true);
        fadeInView(rootView.findViewById(R.id.rl_date_time));
        fadeInView(rootView.findViewById(R.id.topView));
        fadeInView(rootView.findViewById(R.id.ll_widgets_legacy));
        View downView = rootView.findViewById(R.id.downView);
        // The down panel fades out over 250 ms only if it is currently shown; FadeOutEndAction
        // runs when the fade ends.
        if (downView != null && downView.getVisibility() != View.GONE) {
            downView.animate().alpha(0f).setDuration(250L).withEndAction(new FadeOutEndAction(downView, (byte) 1)).start();
        }
        if (lockScreenView != null) {
            lockScreenView.refreshTheme();

            View themeContainer = rootView.findViewById(R.id.cl_theme_lock_screen_container);
            // The theme container is faded in only when it is the visible layout, so a hidden
            // theme is left untouched.
            if (themeContainer != null && themeContainer.getVisibility() == View.VISIBLE) {
                themeContainer.animate().cancel();
                themeContainer.setTranslationY(0f);
                themeContainer.setAlpha(0f);
                themeContainer.animate().alpha(1f).setDuration(250L).start();
            }
        }
        // Reloads the main wallpaper, which also restores the depth wallpaper alpha and the motion
        // stage that showDownPanel fades out.
        loadBackground(mainBackground);
    }

    public final void showDownPanel() {
        // Any state other than GONE returns here, so repeated calls do not restart the entrance
        // animation.
        if (rootView.findViewById(R.id.downView).getVisibility() != View.GONE) return;

        // The lock-screen views scatter away in the same way as in hideControlCenter while the
        // panel grows in.
        prepareScatter();
        unlockScatter.animateTo(1f, 0f, 300L, UnlockScatter.INTERPOLATOR, null, true);

        View downView = rootView.findViewById(R.id.downView);
        downView.animate().cancel();
        // The panel starts transparent at 94% scale and grows to full size and opacity over 380 ms
        // after a 60 ms delay.
        downView.setAlpha(0f);
        downView.setScaleX(0.94f);
        downView.setScaleY(0.94f);
        downView.setVisibility(View.VISIBLE);
        downView.animate().alpha(1f).scaleX(1f).scaleY(1f).setStartDelay(60L).setDuration(380L).setInterpolator(Interpolators.SMOOTH).start();
        // Pattern is checked first, so it wins if both modes report true; if neither does, both
        // views keep their current visibility.
        if (LockSettings.isPatternLock(appContext)) {
            rootView.findViewById(R.id.pattern_view).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.pin_layout).setVisibility(View.GONE);
        } else if (LockSettings.isPinLock(appContext)) {
            rootView.findViewById(R.id.pin_layout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.pattern_view).setVisibility(View.GONE);
        }
        ImageView bgImage = mainBackground;
        // The control panel background comes from "imageDirBlr", separate from the "imageDir" file
        // that loadBackground uses.
        File mainFileDir = appContext.getDir("imageDirBlr", MODE_PRIVATE);
        File backgroundFile = new File(mainFileDir, getString(R.string.backgroundImageName));
        int screenSize = BitmapUtils.getScreenSize(appContext);
        boolean hasCustomImage = backgroundFile.exists() && backgroundFile.canRead();
        // For example, a 524288-byte custom file at screen size 1080 gives a key ending in
        // ":524288:1080"; without a readable file the key depends only on screen size.
        String cacheKey = hasCustomImage
                ? backgroundFile.lastModified() + ":" + backgroundFile.length() + ":" + screenSize
                : StringUtils.concat(screenSize, "default:");
        // Decoding happens only when there is no bitmap, it was recycled, or the key changed;
        // otherwise the cached bitmap is reused.
        if (cachedBitmap == null || cachedBitmap.isRecycled() || !cacheKey.equals(cachedBitmapKey)) {
            Bitmap customBitmap = null;
            if (hasCustomImage) {
                customBitmap = BitmapUtils.decodeFile(backgroundFile, screenSize, screenSize);
            }
            // A file that fails to decode falls back to the bundled control_bg drawable.
            if (customBitmap == null) {
                cachedBitmap = BitmapUtils.decodeResource(getResources(), R.drawable.control_bg, screenSize, screenSize);
            } else {
                cachedBitmap = customBitmap;
            }
            cachedBitmapKey = cacheKey;
        }
        currentBitmap = cachedBitmap;
        bgImage.setImageBitmap(cachedBitmap);
        if (bgImage == mainBackground) {
            // Only fade out the stage on the control-center ImageView (mainBackground).
            MotionStage ccStage = null;
            if (bgImage != null) {
                // The motion stage is found by tag among the image's siblings, the same tag
                // loadBackground uses when it adds the stage.
                ccStage = (MotionStage) ((View) bgImage.getParent()).findViewWithTag("motion_lock_stage");
            }
            if (ccStage != null && ccStage.getVisibility() == View.VISIBLE) {
                // The stage is deactivated before fading out over 200 ms, and MotionEndAction runs
                // when the fade ends.
                ccStage.setActive(false);
                ccStage.animate().cancel();
                ccStage.animate().alpha(0f).setDuration(200L)
                        .withEndAction(new MotionEndAction(ccStage, (byte) 1)).start();
            }
        }
        // The depth wallpaper fades out over the same 200 ms, so the blurred background shows
        // alone behind the panel.
        if (bgImage == mainBackground && depthBackground != null && depthBackground.getVisibility() == View.VISIBLE) {
            depthBackground.animate().cancel();
            depthBackground.animate().alpha(0f).setDuration(200L)
                    .withEndAction(new AnimationEndAction(this, (byte) 1)).start();
        }
        AppUtils.toggleWallpaperUpdated(appContext);
    }

    // ── Statusbar panel ───────────────────────────────────────────────────────

    public final ArrayList<View> findTopbarViews(int id) {
        // Looks in both included top bars and can return two views; only when neither holds the id
        // does it search the whole status bar view.
        ArrayList<View> views = new ArrayList<>();
        // Returns an empty list, never null, so callers can loop over the result without a null
        // check.
        if (statusBarView == null) return views;
        View topbarParent = statusBarView.findViewById(R.id.topbar_inc);
        if (topbarParent != null) {
            View found = topbarParent.findViewById(id);
            if (found != null) views.add(found);
        }
        View themeTopbar = statusBarView.findViewById(R.id.theme_topbar_inc);
        if (themeTopbar != null) {
            View found = themeTopbar.findViewById(id);
            if (found != null) views.add(found);
        }
        if (views.isEmpty()) {
            View found = statusBarView.findViewById(id);
            if (found != null) views.add(found);
        }
        return views;
    }

    public final void hideStatusBarPanel() {
        // Expects rootView to be set; it restores the date/time row, removes the down panel, hides
        // the root and resets every transform.
        isHiding = false;
        rootView.findViewById(R.id.rl_date_time).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.downView).setVisibility(View.GONE);
        rootView.setVisibility(View.GONE);
        resetPanelViews();
    }

    /**
     * Returns the TelephonyManager for the current default data subscription,
     * falling back to the system default if no subscription is available.
     */
    public final TelephonyManager getActiveTelephonyManager() {
        // Returns null only when the telephony service itself is unavailable.
        TelephonyManager base = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (base == null) return null;
        try {
            // The default data subscription is preferred; the general default is tried only when
            // it is invalid, and any exception on this path falls back to the base manager.
            int subId = SubscriptionManager.getDefaultDataSubscriptionId();
            if (subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID)
                subId = SubscriptionManager.getDefaultSubscriptionId();
            if (subId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                TelephonyManager subTm = base.createForSubscriptionId(subId);
                if (subTm != null) return subTm;
            }
        } catch (Exception ignored) {
        }
        return base;
    }

    public final void updateSignalLevel(SignalStrength signalStrength) {
        boolean noService = false;
        try {
            // Airplane mode or an absent SIM forces level 0 whatever strength is passed; errors
            // reading either are swallowed and treated as service available.
            boolean airplane = Settings.Global.getInt(getContentResolver(),
                    Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
            if (airplane) {
                noService = true;
            } else {
                TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                if (tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                    noService = true;
                }
            }
        } catch (Exception ignored) {
        }

        if (noService) {
            signalLevel = 0;
        } else if (signalStrength != null) {
            // Starts from the previous level so a failed read keeps the last known value.
            int level = signalLevel;
            try {
                level = signalStrength.getLevel();
            } catch (RuntimeException e) {
                // Fallback mapping from GSM ASU, where 99 means unknown: 2 or less and 99 give 0,
                // 12+ gives 4, 8 to 11 give 3, 5 to 7 give 2, 3 to 4 give 1. For example, ASU 10
                // gives 3. A negative ASU leaves the level unchanged.
                int asu = signalStrength.getGsmSignalStrength();
                if (asu >= 0) {
                    level = (asu <= 2 || asu == 99) ? 0
                            : (asu >= 12 ? 4 : (asu >= 8 ? 3 : (asu >= 5 ? 2 : 1)));
                }
            }
            signalLevel = level;
        } else {
            // No strength given: read it from the default data subscription.
            try {
                TelephonyManager stm = getActiveTelephonyManager();
                // getSignalStrength exists only from API 28, so older devices keep the last value.
                if (stm != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    SignalStrength ss = stm.getSignalStrength();
                    if (ss != null) signalLevel = ss.getLevel();
                }
            } catch (Exception ignored) {
                // signalLevel keeps last known value
            }
        }

        // Clamp to valid range [0, 4].
        if (signalLevel < 0) signalLevel = 0;
        if (signalLevel > 4) signalLevel = 4;

        // The value is copied so the posted task shows this result even if another call changes
        // signalLevel before it runs.
        final int finalLevel = signalLevel;
        mainHandler.post(new SignalLevelTask(this, finalLevel, (byte) 1));
    }

    // ── Touch interception ────────────────────────────────────────────────────

    public final boolean isControlCenterVisible() {
        // True only when the root exists, is not mid-hide, is visible, and the down panel is not
        // showing; a missing down panel counts as not showing.
        if (rootView == null) return false;
        if (isHiding) return false;
        int rootVis = rootView.getVisibility();
        if (rootVis != View.VISIBLE) return false;
        View downView = rootView.findViewById(R.id.downView);
        return !(downView != null && downView.getVisibility() == View.VISIBLE);
    }

    // ── Touch handling ────────────────────────────────────────────────────────

    public final void handleTouchRelease(boolean cancelled) {
        // Ends the drag, then decides whether to open or snap back from the distance and a recent
        // velocity.
        isDragging = false;

        // Velocity counts only if the release comes within 80 ms of touchDownTime; a slower
        // gesture is judged on distance alone.
        float velocity = (SystemClock.uptimeMillis() - touchDownTime) < 80L ? dragVelocity : 0f;
        // Opens on a drag beyond 100 dp (275 px at density 2.75) or a velocity above 0.6; a
        // cancelled gesture never opens.
        boolean shouldOpen = !cancelled && (dragDistance > 100f * getResources().getDisplayMetrics().density || velocity > 0.6f);

        if (shouldOpen) {
            toggleLockPanel();
        } else {
            // Snap back.
            unlockScatter.animateTo(0f, 1f, 420L, Interpolators.SMOOTH, new RefreshCallback(unlockScatter.followers, (byte) 19), false);
        }
    }

    /**
     * Both the listener path and the callback path are tried, each in its own try, and the fields
     * are nulled even without a manager, so the next registration starts clean.
     */
    public final void unregisterPhoneListeners() {
        if (telephonyManager != null) {
            if (phoneStateListener != null) {
                try {
                    telephonyManager.listen(phoneStateListener,
                            PhoneStateListener.LISTEN_NONE);
                } catch (Exception ignored) {
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && telephonyCallback != null) {
                try {
                    telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                } catch (Exception ignored) {
                }
            }
        }
        phoneStateListener = null;
        telephonyCallback = null;
    }

    /**
     * Resets the root view and the lock-screen views to their base translation,
     * scale and alpha.
     */
    public final void resetPanelViews() {
        // Clears both flags so touch handling and isControlCenterVisible behave as they do with
        // the panel at rest.
        isDragging = false;
        isHiding = false;

        // Root view — clear any lingering translations/scale/alpha.
        if (rootView != null) {
            // Cancelling first stops a running fade from changing alpha after the reset below.
            rootView.animate().cancel();
            rootView.setTranslationY(0f);
            rootView.setScaleX(1f);
            rootView.setScaleY(1f);
            rootView.setAlpha(1f);

            unlockScatter.reset(false);
            for (View child : new View[] {
                    rootView.findViewById(R.id.rl_date_time),
                    rootView.findViewById(R.id.topView),
                    rootView.findViewById(R.id.ll_widgets_legacy),
                    rootView.findViewById(R.id.cl_theme_lock_screen_container)}) {
                // Views missing from the current layout are skipped.
                if (child == null) continue;
                child.setTranslationY(0f);
                child.setAlpha(1f);
            }
        }
    }

    /**
     * Applies the lock-screen wallpaper to the given view and sets up the depth
     * wallpaper and the motion stage above it.
     */
    public final void loadBackground(ImageView backgroundView) {
        ImageView imgView = backgroundView;
        // The lock-screen wallpaper is read from "imageDir", separate from the "imageDirBlr" file
        // that showDownPanel uses.
        File dir = appContext.getDir("imageDir", MODE_PRIVATE);
        File file = new File(dir, getString(R.string.backgroundImageName));
        int size = BitmapUtils.getScreenSize(appContext);
        boolean exists = file.exists() && file.canRead();
        String cacheKey;
        if (exists) {
            cacheKey = file.lastModified() + ":" + file.length() + ":" + size;
        } else {
            cacheKey = StringUtils.concat(size, "default:");
        }
        // Same caching rule as showDownPanel: decode only when the bitmap is missing, recycled or
        // stale.
        if (cachedLockBitmap == null || cachedLockBitmap.isRecycled() || !cacheKey.equals(cachedLockBitmapKey)) {
            Bitmap customBitmap = null;
            if (exists) {
                customBitmap = BitmapUtils.decodeFile(file, size, size);
            }
            if (customBitmap == null) {
                // A custom file that exists but fails to decode falls back to control_bg; with no
                // custom file the other bundled drawable is used.
                cachedLockBitmap = BitmapUtils.decodeResource(getResources(),
                        exists ? R.drawable.control_bg : R.drawable.xiaomi_bg, size, size);
            } else {
                cachedLockBitmap = customBitmap;
            }
            cachedLockBitmapKey = cacheKey;
        }
        currentBitmap = cachedLockBitmap;
        imgView.setImageBitmap(cachedLockBitmap);
        // Without a depth wallpaper view, only the plain image is set and no motion stage is
        // managed.
        if (depthBackground == null) return;

        depthBackground.animate().cancel();
        // Restores full opacity, since showDownPanel fades this view to 0.
        depthBackground.setAlpha(1f);

        boolean showTime = LockSettings.isEnabled(appContext, "SHOW_LOCK_TIME");
        boolean showDate = LockSettings.isEnabled(appContext, "SHOW_LOCK_DATE");
        depthBackground.setPointerFlags(showTime, showDate);
        depthBackground.setWallpaper(DepthWallpaperHelper.getActiveWallpaper(appContext));

        if (!(imgView.getParent() instanceof ViewGroup)) return;

        Context c = imgView.getContext();
        MotionFileSet motionItem = MotionStateStore.readState(c, "lock");
        if (motionItem != null) {
            DepthWallpaper activeWp = DepthWallpaperHelper.getActiveWallpaper(c);
            // An active depth wallpaper with an id wins over the motion wallpaper, so the motion
            // state is cleared.
            boolean isDepth = activeWp != null && activeWp.id != null;
            if (!isDepth) {
                // A lock cover set after the motion wallpaper wins over the motion wallpaper.
                File lockCustomFile = new File(c.getDir("imageDir", Context.MODE_PRIVATE), c.getString(R.string.backgroundImageName));
                SharedPreferences watcher = c.getApplicationContext().getSharedPreferences("motion_wallpaper", Context.MODE_PRIVATE);
                // The motion wallpaper is kept only if the lock cover file exists and was modified
                // no later than 15 s after the stored lock_at time. With lock_at T, a file from
                // T+10 s keeps it, while T+20 s or no file clears it.
                isDepth = !(lockCustomFile.exists()
                        && lockCustomFile.lastModified() <= watcher.getLong("lock_at", 0L) + 15_000L);
            }
            // Invalid motion data is also cleared, so a broken entry is not retried on every load.
            if (isDepth || !motionItem.isValid()) {
                MotionStateStore.clearLockState(c);
                motionItem = null;
            }
        }
        ViewGroup parentVg = (ViewGroup) imgView.getParent();
        MotionStage lockStage = (MotionStage) parentVg.findViewWithTag("motion_lock_stage");

        // With no motion item, any existing stage is torn down: its sensor stopped, player
        // released, child views removed and the stage hidden, so nothing plays over the static
        // image.
        if (motionItem == null) {
            if (lockStage != null) {
                lockStage.item = null;
                lockStage.itemVersion++;
                lockStage.sensor.stop();
                lockStage.releasePlayer();
                lockStage.controller = null;
                lockStage.parallaxView = null;
                lockStage.videoView = null;
                lockStage.removeAllViews();
                lockStage.setVisibility(View.GONE);
            }
            return;
        }

        if (lockStage == null) {
            lockStage = new MotionStage(c);
            lockStage.setTag("motion_lock_stage");
            // The stage goes directly above the image (index + 1), drawing over the wallpaper but
            // under later siblings.
            int index = parentVg.indexOfChild(imgView);
            parentVg.addView(lockStage, index + 1, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (imgView.getLayoutParams() != null) {
                // The layout params are copied through the parent's own class, first from
                // MarginLayoutParams and then from LayoutParams, falling back to plain
                // LayoutParams, so the stage matches the image's size and margins in that layout
                // type.
                ViewGroup.LayoutParams originalParams = imgView.getLayoutParams();
                ViewGroup.LayoutParams copiedParams;
                if (originalParams instanceof ViewGroup.MarginLayoutParams) {
                    try {
                        copiedParams = originalParams.getClass().getConstructor(ViewGroup.MarginLayoutParams.class).newInstance(originalParams);
                    } catch (Exception ex) {
                        try {
                            copiedParams = originalParams.getClass().getConstructor(ViewGroup.LayoutParams.class).newInstance(originalParams);
                        } catch (Exception ex2) {
                            copiedParams = new ViewGroup.LayoutParams(originalParams);
                        }
                    }
                } else {
                    try {
                        copiedParams = originalParams.getClass().getConstructor(ViewGroup.LayoutParams.class).newInstance(originalParams);
                    } catch (Exception ex) {
                        copiedParams = new ViewGroup.LayoutParams(originalParams);
                    }
                }
                lockStage.setLayoutParams(copiedParams);
            }
        }
        // A weak reference lets the holder point at the stage without keeping the view alive.
        MotionStageHolder.stageRef = new WeakReference<>(lockStage);
        // The static flag makes the screen on/off receiver register once per process, however many
        // times the background reloads.
        if (!MotionStageHolder.receiverRegistered) {
            MotionStageHolder.receiverRegistered = true;
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            ScreenStateReceiver receiver = new ScreenStateReceiver((byte) 0);
            ReceiverRegistrar.register(c.getApplicationContext(), receiver, filter, null, null, 4);
        }
        lockStage.animate().cancel();
        lockStage.setAlpha(1f);
        lockStage.setVisibility(View.VISIBLE);
        lockStage.setItem(motionItem);
        PowerManager pm = (PowerManager) c.getSystemService(Context.POWER_SERVICE);
        // The stage plays only while the screen is interactive, or when PowerManager is
        // unavailable.
        lockStage.setActive(pm == null || pm.isInteractive());
    }

    /**
     * Records the package of each event that carries one; any exception is printed so event
     * delivery continues.
     */
    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {
        try {
            CharSequence pkg = event.getPackageName();
            if (pkg != null) {
                currentPackage = pkg.toString();
                if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
                        && currentPackage != null) {
                    currentPackage.equals(getPackageName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caps the font scale at 1.3 for this service's resources; for example, 1.5 becomes 1.3, and
     * at density 3 scaledDensity becomes 3.9. Scales at or below 1.3 pass through.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.fontScale > 1.3f) {
            newConfig.fontScale = 1.3f;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = newConfig.fontScale * metrics.density;
            getResources().updateConfiguration(newConfig, metrics);
        }
    }

    @Override
    public final void onDestroy() {
        // Set before cleanup so threads that check the flag stop work for this service.
        destroyed = true;
        // Run the torch cleanup on its own thread.
        if (lockScreenView != null && lockScreenView.torchHelper != null) {
            TorchController t = lockScreenView.torchHelper;
            // The torch cleanup runs on its own named thread.
            new Thread(new TorchTask(t, (byte) 0), "lock-torch").start();
        }
        unregisterPhoneListeners();
        // Cleared early so other components stop calling into this service during teardown.
        instance = null;
        try {
            // The view is removed only if still attached, since removing a detached view throws.
            if (windowManager != null && rootView != null && rootView.isAttachedToWindow()) {
                windowManager.removeView(rootView);
            }
            if (prefs != null && prefChangeListener != null)
                prefs.unregisterOnSharedPreferenceChangeListener(prefChangeListener);
            if (lockReceiver != null) unregisterReceiver(lockReceiver);
            try {
                LocalBroadcastHelper.getInstance(this).unregisterReceiver(lockBroadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each status receiver is unregistered in its own try, so one that was never
            // registered does not skip the others.
            try {
                if (batteryReceiver != null) unregisterReceiver(batteryReceiver);
            } catch (Exception e) {
            }
            try {
                if (wifiReceiver != null) unregisterReceiver(wifiReceiver);
            } catch (Exception e) {
            }
            try {
                if (bluetoothReceiver != null) unregisterReceiver(bluetoothReceiver);
            } catch (Exception e) {
            }
            getContentResolver().unregisterContentObserver(settingsObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called after the cleanup, even when a step above threw and was caught.
        super.onDestroy();
    }

    @Override
    public final void onInterrupt() {
    }

    /**
     * Sets the static instance and runs AccessibilityInit before the observer is registered and
     * the delayed LockRunnable is posted.
     */
    @Override
    public final void onServiceConnected() {
        instance = this;
        SharedPreferences prefs = PrefsProvider.get(this);
        // First-run defaults: only when neither key has been stored are the lock screen and
        // gesture control turned on; an existing choice is kept.
        if (!prefs.contains("Lockscreen") && !prefs.contains("CONTROL_GESTURE")) {
            LockSettings.setLockscreenEnabled(this, true);
            AppUtils.setGestureControl(this, true);
        }
        AccessibilityInit.init(this);
        // The observer stops the overlay when the service is switched off in the settings.
        getContentResolver().unregisterContentObserver(settingsObserver);
        getContentResolver().registerContentObserver(accessibilityServicesUri, false, settingsObserver);
        setTheme(R.style.AppTheme);
        // One-shot delayed init (1000ms).
        new Handler().postDelayed(new LockRunnable(this, (byte) 0), 1000L);
        super.onServiceConnected();
    }

    /**
     * A MESSAGE extra of 0 turns the service off through disableSelf. A sticky restart delivers a
     * null intent, and the resulting exception is caught by the outer catch.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent.getIntExtra("com.control.center.intent.MESSAGE", -1) == 0) {
                try {
                    disableSelf();
                } catch (SecurityException ignore) {
                }
            }
        } catch (Exception ignore) {
        }
        return START_STICKY;
    }

    /**
     * Clearing the instance here lets other components see the service as gone as soon as it is
     * unbound.
     */
    @Override
    public final boolean onUnbind(Intent intent) {
        instance = null;
        return super.onUnbind(intent);
    }

    /**
     * Builds the status-bar overlay window, the lock-screen view and its lists,
     * and registers the receivers and phone listeners.
     */
    public final void initStatusBarWindow() {
        // ── Window setup ─────────────────────────────────────────────────
        controlCallback = new InsetsHolder(this);
        // Fade animations loaded once here for later show and hide calls.
        fadeOutAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_out);
        fadeInAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_in);

        // A default title is set only when none was assigned earlier.
        if (shadeTitle == null) shadeTitle = "Notification shade.";

        runInBackground(new AnimationEndAction(this, (byte) 2));

        LockUtils cfg = new LockUtils();
        cfg.service = this;
        cfg.context = this;
        final Context keys = this.getApplicationContext();
        SharedPreferences SF = this.getSharedPreferences("AwesomeWallpapers", MODE_PRIVATE);
        Context MAS = keys;
        cfg.vibrator = (Vibrator) MAS.getSystemService(Context.VIBRATOR_SERVICE);

        int c = SF.getInt("default_color", Color.parseColor("#3E3E3E"));
        int c3 = SF.getInt("WIFI_DEFAULT_COLOR", Color.parseColor("#1690fe"));
        int c2 = SF.getInt("TORCH_DEFAULT_COLOR", Color.parseColor("#FF9A1E"));

        String[] x = AppUtils.PHONE_STATE_PERMISSIONS;

        int c4 = PreferenceManager.getDefaultSharedPreferences(this)
                .getInt("DATE_TIME_COLOR", getResources().getColor(R.color.date_text));

        // Stores the LockUtils built above, filled with this service, its context and the
        // vibrator.
        this.config = cfg;

        scaleInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_scale_up);
        // appContext becomes non-null here, which the later methods that read it depend on.
        appContext = MAccessibilityService.this;

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int API = Build.VERSION.SDK_INT;
        layoutParams = new WindowManager.LayoutParams();
        // ── Position the statusbar at absolute top of screen ────────────────────────────────
        layoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY;
        layoutParams.gravity = Gravity.TOP;
        // The window starts with lockWindowFlags; setPanelVisible switches between the two flag
        // sets afterwards.
        layoutParams.flags = lockWindowFlags;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full real screen height.
        DisplayMetrics screenMetrics = new DisplayMetrics();
        ((WindowManager) this.appContext.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRealMetrics(screenMetrics);
        // getRealMetrics includes the system bar areas, so the overlay spans the full physical
        // height.
        layoutParams.height = screenMetrics.heightPixels;
        layoutParams.format = PixelFormat.TRANSLUCENT;

        // Inflated without a parent; if statusbar_parent is missing, a toast is shown and the
        // method returns before the window is added or any receiver is registered.
        statusBarView = (StatusBarParentView) LayoutInflater.from(this).inflate(R.layout.status_bar, null);
        rootView = statusBarView.findViewById(R.id.statusbar_parent);
        if (rootView == null) {
            Toast.makeText(appContext, R.string.msg_service_start_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        rootView.setOnTouchListener(touchListener);

        statusBarView.setUnlockDragHost(new UnlockDragHostImpl(this));
        controlPager = (MyViewPager) rootView.findViewById(R.id.control_viewpager);
        pageIndicator = (PageIndicatorView) rootView.findViewById(R.id.pageIndicatorView);
        // Pager and indicator start hidden; an offscreen limit of 2 keeps up to two pages on each
        // side of the current page alive.
        controlPager.setVisibility(View.GONE);
        pageIndicator.setVisibility(View.GONE);
        controlPager.setOffscreenPageLimit(2);
        ControlPagerAdapter cpAdapter;
        controlPager.setAdapter(cpAdapter = new ControlPagerAdapter());

        panelParentView = statusBarView.findViewById(R.id.panelParentView);
        mainBackground = (ImageView) statusBarView.findViewById(R.id.main_bg);
        depthBackground = (DepthWallpaperView) statusBarView.findViewById(R.id.depth_bg);

        final WindowManager.LayoutParams LP = layoutParams;
        LP.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        if (API >= 30) {
            Checks.setFitInsetsTypes(LP, 3);
        }
        try {
            // A failed addView only shows a toast and setup continues; setPanelVisible later
            // checks attachment before updating the layout.
            windowManager.addView(statusBarView, LP);
        } catch (Exception e) {
            Toast.makeText(this, R.string.msg_something_didnt_work, Toast.LENGTH_LONG).show();
        }
        statusBarView.findViewById(R.id.app_setting_iv).setOnClickListener(new ClickHandler(this, (byte) 9));

        Resources resources = getResources();
        // The platform dimension is preferred; the fallback is 24 dp rounded up, for example
        // ceil(24 * 2.625) = 63 px.
        int resourceId = resources.getIdentifier("android:dimen/status_bar_height", null, null);
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelOffset(resourceId);
        } else {
            statusBarHeight = (int) Math.ceil(24 * resources.getDisplayMetrics().density);
        }

        controlCenterHelper = new ControlCenterHelper(this);

        final Context scale = this.appContext;
        int interface1 = Build.VERSION.SDK_INT;
        final ArrayList<String> local = qsTileLabels;
        // Labels for the QS tile grid are resolved off the main thread.
        if (interface1 < 28) {
            local.clear();
        } else {
            final Context scale2 = scale.getApplicationContext();
            final Context view = scale2 != null ? scale2 : scale;

            Looper mainLooper = Looper.getMainLooper();
            Handler mainHandler = new Handler(mainLooper);
            Thread labelThread = new Thread(new TileLabelLoader(this.config, view, mainHandler, local, (byte) 1), "qs-tile-labels");
            labelThread.setPriority(Thread.MIN_PRIORITY);
            labelThread.start();
        }

        // The preference listener is registered here and unregistered in onDestroy.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
        this.prefChangeListener = new PrefChangeListener(this);

        final SubscriptionManager scal2 = (SubscriptionManager) appContext
                .getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);

        this.subscriptionHelper =
                new SubscriptionHelper(this.appContext, scal2);

        this.prefs.registerOnSharedPreferenceChangeListener(prefChangeListener);

        this.dateClock = (TextClock) this.statusBarView.findViewById(R.id.tv_control_center_date);
        final TextClock tvTime = (TextClock) statusBarView.findViewById(R.id.tv_control_center_time);
        ((RelativeLayout) this.statusBarView.findViewById(R.id.date_parent_layout)).getLayoutTransition()
                .enableTransitionType(LayoutTransition.CHANGING);

        final TextView tv = (TextView) statusBarView.findViewById(R.id.network_tv);
        final TextView tv2 = (TextView) statusBarView.findViewById(R.id.network_tv_2);
        // LockScreenView wraps rootView, and the lists it owns are wired up below.
        lockScreenView = new LockScreenView(rootView, this);

        lockScreenView.notificationList = (CustomRecyclerView) lockScreenView.rootView.findViewById(R.id.rv_notification_list);
        MAccessibilityService cx = lockScreenView.service;
        // A 22 dp corner radius (66 px at density 3); each transparent rounded background combined
        // with clipToOutline clips children to the rounded shape.
        int radiusPx = (int) AppUtils.dpToPx(22.0f, cx);
        if (lockScreenView.notificationList != null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.TRANSPARENT);
            bg.setCornerRadius(radiusPx);
            lockScreenView.notificationList.setBackground(bg);
            lockScreenView.notificationList.setClipToPadding(true);
            lockScreenView.notificationList.setClipToOutline(true);
        }
        View listContainer = lockScreenView.rootView.findViewById(R.id.notification_list_container);
        if (listContainer != null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.TRANSPARENT);
            bg.setCornerRadius(radiusPx);
            listContainer.setBackground(bg);
            listContainer.setClipToOutline(true);
        }
        View notifContainer = lockScreenView.rootView.findViewById(R.id.ll_notifications_container);
        if (notifContainer != null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.TRANSPARENT);
            bg.setCornerRadius(radiusPx);
            notifContainer.setBackground(bg);
            notifContainer.setClipToOutline(true);
        }
        lockScreenView.recycler = (RecyclerView) lockScreenView.rootView.findViewById(R.id.rv_notification_icon);

        DialogPurchaseCallback callback = new DialogPurchaseCallback(lockScreenView);

        // The lock screen's notification list is passed to every adapter below, so the list, both
        // icon rows and the control-center card all show the same items.
        ArrayList Ri = lockScreenView.notifications;
        lockScreenView.notificationAdapter =
                new NotificationAdapter(cx, Ri, callback);
        View bh = lockScreenView.rootView;
        if (bh instanceof ViewGroup) {
            lockScreenView.notificationAdapter.topContainer = (ViewGroup) bh;
        }

        lockScreenView.shortcutAdapterLeft = new NotificationIconAdapter(cx, Ri, (byte) 0);
        lockScreenView.shortcutAdapterRight = new NotificationIconAdapter(cx, Ri, (byte) 1);

        // The icon row uses the left adapter with a horizontal layout manager.
        lockScreenView.recycler.setAdapter(lockScreenView.shortcutAdapterLeft);
        lockScreenView.recycler.setHasFixedSize(true);

        lockScreenView.recycler.addItemDecoration(new SpacingDecoration(cx));
        LinearLayoutManager icnLayoutManager = new LinearLayoutManager(1);
        icnLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        lockScreenView.recycler.setLayoutManager(icnLayoutManager);

        lockScreenView.notificationList.setAdapter(lockScreenView.notificationAdapter);
        lockScreenView.notificationList.setHasFixedSize(true);

        lockScreenView.notificationList.addItemDecoration(new SpacingDecoration(cx));
        BounceLayoutManager lockLayoutManager = new BounceLayoutManager(lockScreenView, (byte) 1);
        // Stacking from the end makes items fill from the bottom of the list.
        lockLayoutManager.setStackFromEnd(true);
        lockScreenView.notificationList.setLayoutManager(lockLayoutManager);

        // On API 26 and above with animators disabled, no ListBounce is created, and
        // setPanelVisible checks listBounce for null before using it.
        if (interface1 >= Build.VERSION_CODES.O && !ValueAnimator.areAnimatorsEnabled()) {
            // Animations are disabled, so no ListBounce is created.
        } else {
            RecyclerBounceCallback bounceCallback =
                    new RecyclerBounceCallback(lockScreenView.notificationList, (byte) 17);

            lockScreenView.listBounce =
                    new ListBounce(lockScreenView.notificationList, bounceCallback);
        }

        // ── Init CC list ─────────────────────────────────────────────────────────
        View ccNotifiView = lockScreenView.notificationCard;
        // The control-center list is set up only when the card is a CustomRecyclerView; it gets
        // its own adapter on the shared list and its own swipe helper.
        if (ccNotifiView instanceof CustomRecyclerView) {
            CustomRecyclerView ccList = (CustomRecyclerView) ccNotifiView;
            GradientDrawable ccBg = new GradientDrawable();
            ccBg.setColor(Color.TRANSPARENT);
            ccBg.setCornerRadius(radiusPx);
            ccList.setBackground(ccBg);
            ccList.setClipToPadding(true);
            ccList.setClipToOutline(true);

            HolderWrapper ccClick = new HolderWrapper(lockScreenView, (byte) 20);

            NotificationAdapter ccAdapter =
                    new NotificationAdapter(cx, Ri, ccClick);

            lockScreenView.cardAdapter = ccAdapter;

            if (bh instanceof ViewGroup) {
                ccAdapter.topContainer = (ViewGroup) bh;
            }

            ccList.setAdapter(ccAdapter);
            ccList.setHasFixedSize(true);

            ccList.addItemDecoration(new SpacingDecoration(cx));

            BounceLayoutManager ccLayoutManager = new BounceLayoutManager(ccList, (byte) 0);
            ccLayoutManager.setStackFromEnd(true);
            ccList.setLayoutManager(ccLayoutManager);

            DragHelper ccSwipe =
                    new DragHelper(lockScreenView, (byte) 14);

            RatingHolder ccTouchCb = new RatingHolder(ccSwipe);
            new ItemTouchHelperAttacher(ccTouchCb).attach(ccList);
        }

        DragHelper dragHelper =
                new DragHelper(lockScreenView, (byte) 18);

        RatingHolder lockSwipe = new RatingHolder(dragHelper);
        // Swipe handling for the lock-screen list uses a separate DragHelper from the
        // control-center one.
        new ItemTouchHelperAttacher(lockSwipe).attach(lockScreenView.notificationList);

        IntentFilter in = new IntentFilter(Intent.ACTION_SCREEN_ON);
        in.addAction(Intent.ACTION_SCREEN_OFF);
        in.addAction(Intent.ACTION_USER_PRESENT);
        if (lockReceiver != null) {       // remove stale instance from previous connect
            try {
                unregisterReceiver(lockReceiver);
            } catch (Exception e) {
            }
        }
        lockReceiver =
                new LockScreenReceiver();
        registerReceiver(lockReceiver, in);

        IntentFilter lockFilter = new IntentFilter();
        // The first action includes the package name, so it only matches broadcasts built with the
        // same suffix.
        lockFilter.addAction("from_notification_service" + this.getPackageName());
        lockFilter.addAction("com.system.request.show.lock.screen");
        lockFilter.addAction("com.system.request.hide.lock.screen");
        lockFilter.addAction("com.talvelor.EDIT_HELPER_DONE");
        try {
            LocalBroadcastHelper.getInstance(this).registerReceiver(lockBroadcastReceiver, lockFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the notification service is already running, it reloads so the newly created adapters
        // get the current notifications.
        NotificationService notificationService = NotificationService.instance;
        if (notificationService != null) {
            notificationService.reloadNotifications();
        }

        // Earlier listeners are removed first; API 31 and above use a TelephonyCallback on the
        // main executor, older versions a PhoneStateListener, and a failure leaves both fields
        // null.
        unregisterPhoneListeners();
        telephonyManager = getActiveTelephonyManager();
        if (telephonyManager != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    telephonyCallback = new SignalStrengthCallback(this);
                    telephonyManager.registerTelephonyCallback(getMainExecutor(), telephonyCallback);
                } else {
                    phoneStateListener = new PhoneSignalListener(this);
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                }
            } catch (Exception e) {
                e.printStackTrace();
                telephonyCallback = null;
                phoneStateListener = null;
            }
        }

        // A null intent posts the initial Wi-Fi state as unknown.
        postNetworkState(null);
        runInBackground(new TaskRunner(this, null, (byte) 26));

        // Receivers from an earlier connect are unregistered before new ones are created, so
        // repeated setup does not leave duplicates registered.
        if (batteryReceiver != null) {
            try {
                unregisterReceiver(batteryReceiver);
            } catch (Exception e) {
            }
        }
        if (wifiReceiver != null) {
            try {
                unregisterReceiver(wifiReceiver);
            } catch (Exception e) {
            }
        }
        if (bluetoothReceiver != null) {
            try {
                unregisterReceiver(bluetoothReceiver);
            } catch (Exception e) {
            }
        }
        batteryReceiver = new StatusReceiver(this, (byte) 1);
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // TIME_TICK arrives every minute, so the battery receiver also runs once a minute.
        batteryFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(batteryReceiver, batteryFilter);

        // ── WiFi state ───────────────────────────────────────────────────────
        wifiReceiver = new StatusReceiver(this, (byte) 2);
        IntentFilter wifiFilter = new IntentFilter();
        wifiFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        wifiFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        wifiFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        wifiFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(wifiReceiver, wifiFilter);

        // ── Bluetooth / NFC state ────────────────────────────────────────────
        bluetoothReceiver = new StatusReceiver(this, (byte) 3);
        IntentFilter btFilter = new IntentFilter();
        btFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        btFilter.addAction(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED);
        registerReceiver(bluetoothReceiver, btFilter);

        // Sets the NFC icon once at start; later changes come through the Bluetooth/NFC receiver.
        updateNfcIcon();

        // The subscription refresh runs on the single background executor, like the other
        // background tasks started here.
        SubscriptionHelper subscriptionHelper = this.subscriptionHelper;
        if (subscriptionHelper != null) {
            runInBackground(new TaskRunner(this, subscriptionHelper, (byte) 27));
        }
        // Align top bar text/icon colors with the saved color.
        updateTopBarColors();
    }

    /**
     * Shows the lock screen when {@code Lock} is true, hides the panel otherwise.
     */
    public final void setPanelVisible(boolean Lock) {
        // When showing, SystemUiHelper is applied on every API level except 29, and any Throwable
        // it throws is ignored.
        if (Lock) {
            if (Build.VERSION.SDK_INT != 29) {
                try {
                    SystemUiHelper.apply(this, false);
                } catch (Throwable ignored) {
                }
            }
        }
        // Reset runs before reveal, so the fade-ins start from the base translation, scale and
        // alpha.
        resetPanelViews();

        revealLockScreen();

        if (Lock) {
            layoutParams.flags = unlockWindowFlags;
        } else {
            layoutParams.flags = lockWindowFlags;
        }
        // The layout is updated only while attached, since updating a detached view throws.
        if (rootView != null && rootView.isAttachedToWindow()) {
            windowManager.updateViewLayout(rootView, layoutParams);
        }

        if (Lock) {
            SubscriptionHelper sub = subscriptionHelper;
            if (sub != null) {
                runInBackground(new TaskRunner(this, sub, (byte) 27));
            }
            if (lockScreenView != null) {
                lockScreenView.refreshTheme();
            }
            // SHOW_NOTI, true by default, chooses between the full notification list and the
            // compact icon row.
            boolean isNotiPref = PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("SHOW_NOTI", true);
            if (isNotiPref) {
                lockScreenView.notificationList.setVisibility(View.VISIBLE);
                lockScreenView.recycler.setVisibility(View.GONE);
            } else {
                lockScreenView.notificationList.setVisibility(View.GONE);
                lockScreenView.recycler.setVisibility(View.VISIBLE);
            }
            rootView.findViewById(R.id.topView).setVisibility(View.VISIBLE);
            lockScreenView.updateProfile();

            // A second load after revealLockScreen; the cached bitmap is reused when its key is
            // unchanged, so no new decode is done.
            loadBackground((ImageView) rootView.findViewById(R.id.main_bg));

            ViewAnimUtils.reset(rootView);
            rootView.setVisibility(View.VISIBLE);
            boolean isNoti = PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("SHOW_NOTI", true);
            if (isNoti) {
                RecyclerView displayList = lockScreenView.notificationList;
                // When the list has items, it scrolls back to the first position before the bounce
                // restarts.
                if (displayList != null && displayList.getAdapter() != null
                        && displayList.getAdapter().getItemCount() != 0
                        && displayList.getLayoutManager() instanceof LinearLayoutManager) {
                    displayList.stopScroll();
                    ((LinearLayoutManager) displayList.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                }
                BounceRunnable bounceRunnable = lockScreenView.bounceRunnable;
                if (lockScreenView.listBounce != null) {
                    View list = lockScreenView.notificationList;
                    if (list != null) {
                        // The pending bounce is removed, its animator cancelled and its offsets
                        // zeroed, then the bounce is posted again 80 ms later.
                        list.removeCallbacks(bounceRunnable);
                        ListBounce bounce = lockScreenView.listBounce;
                        ValueAnimator anim = bounce.animator;
                        if (anim != null) {
                            anim.cancel();
                        }
                        bounce.animator = null;
                        bounce.lastDelta = 0f;
                        bounce.offset = 0f;
                        bounce.releaseVelocity = 0f;
                        bounce.updateChildren();
                        lockScreenView.notificationList.postDelayed(bounceRunnable, 80L);
                    }
                }
            }
        } else {
            // Hiding starts the fade-out animation on the panel and sets the root to GONE.
            rootView.findViewById(R.id.statusbar_parent).startAnimation(this.fadeOutAnimation);
            rootView.setVisibility(View.GONE);
        }
    }

    /**
     * With a PIN or pattern set, the credential panel is shown; otherwise the control center is
     * dismissed directly.
     */
    public final void toggleLockPanel() {
        if (LockSettings.isPinLock(appContext) || LockSettings.isPatternLock(appContext)) {
            showDownPanel();
        } else {
            hideControlCenter();
        }
    }

    public final void updateNfcIcon() {
        // Only the second NFC icon is shown or hidden, and it is visible only when an adapter
        // exists and is enabled.
        if (statusBarView == null) return;
        NfcAdapter nfc = NfcAdapter.getDefaultAdapter(this);
        boolean c = nfc != null && nfc.isEnabled();
        for (View v : findTopbarViews(R.id.top_nfc_iv_2)) {
            if (v != null) v.setVisibility(c ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Tints the top bar texts, icons and Lottie icons with the saved date/time color.
     */
    public final void updateTopBarColors() {
        Context ctx = appContext;
        String[] x = AppUtils.PHONE_STATE_PERMISSIONS;
        // The color comes from DATE_TIME_COLOR in the default preferences, falling back to the
        // date_text resource.
        int c = PreferenceManager.getDefaultSharedPreferences(ctx).
                getInt("DATE_TIME_COLOR", ctx.getResources().getColor(R.color.date_text));

        // Date / time TextViews.
        if (dateClock != null) dateClock.setTextColor(c);
        for (View v : findTopbarViews(R.id.tv_control_center_date_2)) {
            if (v instanceof TextView) ((TextView) v).setTextColor(c);
        }
        for (View v : findTopbarViews(R.id.tv_control_center_time)) {
            if (v instanceof TextView) ((TextView) v).setTextColor(c);
        }
        for (View v : findTopbarViews(R.id.tv_control_center_time_2)) {
            if (v instanceof TextView) ((TextView) v).setTextColor(c);
        }

        // Network / Wi-Fi text surfaces.
        for (View v : findTopbarViews(R.id.network_tv)) {
            if (v instanceof TextView) ((TextView) v).setTextColor(c);
        }
        for (View v : findTopbarViews(R.id.network_tv_2)) {
            if (v instanceof TextView) ((TextView) v).setTextColor(c);
        }

        for (View v : findTopbarViews(R.id.battery_level_tv)) {
            if (v instanceof TextView) ((TextView) v).setTextColor(c);
        }
        // battery_level_tv_2 sits on the tinted battery icon — use a contrasting color.
        final int batteryTopTvColor = ColorUtils.luminance(c) > 0.5 ? Color.BLACK : Color.WHITE;
        for (View v : findTopbarViews(R.id.battery_level_tv_2)) {
            if (v instanceof TextView) ((TextView) v).setTextColor(batteryTopTvColor);
        }

        // Top bar alarm / NFC / DND drawables, tint every live view wherever
        // it currently lives.
        for (int iv : new int[]{R.id.top_alarm_iv, R.id.top_alarm_iv_2,
                R.id.top_nfc_iv, R.id.top_nfc_iv_2,
                R.id.top_dnd_iv, R.id.top_dnd_iv_2,
                R.id.app_setting_iv}) {
            for (View v : findTopbarViews(iv)) {
                if (v instanceof ImageView)
                    ((ImageView) v).setColorFilter(c);
            }
        }

        // ── Lottie status bar icons ───
        for (int iv : new int[]{R.id.top_wifi_iv, R.id.top_wifi_iv_2,
                R.id.top_data_iv, R.id.top_data_iv_2}) {
            for (View v : findTopbarViews(iv)) {
                if (v instanceof LottieAnimationView) {
                    LottieAnimationView lav = (LottieAnimationView) v;
                    lav.setTag(R.id.lottie_color_tag, c);
                    // Wi-Fi and data icons get the color on every path, with no contrasting inner
                    // path; only the battery icon goes through setLottieTint.
                    lav.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER,
                            new ColorValueCallback(c, (byte) 5));

                    // Attach the composition listener only once per view.
                    if (lav.getTag(R.id.lottie_listener_attached_tag) == null) {
                        lav.setTag(R.id.lottie_listener_attached_tag, Boolean.TRUE);
                        lav.addLottieOnCompositionLoadedListener(new LottieListener(lav, (byte) 3));
                    }
                }
            }
        }
        // Battery Lottie icon gets the color plus a contrasting inner path.
        for (View v : findTopbarViews(R.id.top_battery_iv_2)) {
            if (v instanceof LottieAnimationView) setLottieTint((LottieAnimationView) v, c);
        }
    }

    /**
     * Passes the Wi-Fi state from the intent (or defaults when null) to a background job.
     */
    public final void postNetworkState(Intent intent) {
        // Does nothing until the status bar view exists.
        if (statusBarView == null) return;
        String action = intent != null ? intent.getAction() : null;
        // NetworkInfo is read only for NETWORK_STATE_CHANGED; a null intent gives a null action
        // and WIFI_STATE_UNKNOWN.
        NetworkInfo netInfo = WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)
                ? (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO) : null;
        int statusBarState = intent != null ? intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN) : WifiManager.WIFI_STATE_UNKNOWN;
        // The parsed values are handed to a BackgroundJob on the single executor, so updates run
        // in arrival order.
        runInBackground(new BackgroundJob(this, action, netInfo, statusBarState, (byte) 2));
    }
}
