/*
 * Builds and updates a lock screen overlay from a root view and the service passed to the
 * constructor. The constructor looks up the views, wires the PIN keypad, pattern view, shortcut
 * buttons, touch gestures and blur, then calls refreshTheme once. The theme JSON stored under
 * "applied_theme_json" decides which elements show: refreshTheme hides every themed element and
 * turns back on those the theme lists, and the update methods for the card, bar and music card
 * each re-read the same JSON. onNotificationReceived handles posted and removed notifications,
 * keeping notifications (grouped per package through keyMap) and mediaList, then refreshing
 * adapters and cards. Edit mode goes through enterEditMode and a lazily created LockScreenEditor,
 * and gallery picks return through applyGalleryResult.
 */
package com.talvelor.views;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.service.notification.NotificationListenerService;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.andrognito.patternlockview.PatternLockView;
import com.talvelor.depth.DepthWallpaper;
import com.talvelor.depth.DepthWallpaperStore;
import com.talvelor.entity.Notification;
import com.talvelor.entity.ThemeData;
import com.talvelor.entity.ThemeLayoutElement;
import com.talvelor.services.MAccessibilityService;
import com.talvelor.services.NotificationService;
import com.rd.PageIndicatorView;
import com.silky.studio.os13.lock.R;

import de.hdodenhof.circleimageview.CircleImageView;

import eightbitlab.com.blurview.BlurAlgorithm;
import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.PreDrawBlurController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.NowBarHostCallback;
import unnamed.CompactScrollListener;
import unnamed.PatternListener;
import unnamed.GlideRequest;
import unnamed.DelayedClickRunnable;
import unnamed.RewardedAdHelper;
import unnamed.PermissionHelper;
import unnamed.DialogDismissCallback;
import unnamed.RoundedOutlineProvider;
import unnamed.SoundRunnable;
import unnamed.NotificationSwipeListener;
import unnamed.WidgetClickListener;
import unnamed.NotificationBarClickListener;
import unnamed.PinButtonListener;
import unnamed.AppStatus;
import unnamed.AnchorLayoutListener;
import unnamed.RenderEffectBlur;
import unnamed.TorchController;
import unnamed.LegacyBlurAlgorithm;
import unnamed.LockWidget;
import unnamed.TaskRunner;
import unnamed.ListUtils;
import unnamed.NotificationPagerAdapter;
import unnamed.NowBarWeatherView;
import unnamed.NotificationAdapter;
import unnamed.WidgetHelper;
import unnamed.UnlockTouchListener;
import unnamed.NotificationIconAdapter;
import unnamed.BounceRunnable;
import unnamed.BaseListAdapter;
import unnamed.ClickHandler;
import unnamed.AutoWallpaperUtils;
import unnamed.ActivityUtils;
import unnamed.ShortcutAction;
import unnamed.PrefsProvider;
import unnamed.TaskRunnable2;
import unnamed.EditPrefs;
import unnamed.ViewStyle;
import unnamed.LockCallback;
import unnamed.GestureTouchListener;
import unnamed.ShortcutClickListener;
import unnamed.LockGestureListener;
import unnamed.ConstraintParams;
import unnamed.WeatherRepository;
import unnamed.TimerCallback;
import unnamed.ListLayoutListener;
import unnamed.JsonConverter;
import unnamed.BasePagerAdapter;
import unnamed.DepthLayoutTask;
import unnamed.WindowUtils;
import unnamed.BitmapUtils;
import unnamed.ItemSwipeHelper;
import unnamed.LockThreadFactory;

public class LockScreenView implements View.OnClickListener {

    /**
     * One executor shared by every instance because the field is static. newSingleThreadExecutor
     * runs submitted tasks one at a time, in the order they were submitted, on threads from
     * LockThreadFactory.
     */
    public static final ExecutorService executor =
        Executors.newSingleThreadExecutor(new LockThreadFactory((byte) 1));

    /**
     * Media notifications, matched by key. onNotificationReceived replaces or adds entries here,
     * and the pager adapter, both Now Bars and mediaView all read this same list, so every change
     * must be followed by updateMedia and an adapter notify.
     */
    public final ArrayList mediaList = new ArrayList<>();
    public final PatternLockView patternLock;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final NowBarView nowBar;
    public final NowBarView legacyNowBar;
    public LockScreenEditor editor;
    public final MAccessibilityService service;
    public final View rootView;
    public final TextView dateText;
    public final TextView horizontalTimeText;
    public final View verticalTimeContainer;
    public final TextView hourText;
    public final TextView minuteText;
    public final TextView weatherTemp;
    public final ImageView weatherIcon;
    public final ImageView widgetImage;

    public final View notificationCard;
    public final View musicCard;
    public final View bottomShortcuts;
    public final ImageView shortcutLeftIcon;
    public final ImageView shortcutRightIcon;
    /**
     * Maps each shortcut ImageView to the drawable it had the first time updateShortcutIcon saw
     * it. That drawable is restored when no saved shortcut is set, so the first call must happen
     * before anything replaces the image.
     */
    public final HashMap originalDrawables = new HashMap<>();
    public final View notificationBar;
    public final BlurView musicBlur;
    public final BlurView shortcutLeftBlur;
    public final BlurView shortcutRightBlur;
    public final PatternListener patternListener = new PatternListener(this);
    public final View defaultContainer;
    public final View themeContainer;
    public NotificationAdapter notificationAdapter;
    /**
     * Keys of media notifications currently held in mediaList. A key is added when a media
     * notification is posted and removed when a matching entry leaves mediaList.
     */
    public final HashSet notificationKeys = new HashSet<>();
    public NotificationAdapter cardAdapter;
    public TorchController torchHelper;

    public boolean torchLeft;
    public boolean torchRight;
    public CustomRecyclerView notificationList;
    public NotificationIconAdapter shortcutAdapterLeft;
    public NotificationIconAdapter shortcutAdapterRight;
    public NotificationPagerAdapter mediaAdapter;
    /**
     * Digits typed so far on the keypad. onClick appends to it only while it is shorter than the
     * configured PIN length, and resetPin clears it back to empty.
     */
    public String pinInput = "";
    public final ArrayList notifications = new ArrayList<>();

    /**
     * Holds a timestamp that is not written in this file's methods.
     */
    public long lastTime = 0L;

    public final View weatherContainer;

    public NowBarMediaView mediaView;

    public ListBounce listBounce;

    /** Posted when the lock screen shows, for the list's small bounce. */
    public final BounceRunnable bounceRunnable = new BounceRunnable(this);

    public RecyclerView recycler;

    /**
     * Top margins saved before depth wallpaper layout moves the views. A value of -1 means nothing
     * is saved. updateTimeVisibility restores a saved margin when no depth wallpaper is applied,
     * then resets the field to -1 so the restore happens only once.
     */
    public int savedDatetimeMargin = -1;
    public int savedWidgetsMargin = -1;

    /**
     * Per-RecyclerView state for compact mode: the attached swipe helper and the item decoration,
     * each keyed by the list view. setupNotificationList adds both entries when compact mode turns
     * on and removes both when it turns off.
     */
    public final HashMap touchHelpers = new HashMap<>();
    public final HashMap scrollListeners = new HashMap<>();
    /**
     * Lists that already have a ListLayoutListener. Views are never removed from this set, so each
     * list gets at most one layout listener even if compact mode is toggled many times.
     */
    public final HashSet listenedViews = new HashSet<>();

    public final LockCallback actionListener = new LockCallback(this, (byte) 0);

    /**
     * The order of the steps matters. refreshTheme runs before patternLock is assigned, so its
     * null check on the pattern view skips the color step during construction. The pattern color
     * is then applied by the block below instead. updateProfile runs last because it reads
     * pinInput and the profile views that are already set up by then.
     */
    public LockScreenView(View root, MAccessibilityService mAccessibilityService) {
        this.rootView = root;

        // The array index does not match the digit here. This array is used only to attach this
        // object as the click listener, and onClick uses its own array ordered so that the index
        // equals the digit.
        final int[] numBtnIds = {
            R.id.lnum1,
            R.id.lnum2,
            R.id.lnum3,
            R.id.lnum4,
            R.id.lnum5,
            R.id.lnum6,
            R.id.lnum7,
            R.id.lnum8,
            R.id.lnum9,
            R.id.lnum0};

        this.service = mAccessibilityService;

        defaultContainer = root.findViewById(R.id.ll_default_lock_screen_container);
        themeContainer = root.findViewById(R.id.cl_theme_lock_screen_container);

        dateText = root.findViewById(R.id.tv_date_live);
        horizontalTimeText = root.findViewById(R.id.tv_time_horizontal_live);
        verticalTimeContainer = root.findViewById(R.id.ll_time_vertical_live);
        hourText = root.findViewById(R.id.tv_time_hour_live);
        minuteText = root.findViewById(R.id.tv_time_minute_live);
        weatherContainer = root.findViewById(R.id.ll_weather_live);
        weatherIcon = root.findViewById(R.id.iv_weather_icon_live);
        weatherTemp = root.findViewById(R.id.tv_weather_temp_live);
        widgetImage = root.findViewById(R.id.iv_widget_live);

        notificationBar = root.findViewById(R.id.ll_notifications_bar_live);
        notificationCard = root.findViewById(R.id.card_notification_live);
        musicCard = root.findViewById(R.id.card_music_live);
        bottomShortcuts = root.findViewById(R.id.cl_bottom_shortcuts_live);
        shortcutLeftIcon = root.findViewById(R.id.iv_shortcut_left_icon_live);
        shortcutRightIcon = root.findViewById(R.id.iv_shortcut_right_icon_live);
        musicBlur = root.findViewById(R.id.bv_music_live);
        shortcutLeftBlur = root.findViewById(R.id.bv_shortcut_left_live);
        shortcutRightBlur = root.findViewById(R.id.bv_shortcut_right_live);
        legacyNowBar = root.findViewById(R.id.now_bar_legacy);
        nowBar = root.findViewById(R.id.now_bar_live);

        // Both Now Bars get the same setup, each anchored to a different view. setupNowBar returns
        // early when a bar is absent from the layout, so either bar may be null.
        setupNowBar(legacyNowBar, root.findViewById(R.id.phone_iv));
        setupNowBar(nowBar, root.findViewById(R.id.fl_shortcut_left_live));

        BlurView blurView = root.findViewById(R.id.bv_noti_bar_msg_live);
        BlurView blurView2 = root.findViewById(R.id.bv_noti_bar_cam_live);
        BlurView blurView3 = root.findViewById(R.id.bv_noti_bar_bell_live);

        MyViewPager musicPager = root.findViewById(R.id.vp_music_live);
        PageIndicatorView musicIndicator = root.findViewById(R.id.piv_music_live);

        // The pager and its indicator are optional in the layout. When the pager is missing,
        // mediaAdapter stays null, and onNotificationReceived checks for null before notifying it.
        if (musicPager != null) {
            mediaAdapter = new NotificationPagerAdapter(mAccessibilityService, mediaList);
            musicPager.setAdapter(mediaAdapter);
            if (musicIndicator != null) {
                musicIndicator.setViewPager(musicPager);
            }
        }

        // Asks the platform to rebind the notification listener so notifications start flowing to
        // this screen. Any exception is printed, and construction goes on without the rebind.
        try {
            NotificationListenerService.requestRebind(
                new ComponentName(mAccessibilityService, NotificationService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each blur view, including the three notification-bar blurs looked up only as locals, is
        // given a blur controller that samples rootView. setupBlur ignores null views, so layouts
        // without some of these still work.
        setupBlur(musicBlur);
        setupBlur(shortcutLeftBlur);
        setupBlur(shortcutRightBlur);
        setupBlur(blurView);
        setupBlur(blurView2);
        setupBlur(blurView3);

        // Applies the saved theme before the pattern view and keypad listeners are set up below.
        refreshTheme();

        patternLock = rootView.findViewById(R.id.patter_lock_view);
        // A 3 by 3 grid of dots. The sizes come from dimension resources, converted to whole
        // pixels by truncation.
        patternLock.setDotCount(3);
        patternLock.setDotNormalSize((int) mAccessibilityService.getResources()
            .getDimension(R.dimen.pattern_lock_dot_size));
        patternLock.setDotSelectedSize((int) mAccessibilityService.getResources()
            .getDimension(R.dimen.pattern_lock_dot_selected_size));
        patternLock.setPathWidth((int) mAccessibilityService.getResources()
            .getDimension(R.dimen.pattern_lock_path_width));
        patternLock.setAspectRatioEnabled(true);
        patternLock.setAspectRatio(2);
        patternLock.setViewMode(0);
        patternLock.setDotAnimationDuration(150);
        patternLock.setPathEndAnimationDuration(100);

        // Apply pattern color from theme
        int patternColor = mAccessibilityService.getColor(R.color.pattern_dot);
        // Starts from the default pattern color. It switches to the theme's pattern color only
        // when the stored JSON parses into a theme and that color is non-empty. A color string
        // that fails to parse throws inside the try, so the default color is kept.
        try {
            String json = mAccessibilityService
                .getSharedPreferences(PrefsProvider.prefsName(mAccessibilityService), 0)
                .getString("applied_theme_json", null);
            if (json != null && !json.isEmpty()) {
                ThemeData theme = com.talvelor.utils.LockUtils.parseTheme(json);
                if (theme != null) {
                    String pc = theme.getPatternColor();
                    if (pc != null && !pc.isEmpty()) patternColor = Color.parseColor(pc);
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
        patternLock.setNormalStateColor(patternColor);
        patternLock.setCorrectStateColor(patternColor);
        patternLock.setInStealthMode(false);
        patternLock.setTactileFeedbackEnabled(true);
        patternLock.setInputEnabled(true);
        // Registers patternListener in the pattern view's listener list, so pattern input events
        // reach this screen through PatternListener.
        patternLock.D.add(patternListener);

        // Every digit button goes to this object's onClick, which works out the digit from the
        // view id.
        for (int id : numBtnIds) {
            rootView.findViewById(id).setOnClickListener(this);
        }

        // Also called by refreshTheme, which first calls RewardedAdHelper.reset, so the keypad
        // binding runs again whenever the theme is refreshed.
        RewardedAdHelper.bindKeypad(mAccessibilityService, rootView);

        // One listener per side is reused for every view that belongs to that side. The byte
        // argument selects the action: 0 for the left or phone side, 1 for the right or camera
        // side, and 2 below for the emergency text.
        ShortcutClickListener phoneOtherPkgListener = new ShortcutClickListener(this, mAccessibilityService, (byte) 0);
        ShortcutClickListener cameraOtherPkgListener = new ShortcutClickListener(this, mAccessibilityService, (byte) 1);
        rootView.findViewById(R.id.phone_iv).setOnClickListener(phoneOtherPkgListener);
        rootView.findViewById(R.id.camera_iv).setOnClickListener(cameraOtherPkgListener);

        // Shortcut views of the live layout
        View shortcutLeftFrame = rootView.findViewById(R.id.fl_shortcut_left_live);
        if (shortcutLeftFrame != null) {
            shortcutLeftFrame.setOnClickListener(phoneOtherPkgListener);
            shortcutLeftFrame.setClickable(true);
            shortcutLeftFrame.setFocusable(true);
        }
        View shortcutLeftBlur = rootView.findViewById(R.id.bv_shortcut_left_live);
        if (shortcutLeftBlur != null) {
            shortcutLeftBlur.setOnClickListener(phoneOtherPkgListener);
            shortcutLeftBlur.setClickable(true);
            shortcutLeftBlur.setFocusable(true);
        }
        View shortcutLeftIv = rootView.findViewById(R.id.iv_shortcut_left_icon_live);
        if (shortcutLeftIv != null) {
            shortcutLeftIv.setOnClickListener(phoneOtherPkgListener);
            shortcutLeftIv.setClickable(true);
            shortcutLeftIv.setFocusable(true);
        }
        View shortcutRightFrame = rootView.findViewById(R.id.fl_shortcut_right_live);
        if (shortcutRightFrame != null) {
            shortcutRightFrame.setOnClickListener(cameraOtherPkgListener);
            shortcutRightFrame.setClickable(true);
            shortcutRightFrame.setFocusable(true);
        }
        View shortcutRightBlur = rootView.findViewById(R.id.bv_shortcut_right_live);
        if (shortcutRightBlur != null) {
            shortcutRightBlur.setOnClickListener(cameraOtherPkgListener);
            shortcutRightBlur.setClickable(true);
            shortcutRightBlur.setFocusable(true);
        }
        View shortcutRightIv = rootView.findViewById(R.id.iv_shortcut_right_icon_live);
        if (shortcutRightIv != null) {
            shortcutRightIv.setOnClickListener(cameraOtherPkgListener);
            shortcutRightIv.setClickable(true);
            shortcutRightIv.setFocusable(true);
        }

        // Gestures on the whole lock screen
        final GestureDetector iconClickDetector =
            new GestureDetector(mAccessibilityService, new LockGestureListener(this, (byte) 3));
        final UnlockTouchListener swipeRoot = mAccessibilityService.touchListener;
        // Touches on the whole root go to a gesture detector, for taps and other gestures, and to
        // the service's unlock touch listener, which is reused so the swipe-to-unlock behavior
        // stays in one place.
        rootView.setOnTouchListener(new GestureTouchListener(iconClickDetector, swipeRoot));

        // Swipe detection on the notification list
        RecyclerView notifRecycler = rootView.findViewById(R.id.rv_notification_list);
        if (notifRecycler != null) {
            // A one-element array so the gesture listener and the touch listener share one mutable
            // flag. NotificationSwipeListener can mark a gesture as a swipe, and
            // GestureTouchListener can read that flag for the same touch.
            final boolean[] isSwipe = {false};
            GestureDetector swipeDetector = new GestureDetector(
                service, new NotificationSwipeListener(this, notifRecycler, isSwipe));
            notifRecycler.setOnTouchListener(new GestureTouchListener(isSwipe, swipeDetector));
        }

        // Same swipe detection on the notification card
        RecyclerView cardRecycler = rootView.findViewById(R.id.card_notification_live);
        if (cardRecycler != null) {
            final boolean[] cardSwipe = {false};
            GestureDetector cardSwipeDetector = new GestureDetector(
                service, new NotificationSwipeListener(this, cardRecycler, cardSwipe));
            cardRecycler.setOnTouchListener(new GestureTouchListener(cardSwipe, cardSwipeDetector));
        }

        // Press effect on the shortcut views
        PermissionHelper.addPressEffect(rootView.findViewById(R.id.phone_iv), rootView.findViewById(R.id.phone_iv), 1.15f);
        PermissionHelper.addPressEffect(rootView.findViewById(R.id.camera_iv), rootView.findViewById(R.id.camera_iv), 1.15f);

        // Left frame, left blur and left icon all scale the same left frame when pressed, so a
        // press on any layer animates the whole button by a factor of 1.15. The right side below
        // works the same way.
        View[] fls = new View[]{
                shortcutLeftFrame, shortcutLeftBlur, shortcutLeftIv
        };
        for (int i = 0; i < 3; i++)
            PermissionHelper.addPressEffect(fls[i], shortcutLeftFrame, 1.15f);

        View[] frs = new View[]{
                shortcutRightFrame, shortcutRightBlur, shortcutRightIv
        };
        for (int i = 0; i < 3; i++)
            PermissionHelper.addPressEffect(frs[i], shortcutRightFrame, 1.15f);
        rootView.findViewById(R.id.txt_emergency).setOnClickListener(new ShortcutClickListener(this, mAccessibilityService, (byte) 2));
        rootView.findViewById(R.id.txt_delete).setOnClickListener(
            new ClickHandler(this, (byte) 8));
        rootView.findViewById(R.id.txt_cancel).setOnClickListener(new PinButtonListener(this, mAccessibilityService, (byte) 0));
        rootView.findViewById(R.id.btn_ok).setOnClickListener(new PinButtonListener(this, mAccessibilityService, (byte) 1));
        // Fills in the profile picture and name, and draws empty PIN dots for the current
        // pinInput.
        updateProfile();
    }

    /**
     * Overwrites, in place, the entry at index with the fields of other, so references to that
     * entry stay valid. senderIcon is copied only when other has one, so a picture already set is
     * not cleared. keyMap, isGroupSummary and messagingMessages are not assigned, which keeps a
     * group's child map when its shown entry is replaced.
     */
    public static void copyNotification(ArrayList arrayList,
                                         Notification other, int index) {
        if (other.senderIcon != null) ((Notification) arrayList.get(index)).senderIcon = other.senderIcon;
        ((Notification) arrayList.get(index)).icon = other.icon;
        ((Notification) arrayList.get(index)).actions = other.actions;
        ((Notification) arrayList.get(index)).pendingIntent = other.pendingIntent;
        ((Notification) arrayList.get(index)).tv_title = other.tv_title;
        ((Notification) arrayList.get(index)).tv_text = other.tv_text;
        ((Notification) arrayList.get(index)).pack = other.pack;
        ((Notification) arrayList.get(index)).postTime = other.postTime;
        ((Notification) arrayList.get(index)).count = other.count;
        ((Notification) arrayList.get(index)).bigText = other.bigText;
        ((Notification) arrayList.get(index)).app_name = other.app_name;
        ((Notification) arrayList.get(index)).isClearable = other.isClearable;
        ((Notification) arrayList.get(index)).color = other.color;
        ((Notification) arrayList.get(index)).picture = other.picture;
        ((Notification) arrayList.get(index)).id = other.id;
        ((Notification) arrayList.get(index)).template = other.template;
        ((Notification) arrayList.get(index)).key = other.key;
        ((Notification) arrayList.get(index)).groupKey = other.groupKey;
        ((Notification) arrayList.get(index)).isAppGroup = other.isAppGroup;
        ((Notification) arrayList.get(index)).isGroup = other.isGroup;
        ((Notification) arrayList.get(index)).isOngoing = other.isOngoing;
        ((Notification) arrayList.get(index)).isGroupConversation = other.isGroupConversation;
        ((Notification) arrayList.get(index)).showChronometer = other.showChronometer;
        ((Notification) arrayList.get(index)).progress = other.progress;
        ((Notification) arrayList.get(index)).progressMax = other.progressMax;
        ((Notification) arrayList.get(index)).progressIndeterminate = other.progressIndeterminate;
        ((Notification) arrayList.get(index)).smallIcon = other.smallIcon;
    }

    /**
     * Sizes a notification list for the current mode. The local hasItems actually reads the
     * adapter's compactMode flag. In compact mode, the height becomes the first child's decorated
     * height plus vertical padding. For example, a 120 px child with 8 px padding above and below
     * gives 136. Otherwise, the height is 0 when matchParentWhenEmpty is set and WRAP_CONTENT (-2)
     * when it is not.
     */
    public static void updateRecyclerHeight(CustomRecyclerView rv, boolean matchParentWhenEmpty) {
        NotificationAdapter adapter = (NotificationAdapter) rv.getAdapter();
        boolean hasItems = adapter != null && adapter.compactMode;
        ViewGroup.LayoutParams lp = rv.getLayoutParams();
        int targetHeight;
        if (hasItems) {
            androidx.recyclerview.widget.a lm = rv.getLayoutManager();
            View view = rv.getChildCount() > 0 ? rv.getChildAt(0) : null;
            if (view == null || lm == null) return;
            // Returns without changes when compact mode has no laid-out child yet.
            // ListLayoutListener, added in setupNotificationList, gives another chance after the
            // next layout.
            targetHeight = androidx.recyclerview.widget.a.getDecoratedMeasuredHeight(view) + rv.getPaddingTop() + rv.getPaddingBottom();
        } else {
            // A height of 0 is used together with the vertical weight set below, so a
            // ConstraintParams-based layout can size the list by weight instead.
            targetHeight = matchParentWhenEmpty ? 0 : -2;
        }
        boolean changed = lp.height != targetHeight;
        // The weight is 1.0 in compact mode and 0.5 otherwise. A weight-only difference also
        // counts as a change, so the params are re-applied even when the height is already
        // correct.
        if (matchParentWhenEmpty && lp instanceof ConstraintParams) {
            ConstraintParams xfLp = (ConstraintParams) lp;
            float targetWeight = hasItems ? 1.0f : 0.5f;
            if (xfLp.verticalWeight != targetWeight) {
                xfLp.verticalWeight = targetWeight;
                changed = true;
            }
        }
        // The params are applied through a task posted to the view's queue, so they are not set in
        // the middle of the current layout or callback.
        if (changed) {
            lp.height = targetHeight;
            rv.post(new TaskRunner(rv, lp, (byte) 24));
        }
    }

    /**
     * Writes the margin only when it differs, which avoids a needless layout pass. The cast
     * assumes the view's params are MarginLayoutParams.
     */
    public static void setTopMargin(View view, int topMargin) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (lp.topMargin == topMargin) return;
        lp.topMargin = topMargin;
        view.setLayoutParams(lp);
    }

    /**
     * Connects a Now Bar to this screen. It sets the host and weather-tap callbacks, anchors the
     * bar to a given view (re-aligned whenever that view lays out), shares mediaList with the bar,
     * shows cached weather at once if the cache has a "celsius" entry, then starts a fetch whose
     * callback updates the bar.
     */
    public final void setupNowBar(NowBarView nowBarView, View music) {
        if (nowBarView == null) return;
        NowBarWeatherView config = nowBarView.weatherCard;

        nowBarView.setHost(new NowBarHostCallback(this, (byte) 16));
        nowBarView.setOnWeatherTap(new LockCallback(this, (byte) 1));

        nowBarView.anchorView = music;
        if (music != null) {
            music.addOnLayoutChangeListener(new AnchorLayoutListener(nowBarView, (byte) 3));
        }

        nowBarView.alignWithAnchor();
        // Turns off clipping on the parent and grandparent, so the bar can draw outside its own
        // bounds when it is aligned with the anchor.
        if (nowBarView.getParent() instanceof ViewGroup) {
            ((ViewGroup) nowBarView.getParent()).setClipChildren(false);
            if (nowBarView.getParent().getParent() instanceof ViewGroup) {
                ((ViewGroup) nowBarView.getParent().getParent()).setClipChildren(false);
            }
        }

        nowBarView.setMedia(mediaList);

        Context context = nowBarView.getContext();
        // Fills the weather card from the cache right away, so it is not empty while the fetch
        // runs.
        if (WeatherRepository.getCache(context).contains("celsius")) config.updateWeather();

        WeatherRepository.fetch(context, new TimerCallback(nowBarView, (byte) 8));
        nowBarView.refreshCards();

        setupBlur(config.blurView);

        applyFrostGlass(rootView);
        startShortcutAnimation();
    }

    /**
     * Puts an oval overlay on a shortcut frame only when that side is set to torch and the torch
     * controller reports it is on. In every other case, the foreground is cleared, including when
     * torchHelper was never created.
     */
    public final void updateShortcutForeground() {
        boolean helperItem = torchHelper != null && torchHelper.isOn;

        boolean isLeft = torchLeft && helperItem;
        View leftFl = rootView.findViewById(R.id.fl_shortcut_left_live);
        if (leftFl != null) {
            if (isLeft) {
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                shape.setColor(0x80FFFFFF);
                leftFl.setForeground(shape);
            } else {
                leftFl.setForeground(null);
            }
        }

        boolean isRight = torchRight && helperItem;
        View rightFl = rootView.findViewById(R.id.fl_shortcut_right_live);
        if (rightFl != null) {
            if (isRight) {
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                shape.setColor(0x80FFFFFF);
                rightFl.setForeground(shape);
            } else {
                rightFl.setForeground(null);
            }
        }
    }

    /**
     * Creates the torch controller the first time it is needed and reuses it afterwards. Its
     * callback is LockCallback with tag 2.
     */
    public final TorchController getTorchHelper() {
        TorchController helper = torchHelper;
        if (helper == null) {
            LockCallback callback = new LockCallback(this, (byte) 2);
            MAccessibilityService ctx = service;
            helper = new TorchController(ctx, callback);
            torchHelper = helper;
        }
        return helper;
    }

    /**
     * Shows the notification card only if the applied theme has a "notification_card" element
     * (case ignored) and there is at least one notification. A missing or unparsable theme hides
     * the card. Any exception while reading the theme is printed, and the card keeps its current
     * visibility.
     */
    public final void updateNotificationCard() {
        View card = notificationCard;
        if (card == null) return;
        try {
            String json = PrefsProvider.get(service).getString("applied_theme_json", null);
            boolean hasCard = false;
            if (json != null && !json.isEmpty()) {
                ThemeData theme = com.talvelor.utils.LockUtils.parseTheme(json);
                if (theme != null && theme.layout != null && theme.layout.elements != null) {
                    ArrayList<ThemeLayoutElement> els = theme.layout.elements;
                    int size = els.size();
                    for (int i = 0; i < size; i++) {
                        if ("notification_card".equalsIgnoreCase(els.get(i).elementType)) {
                            hasCard = true;
                            break;
                        }
                    }
                }
            }
            if (!hasCard) {
                card.setVisibility(View.GONE);
                return;
            }
            ArrayList notifs = notifications;
            if (notifs == null || notifs.isEmpty()) {
                card.setVisibility(View.GONE);
            } else {
                card.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Rebuilds the notification icon bar from scratch on every call. It shows only when the theme
     * has a "notifications_bar" or "notification_bar" element and notifications is not empty. Each
     * item is a blurred circle holding the small icon, or the large icon if there is none, plus a
     * count badge, and a click opens that notification through NotificationBarClickListener.
     */
    public final void updateNotificationsBar() {
        MAccessibilityService ctx = service;
        Exception e1 = null;
        View bar = notificationBar;
        try {
            if (bar == null) return;

            String json = PrefsProvider.get(ctx).getString("applied_theme_json", null);
            boolean hasBar = false;
            if (json != null && !json.isEmpty()) {
                ThemeData theme = com.talvelor.utils.LockUtils.parseTheme(json);
                if (theme != null && theme.layout != null && theme.layout.elements != null) {
                    ArrayList<ThemeLayoutElement> els = theme.layout.elements;
                    int size = els.size();
                    for (int i = 0; i < size; i++) {
                        ThemeLayoutElement el = els.get(i);
                        if ("notifications_bar".equalsIgnoreCase(el.elementType) || "notification_bar".equalsIgnoreCase(el.elementType)) {
                            hasBar = true; break;
                        }
                    }
                }
            }
            if (!hasBar) { bar.setVisibility(View.GONE); return; }
            ArrayList notifs = notifications;
            if (notifs != null && !notifs.isEmpty()) {
                bar.setVisibility(View.VISIBLE);
                if (bar instanceof ViewGroup) {
                    ViewGroup container = (ViewGroup) bar;
                    container.setClipChildren(false);
                    container.removeAllViews();

                    // At most five icons are shown. For example, seven notifications give five
                    // items, and entries past the fifth are left out of the bar.
                    int count = Math.min(notifs.size(), 5);
                    for (int i = 0; i < count; i++) {
                        Notification notif = (Notification) notifs.get(i);
                        FrameLayout item = new FrameLayout(ctx);
                        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                            (int) AutoWallpaperUtils.dpToPx(56, ctx), (int) AutoWallpaperUtils.dpToPx(56, ctx));
                        // A 16 dp gap goes after every item except the last, so the row has no
                        // trailing space.
                        if (i < count - 1) itemParams.rightMargin = (int) AutoWallpaperUtils.dpToPx(16, ctx);
                        item.setLayoutParams(itemParams);
                        BlurView iconBlur = new BlurView(ctx);
                        FrameLayout.LayoutParams blurParams = new FrameLayout.LayoutParams(
                            (int) AutoWallpaperUtils.dpToPx(48, ctx), (int) AutoWallpaperUtils.dpToPx(48, ctx));
                        blurParams.gravity = Gravity.START | Gravity.BOTTOM;
                        iconBlur.setLayoutParams(blurParams);
                        iconBlur.setBackground(ctx.getResources().getDrawable(R.drawable.circle_blue));
                        iconBlur.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#40FFFFFF")));
                        setupBlur(iconBlur);
                        ImageView iconIv = new ImageView(ctx);
                        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                            (int) AutoWallpaperUtils.dpToPx(22, ctx), (int) AutoWallpaperUtils.dpToPx(22, ctx));
                        iconParams.gravity = Gravity.CENTER;
                        iconIv.setLayoutParams(iconParams);
                        Bitmap iconBitmap = notif.smallIcon != null ? notif.smallIcon : notif.icon;
                        if (iconBitmap != null) {
                            iconIv.setImageBitmap(iconBitmap);
                            iconIv.setColorFilter(Color.WHITE);
                        }
                        iconBlur.addView(iconIv, iconParams);
                        item.addView(iconBlur, blurParams);
                        // The badge shows the number of grouped children in keyMap, or 1 for a
                        // notification with no children. For example, a package entry holding
                        // three keyed children shows 3.
                        int msgCount = notif.keyMap != null && !notif.keyMap.isEmpty() ? notif.keyMap.size() : 1;
                        TextView badge = new TextView(ctx);
                        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                            (int) AutoWallpaperUtils.dpToPx(18, ctx), (int) AutoWallpaperUtils.dpToPx(18, ctx));
                        badgeParams.gravity = Gravity.START | Gravity.TOP;
                        badgeParams.leftMargin = (int) AutoWallpaperUtils.dpToPx(32, ctx);
                        badgeParams.topMargin = (int) AutoWallpaperUtils.dpToPx(6, ctx);
                        badge.setLayoutParams(badgeParams);
                        badge.setBackground(ctx.getResources().getDrawable(R.drawable.circle_blue));
                        badge.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FF3B30")));
                        badge.setGravity(Gravity.CENTER);
                        badge.setText(String.valueOf(msgCount));
                        badge.setTextColor(Color.WHITE); badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10); badge.setTypeface(Typeface.DEFAULT_BOLD);
                        item.addView(badge, badgeParams);
                        ViewStyle.apply(badge);
                        item.setOnClickListener(new NotificationBarClickListener(this, notif));
                        container.addView(item);
                    }
                }
            } else {
                bar.setVisibility(View.GONE);
            }
        } catch (Exception e) { e1 = e; e1.printStackTrace(); }
    }

    /**
     * Shows the music card only when the theme lists "music_card", mediaList is not empty, and the
     * nowBar field is null. When that Now Bar exists, it presents the media instead, so the card
     * stays hidden.
     */
    public final void updateMusicCard() {
        View card = musicCard;
        if (card == null) return;
        try {
            String json = PrefsProvider.get(service).getString("applied_theme_json", null);
            boolean hasCard = false;
            if (json != null && !json.isEmpty()) {
                ThemeData theme = com.talvelor.utils.LockUtils.parseTheme(json);
                if (theme != null && theme.layout != null && theme.layout.elements != null) {
                    ArrayList<ThemeLayoutElement> els = theme.layout.elements;
                    int size = els.size();
                    for (int i = 0; i < size; i++) {
                        if ("music_card".equalsIgnoreCase(els.get(i).elementType)) {
                            hasCard = true;
                            break;
                        }
                    }
                }
            }
            if (!hasCard) {
                card.setVisibility(View.GONE);
                return;
            }
            // The result depends on mediaList and nowBar, so callers must update mediaList before
            // calling this method.
            if (mediaList.isEmpty() || nowBar != null) {
                card.setVisibility(View.GONE);
            } else {
                card.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Passes the shared media list to both Now Bars. It then updates mediaView only while its
     * progressRunning flag is set: an empty list hides it, and otherwise it is bound to the entry
     * that ListUtils.pick returns.
     */
    public final void updateMedia() {
        ArrayList list = mediaList;
        NowBarView nowBarView = legacyNowBar;
        if (nowBarView != null) nowBarView.setMedia(list);
        NowBarView nowBarView2 = nowBar;
        if (nowBarView2 != null) nowBarView2.setMedia(list);
        if (mediaView != null && mediaView.progressRunning) {
            if (list.isEmpty()) {
                mediaView.hide(true);
            } else {
                mediaView.bind((Notification) ListUtils.pick(1, list));
            }
        }
    }

    /**
     * Loads the profile image from the stored path only if that file still exists, and otherwise
     * uses the bundled profile icon. The name is set only when the stored name is not empty. The
     * pattern screen's picture and name are then copied from the PIN screen's views, so they
     * always match.
     */
    public final void updateProfile() {
        updatePinDots(pinInput);
        View root = this.rootView;
        CircleImageView profileIcon = root.findViewById(R.id.profile_icon);
        TextView userName = root.findViewById(R.id.user_name);
        MAccessibilityService mAccessibilityService = this.service;
        if (ActivityUtils.getProfileImagePath(mAccessibilityService) == null) {
            profileIcon.setImageResource(R.drawable.profile_icon);
        } else {
            if (new File(ActivityUtils.getProfileImagePath(mAccessibilityService)).exists()) {
                com.bumptech.glide.Glide.with(mAccessibilityService)
                        .load(ActivityUtils.getProfileImagePath(mAccessibilityService)).into(profileIcon);
            } else {
                profileIcon.setImageResource(R.drawable.profile_icon);
            }
        }
        // An empty stored name leaves whatever text the view already has.
        if (!ActivityUtils.getUserName(mAccessibilityService).equals("")) {
            userName.setText(ActivityUtils.getUserName(mAccessibilityService));
        }
        CircleImageView circleImageView = root.findViewById(R.id.profile_icon_pattern);
        if (circleImageView != null) {
            circleImageView.setImageDrawable(profileIcon.getDrawable());
        }
        TextView textView = root.findViewById(R.id.user_name_pattern);
        if (textView != null) {
            textView.setText(userName.getText());
        }
    }

    /**
     * Vibrates for the given number of milliseconds, but only when the vibration setting is on.
     */
    public final void vibrate(int duration) {
        Context context = service;
        Vibrator vibrator = (Vibrator) context.getApplicationContext().getSystemService("vibrator");
        if (AppStatus.isVibrationEnabled(context)) {
            vibrator.vibrate(duration);
        }
    }

    /**
     * Draws as many filled dots as there are digits typed, out of the configured PIN length.
     */
    public final void updatePinDots(String currentInput) {
        RewardedAdHelper.showPinDots(rootView.findViewById(R.id.imgpass1), currentInput.length(), RewardedAdHelper.getPinLength(service));
    }

    /**
     * Applies a theme's bottom-icon element to the two shortcut buttons. For each side, a shortcut
     * the user saved takes priority over the theme. The torch is used only when no shortcut is
     * saved and the theme asks for "torch". The icon is the saved shortcut's resource, then the
     * theme's image URL loaded through Glide with the default as error fallback, then the default
     * drawable.
     */
    public final void applyShortcuts(ThemeLayoutElement element) {
        boolean z;
        Context context = service;
        ShortcutAction leftShortcut = EditPrefs.getShortcut(context, 0);
        ShortcutAction rightShortcut = EditPrefs.getShortcut(context, 1);

        // A saved shortcut replaces the theme's torch, so the torch flag is set only when no
        // shortcut is saved for that side.
        boolean z2 = leftShortcut == null && "torch".equalsIgnoreCase(element.iconLeftType);
        torchLeft = z2;
        if (rightShortcut == null && "torch".equalsIgnoreCase(element.iconRightType)) {
            z = true;
        } else {
            z = false;
        }
        torchRight = z;

        if (z2 || z) {
            getTorchHelper();
        }
        updateShortcutForeground();

        // If the icon view is missing, nothing is loaded: each branch checks iv before using it.
        ImageView iv = shortcutLeftIcon;
        if (leftShortcut != null && iv != null) {
            iv.setImageResource(leftShortcut.iconRes);
        } else if (element.iconLeft == null || element.iconLeft.isEmpty() || iv == null) {
            if (iv != null) {
                iv.setImageResource(R.drawable.ic_phone_shortcut);
            }
        } else {
            ((GlideRequest) com.bumptech.glide.a.b(context).get(context).load(element.iconLeft).error(R.drawable.ic_phone_shortcut))
                .into(iv);
        }
        ImageView iv2 = shortcutRightIcon;
        if (rightShortcut != null && iv2 != null) {
            iv2.setImageResource(rightShortcut.iconRes);
        } else if (element.iconRight == null || element.iconRight.isEmpty() || iv2 == null) {
            if (iv2 != null) {
                iv2.setImageResource(R.drawable.ic_camera_shortcut);
            }
        } else {
            ((GlideRequest) com.bumptech.glide.a.b(context).get(context).load(element.iconRight).error(R.drawable.ic_camera_shortcut))
                .into(iv2);
        }

        BlurView blurLeft = shortcutLeftBlur;
        if (blurLeft == null || shortcutRightBlur == null) return;

        // A null iconBgEnabled counts as enabled. When enabled, both blurred backgrounds show and
        // the icons are set to a fixed 40 dp square centered in the frame. When disabled, the
        // blurs are hidden and the icons fill their frame.
        if (element.iconBgEnabled == null || element.iconBgEnabled) {
            blurLeft.setVisibility(View.VISIBLE);
            shortcutRightBlur.setVisibility(View.VISIBLE);

            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. For example, 40 dp on a screen with density
            // 3.0 gives 120 px.
            int padding = (int) TypedValue.applyDimension(1, 40.0f, context.getResources().getDisplayMetrics());
            if (iv != null) {
                ViewGroup.LayoutParams lp = iv.getLayoutParams();
                lp.width = padding;
                lp.height = padding;
                if (lp instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) lp).gravity = Gravity.CENTER;
                }
                iv.setLayoutParams(lp);
                iv.setVisibility(View.VISIBLE);
            }
            if (iv2 != null) {
                ViewGroup.LayoutParams lp2 = iv2.getLayoutParams();
                lp2.width = padding;
                lp2.height = padding;
                if (lp2 instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) lp2).gravity = Gravity.CENTER;
                }
                iv2.setLayoutParams(lp2);
                iv2.setVisibility(View.VISIBLE);
            }
            if (element.iconBgColor != null && !element.iconBgColor.isEmpty()) {
                try {
                    int color = Color.parseColor(element.iconBgColor);
                    blurLeft.setOverlayColor(color);
                    shortcutRightBlur.setOverlayColor(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            blurLeft.setVisibility(View.GONE);
            shortcutRightBlur.setVisibility(View.GONE);

            if (iv != null) {
                ViewGroup.LayoutParams lp3 = iv.getLayoutParams();
                lp3.width = -1; // MATCH_PARENT
                lp3.height = -1;
                if (lp3 instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) lp3).gravity = Gravity.CENTER;
                }
                iv.setLayoutParams(lp3);
                iv.setVisibility(View.VISIBLE);
            }
            if (iv2 != null) {
                ViewGroup.LayoutParams lp4 = iv2.getLayoutParams();
                lp4.width = -1;
                lp4.height = -1;
                if (lp4 instanceof FrameLayout.LayoutParams) {
                    ((FrameLayout.LayoutParams) lp4).gravity = Gravity.CENTER;
                }
                iv2.setLayoutParams(lp4);
                iv2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Switches a notification list between compact and normal mode. The adapter is refreshed only
     * when its flag actually changes. Compact mode adds one swipe helper and one
     * CompactScrollListener decoration per list, tracked in touchHelpers and scrollListeners so
     * they are never added twice, and normal mode removes them again. It finishes by resizing the
     * list with updateRecyclerHeight.
     */
    public final void setupNotificationList(CustomRecyclerView rv, NotificationAdapter adapter, boolean hasNotifs, boolean matchParentWhenEmpty) {
        if (rv == null || adapter == null) return;
        if (adapter.compactMode != hasNotifs) {
            adapter.compactMode = hasNotifs;
            adapter.refresh();
        }
        ItemSwipeHelper helper = (ItemSwipeHelper) touchHelpers.get(rv);
        HashMap scrollMap = scrollListeners;
        // A helper stored in touchHelpers means compact mode is already set up for this view, so
        // repeat calls in compact mode do nothing here.
        if (hasNotifs) {
            if (helper == null) {
                helper = new ItemSwipeHelper();
                helper.attachTo(rv);
                touchHelpers.put(rv, helper);
                CompactScrollListener scrollListener = new CompactScrollListener(service.getResources().getDisplayMetrics().density);
                rv.addItemDecoration(scrollListener);
                scrollMap.put(rv, scrollListener);
                // The layout listener stays attached after compact mode turns off. listenedViews
                // stops a second listener from being added when compact mode turns on again.
                if (!listenedViews.contains(rv)) {
                    listenedViews.add(rv);
                    rv.addOnLayoutChangeListener(new ListLayoutListener(this, rv, matchParentWhenEmpty));
                }
            }
        } else if (helper != null) {
            helper.attachTo(null);
            touchHelpers.remove(rv);
            CompactScrollListener scrollListener = (CompactScrollListener) scrollMap.remove(rv);
            if (scrollListener != null) {
                rv.removeItemDecoration(scrollListener);
            }
        }
        // Only the main list, called with matchParentWhenEmpty false, moves its container gravity:
        // to the bottom in compact mode and to the top otherwise.
        if (!matchParentWhenEmpty) {
            View container = rootView.findViewById(R.id.notification_list_container);
            if (container instanceof LinearLayoutCompat) {
                ((LinearLayoutCompat) container).setGravity(hasNotifs ? Gravity.BOTTOM : Gravity.TOP);
            }
        }
        updateRecyclerHeight(rv, matchParentWhenEmpty);
    }

    /**
     * Applies a theme's datetime element. It sets the container's top margin (220 dp for position
     * "middle" and 110 dp otherwise), chooses the vertical or horizontal clock by subType, and
     * applies the date and time colors and sizes. Each color is parsed separately, so a bad date
     * color does not stop the time color from being applied.
     */
    public final void applyDateTime(ThemeLayoutElement element) {
        TextView textView;
        View root = this.rootView;
        if (root.findViewById(R.id.ll_datetime_container_live) != null) {
            try {
                ConstraintParams layoutParams = (ConstraintParams)
                        root.findViewById(R.id.ll_datetime_container_live).getLayoutParams();
                boolean middle = "middle".equalsIgnoreCase(element.position);
                Context context = this.service;
                // For example, with a density of 2.0, "middle" gives a 440 px margin and any other
                // position gives 220 px.
                if (middle) {
                    layoutParams.topMargin = (int) TypedValue.applyDimension(1, 220.0f, context.getResources().getDisplayMetrics());
                } else {
                    layoutParams.topMargin = (int) TypedValue.applyDimension(1, 110.0f, context.getResources().getDisplayMetrics());
                }
                root.findViewById(R.id.ll_datetime_container_live).setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Any subType other than "vertical" (case ignored), including null, selects the horizontal
        // clock.
        boolean vertical = "vertical".equalsIgnoreCase(element.subType);
        View view = this.verticalTimeContainer;
        TextView textView2 = this.horizontalTimeText;
        if (vertical) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            if (textView2 != null) {
                textView2.setVisibility(View.GONE);
            }
        } else {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (textView2 != null) {
                textView2.setVisibility(View.VISIBLE);
            }
        }
        if (element.colorDate != null && (textView = this.dateText) != null) {
            try {
                textView.setTextColor(Color.parseColor(element.colorDate));
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (element.colorTime != null) {
            try {
                int color = Color.parseColor(element.colorTime);
                TextView textView3 = this.hourText;
                if (textView3 != null) {
                    textView3.setTextColor(color);
                }
                TextView textView4 = this.minuteText;
                if (textView4 != null) {
                    textView4.setTextColor(color);
                }
                if (textView2 != null) {
                    textView2.setTextColor(color);
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        // Sizes apply only when they are set and positive. Unit 2 is TypedValue.COMPLEX_UNIT_SP,
        // so the sizes scale with the user's font setting.
        if (element.fontSizeDate != null && element.fontSizeDate > 0 && (textView = this.dateText) != null) {
            textView.setTextSize(2, (float) element.fontSizeDate);
        }
        if (element.fontSizeTime != null && element.fontSizeTime > 0) {
            TextView textView5 = this.hourText;
            if (textView5 != null) {
                textView5.setTextSize(2, (float) element.fontSizeTime);
            }
            TextView textView6 = this.minuteText;
            if (textView6 != null) {
                textView6.setTextSize(2, (float) element.fontSizeTime);
            }
            if (textView2 != null) {
                textView2.setTextSize(2, (float) element.fontSizeTime);
            }
        }
    }

    /**
     * Reconciles the clock, date, widgets and notification lists with the settings and the applied
     * depth wallpaper. With a depth wallpaper, the lock-screen clock and date stay hidden here,
     * and a DepthLayoutTask is posted with the on/off settings. Without one, any saved top margins
     * are restored. At the end, both notification lists are switched to the compact mode setting.
     */
    public final void updateTimeVisibility() {
        View root = this.rootView;
        MAccessibilityService mAccessibilityService = this.service;
        DepthWallpaper depthWallpaper = DepthWallpaperStore.getApplied(mAccessibilityService);
        boolean showlocktime = AppStatus.isEnabled(mAccessibilityService, "SHOW_LOCK_TIME");
        boolean showlockdate = AppStatus.isEnabled(mAccessibilityService, "SHOW_LOCK_DATE");
        // z and z2 are true only when the setting is on and there is no depth wallpaper.
        boolean z = showlocktime && depthWallpaper == null;
        boolean z2 = showlockdate && depthWallpaper == null;
        View controlCenterTopbar = root.findViewById(R.id.topbar_inc);
        if (controlCenterTopbar != null) {
            View controlCenterTime = controlCenterTopbar.findViewById(R.id.tv_control_center_time_2);
            View controlCenterDate = controlCenterTopbar.findViewById(R.id.tv_control_center_date_2);
            if (controlCenterTime != null) {
                // The control center time uses three states: GONE when the setting is off,
                // INVISIBLE when a depth wallpaper is applied (so it still takes up space), and
                // VISIBLE otherwise. The date below follows the same rule.
                controlCenterTime.setVisibility(!showlocktime ? View.GONE : depthWallpaper != null ? View.INVISIBLE : View.VISIBLE);
            }
            if (controlCenterDate != null) {
                controlCenterDate.setVisibility(!showlockdate ? View.GONE : depthWallpaper != null ? View.INVISIBLE : View.VISIBLE);
            }
        }
        // When z is true, this block leaves both clock views unchanged, because the theme or the
        // clock style has already chosen which of them is visible.
        if (!z) {
            int[] timeViewIds = {
                R.id.ll_time_vertical_live, R.id.tv_time_horizontal_live
            };
            for (int timeViewId : timeViewIds) {
                View view = root.findViewById(timeViewId);
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }
        View dateLive2 = root.findViewById(R.id.tv_date_live);
        if (dateLive2 != null) {
            dateLive2.setVisibility(z2 ? View.VISIBLE : View.GONE);
        }
        View widgetsLive = root.findViewById(R.id.ll_widgets_legacy);
        View timeLive = root.findViewById(R.id.ll_datetime_container_live);
        // The widgets margin is saved only if none is saved yet, so the value recorded before any
        // depth layout is not overwritten by a later one.
        if (depthWallpaper != null) {
            if (widgetsLive != null && this.savedWidgetsMargin < 0) {
                this.savedWidgetsMargin =
                        ((ViewGroup.MarginLayoutParams) widgetsLive.getLayoutParams()).topMargin;
            }
            View rootView2 = root.getRootView();
            root.post(new DepthLayoutTask(this, rootView2, depthWallpaper, showlocktime, showlockdate, widgetsLive, timeLive));
        } else {
            // Restores the margin once and then resets the field to -1, so the restore does not
            // run again.
            if (timeLive != null) {
                int startW = this.savedDatetimeMargin;
                if (startW >= 0) {
                    setTopMargin(timeLive, startW);
                    this.savedDatetimeMargin = -1;
                }
            }
            if (widgetsLive != null) {
                int startW2 = this.savedWidgetsMargin;
                if (startW2 >= 0) {
                    setTopMargin(widgetsLive, startW2);
                    this.savedWidgetsMargin = -1;
                }
            }
        }
        // The card list is switched only when the card view is actually a CustomRecyclerView. It
        // is called with matchParentWhenEmpty true, so it sizes by weight.
        boolean compact = AppStatus.isEnabled(mAccessibilityService, "COMPACT_NOTIFICATIONS");
        setupNotificationList(notificationList, notificationAdapter, compact, false);
        if (notificationCard instanceof CustomRecyclerView) {
            setupNotificationList((CustomRecyclerView) notificationCard, cardAdapter, compact, true);
        }
    }

    /**
     * Applies the user's clock settings on top of the theme. A stored clock style overrides the
     * vertical or horizontal choice, and a non-zero clock color overrides the hour, minute,
     * horizontal and date colors. The widgets row is filled and placed in the clock's parent.
     * Saved shortcuts are applied at 32 dp only when the theme has no "bottom_icons" element.
     */
    public final void applyClockStyle(ThemeData theme) {
        Context context = service;
        String clockStyle = EditPrefs.getPrefs(context).getString("clock_style", null);
        // A missing or empty style leaves the visibility chosen by applyDateTime as it is.
        if (clockStyle != null && !clockStyle.isEmpty()) {
            boolean vertical = "vertical".equals(clockStyle);
            View view = verticalTimeContainer;
            if (view != null) {
                view.setVisibility(vertical ? View.VISIBLE : View.GONE);
            }
            TextView textView3 = horizontalTimeText;
            if (textView3 != null) {
                textView3.setVisibility(!vertical ? View.VISIBLE : View.GONE);
            }
        }
        // 0 means no color is stored, so a fully transparent black can never be picked as a clock
        // color.
        int clockColor = EditPrefs.getPrefs(context).getInt("clock_color", 0);
        if (clockColor != 0) {
            if (hourText != null) hourText.setTextColor(clockColor);
            if (minuteText != null) minuteText.setTextColor(clockColor);
            TextView textView4 = horizontalTimeText;
            if (textView4 != null) textView4.setTextColor(clockColor);
            if (dateText != null) dateText.setTextColor(clockColor);
        }
        // The widgets row is repositioned only when it and the vertical clock share a parent that
        // is a ViewGroup.
        LinearLayout widgetContainer = rootView.findViewById(R.id.ll_widgets_live);
        if (widgetContainer != null
                && widgetContainer.getParent() instanceof ViewGroup
                && verticalTimeContainer != null) {
            populateWidgets(widgetContainer);
            ViewGroup parent = (ViewGroup) widgetContainer.getParent();
            // The target is index 0 when "widgets_first" is set, and otherwise the slot right
            // after the vertical clock. For example, with the clock at index 2, the target is 3.
            int targetPos = WidgetHelper.getPrefs(context).getBoolean("widgets_first", false)
                    ? 0
                    : parent.indexOfChild(verticalTimeContainer) + 1;
            if (parent != null && widgetContainer.getParent() == parent
                    && parent.indexOfChild(widgetContainer) != targetPos) {
                // After the widgets row is removed, the indices shift, so the slot after the clock
                // is worked out again. The insert index is then limited to the range 0 to
                // childCount.
                parent.removeView(widgetContainer);
                if (!WidgetHelper.getPrefs(context).getBoolean("widgets_first", false))
                    targetPos = parent.indexOfChild(verticalTimeContainer) + 1;
                if (widgetContainer.getParent() == null)
                    parent.addView(widgetContainer, Math.min(Math.max(targetPos, 0), parent.getChildCount()));
            }
        }
        // The element type is compared in lower case, so "Bottom_Icons" also counts. When it is
        // present, applyShortcuts has already set the icons, and this method leaves them
        // unchanged.
        if (theme.layout != null && theme.layout.elements != null) {
            ArrayList<ThemeLayoutElement> els = theme.layout.elements;
            int size = els.size();
            for (int i = 0; i < size; i++) {
                ThemeLayoutElement el = els.get(i);
                if (el.elementType != null && (el.elementType.toLowerCase().equals("bottom_icons"))) {
                    return; // The theme sets the bottom icons itself
                }
            }
        }

        // No bottom icons in the theme: show the saved shortcuts
        ShortcutAction leftShortcutApp = EditPrefs.getShortcut(context, 0);
        ShortcutAction rightShortcutApp = EditPrefs.getShortcut(context, 1);
        // Unit 1 is dp, so the icons become 32 dp squares. setLayoutParams is called only when the
        // size differs, which avoids extra layout passes on repeat calls.
        int size48 = (int) TypedValue.applyDimension(1, 32f, context.getResources().getDisplayMetrics());

        if (shortcutLeftIcon != null) {
            shortcutLeftIcon.setImageResource(leftShortcutApp != null ? leftShortcutApp.iconRes : R.drawable.ic_phone_shortcut);
            ViewGroup.LayoutParams lp = shortcutLeftIcon.getLayoutParams();
            if (lp != null && (lp.width != size48 || lp.height != size48)) {
                lp.width = size48;
                lp.height = size48;
                shortcutLeftIcon.setLayoutParams(lp);
            }
        }
        if (shortcutRightIcon != null) {
            shortcutRightIcon.setImageResource(rightShortcutApp != null ? rightShortcutApp.iconRes : R.drawable.ic_camera_shortcut);
            ViewGroup.LayoutParams lp = shortcutRightIcon.getLayoutParams();
            if (lp != null && (lp.width != size48 || lp.height != size48)) {
                lp.width = size48;
                lp.height = size48;
                shortcutRightIcon.setLayoutParams(lp);
            }
        }
    }

    // ── lock screen action helpers ────────────────────

    public final void updateShortcutIcon(ImageView iv, int id) {
        // Switches a default-screen shortcut icon between a saved shortcut and its original image.
        // The first call records the view's current drawable in originalDrawables. With a saved
        // shortcut, the icon is sized to the original drawable's intrinsic size, falling back to
        // 36 dp when that size is unknown or zero. Without one, the original drawable is restored
        // and the view wraps its content.
        if (iv == null) return;
        HashMap origDrawables = originalDrawables;
        // Only the first drawable seen is recorded. Later calls, made after the image has been
        // replaced, do not overwrite it.
        if (!origDrawables.containsKey(iv)) {
            origDrawables.put(iv, iv.getDrawable());
        }
        Drawable origDrawable = (Drawable) origDrawables.get(iv);
        Context context = service;
        ShortcutAction app = EditPrefs.getShortcut(context, id);
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        if (lp == null) return;

        int targetWidth;
        int targetHeight;
        // For example, an original drawable with an intrinsic size of 72 by 72 px keeps the
        // shortcut icon at 72 by 72. An original with no intrinsic size (-1) gives 36 dp on both
        // sides.
        if (app != null) {
            targetWidth = (int) TypedValue.applyDimension(1, 36.0f, context.getResources().getDisplayMetrics());
            targetHeight = targetWidth;
            if (origDrawable != null && origDrawable.getIntrinsicWidth() > 0) {
                targetWidth = origDrawable.getIntrinsicWidth();
            }
            if (origDrawable != null && origDrawable.getIntrinsicHeight() > 0) {
                targetHeight = origDrawable.getIntrinsicHeight();
            }
            iv.setImageResource(app.iconRes);
        } else {
            // Resets the image only if it is not already the original, so an unchanged view is not
            // redrawn.
            if (iv.getDrawable() != origDrawable) {
                iv.setImageDrawable(origDrawable);
            }
            targetWidth = -2; // WRAP_CONTENT
            targetHeight = -2;
        }
        if (lp.width != targetWidth || lp.height != targetHeight) {
            lp.width = targetWidth;
            lp.height = targetHeight;
            iv.setLayoutParams(lp);
        }
    }

    // ── notification action helpers ───────────────────

    public final void onNotificationReceived(Intent intent, Bitmap icon, Bitmap smallIcon,
                                         Bitmap senderIcon, Bitmap picture) {
        // Handles one posted or removed notification carried as Intent extras. Notifications from
        // this app are cancelled and dropped. A posted notification becomes a Notification object
        // and goes into mediaList, the grouped notifications list, or both. A removal takes the
        // key out of both lists. The method always ends by refreshing every adapter and
        // re-checking the card, music card and bar.
        BasePagerAdapter mediaAdapter = this.mediaAdapter;
        HashSet notificationKeys = this.notificationKeys;
        ArrayList mediaList = this.mediaList;
        ArrayList notifications = this.notifications;
        String key = intent.getStringExtra("key");
        String packageName = intent.getStringExtra("package");
        MAccessibilityService mAccessibilityService = this.service;
        // Assumes the "package" extra is always present, since equals is called on it directly.
        // The service instance may be null, and then the notification is just ignored.
        if (packageName.equals(mAccessibilityService.getPackageName())) {
            NotificationListenerService service = NotificationService.instance;
            if (service != null) {
                try {
                    service.cancelNotification(key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        Context mcontext = mAccessibilityService;
        Calendar instance = Calendar.getInstance();
        CharSequence substName = intent.getCharSequenceExtra("substName");
        CharSequence substText = intent.getCharSequenceExtra("subText");
        CharSequence titleBig = intent.getCharSequenceExtra("titleBig");
        CharSequence summaryText = intent.getCharSequenceExtra("summaryText");
        CharSequence infoText = intent.getCharSequenceExtra("info_text");
        int pMax = intent.getIntExtra("progressMax", 0);
        int p = intent.getIntExtra("progress", 0);
        CharSequence convTitle = intent.getCharSequenceExtra("conversation_title");
        boolean pIndeterminate = intent.getBooleanExtra("progressIndeterminate", false);
        boolean showChronometer = intent.getBooleanExtra("showChronometer", false);
        boolean isGroupConv = intent.getBooleanExtra("isGroupConversation", false);
        boolean isAppGroup = intent.getBooleanExtra("isAppGroup", false);
        boolean isGroup = intent.getBooleanExtra("isGroup", false);
        boolean isOngoing = intent.getBooleanExtra("isOngoing", false);
        String tag = intent.getStringExtra("tag");
        if (tag == null) tag = "";
        int uId = intent.getIntExtra("uId", 0);
        String template = intent.getStringExtra("template");
        if (template == null) template = "";
        String id = intent.getStringExtra("id");
        String groupKey = intent.getStringExtra("group_key");
        if (groupKey == null) groupKey = id;
        String key2 = key != null ? key : id;
        String appName = intent.getStringExtra("appName");
        CharSequence title = intent.getCharSequenceExtra("title");
        if (title == null) title = "";
        CharSequence text = intent.getCharSequenceExtra("text");
        if (text == null) text = "";
        CharSequence bigText = intent.getCharSequenceExtra("bigText");
        if (bigText == null) bigText = "";
        // A color of 0, meaning none was given, is replaced by either the wallpaper color (when
        // the material color setting is on) or a stored default. A color whose red, green and blue
        // channels are all above 220 is replaced by a fixed grey-blue. For example, white has 255
        // in each channel, so it is replaced.
        int colorInt = intent.getIntExtra("color", mcontext.getResources().getColor(R.color.noti_action_text_color));
        if (colorInt == 0) {
            String[] colors = AutoWallpaperUtils.VALUES;
            if (PreferenceManager.getDefaultSharedPreferences(mcontext).getBoolean("USE_MATERIAL_COLOR", false)) {
                colorInt = PreferenceManager.getDefaultSharedPreferences(mcontext)
                        .getInt("WALLPAPER_COLOR", mcontext.getResources().getColor(R.color.selected));
            } else {
                colorInt = mAccessibilityService.getSharedPreferences("AwesomeWallpapers", Context.MODE_PRIVATE).getInt("default_color", Color.parseColor("#3E3E3E"));
            }
        } else if (Color.red(colorInt) > 220 && Color.blue(colorInt) > 220 && Color.green(colorInt) > 220) {
            colorInt = Color.rgb(94, 123, 136);
        }
        int vibrationPattern = colorInt;
        boolean isClearable = intent.getBooleanExtra("isClearable", true);
        boolean isAdded = intent.getBooleanExtra("isAdded", true);
        // A missing post time defaults to the current time, in milliseconds since the epoch.
        long postTime = intent.getLongExtra("postTime", instance.getTime().getTime());
        PendingIntent pendingIntent = intent.getParcelableExtra("pendingIntent");
        ArrayList msgs = null;
        try {
            msgs = intent.getParcelableArrayListExtra("actions");
        } catch (Exception e2) { msgs = null; }
        // isAdded defaults to true, so an intent without that extra is handled as a new or updated
        // notification.
        if (isAdded) {
            boolean isGroupSummary = intent.getBooleanExtra("isGroupSummary", false);
            Notification notification = new Notification(id, icon, senderIcon,
                    title, text, 0, packageName, postTime, pendingIntent,
                    msgs, bigText, appName, isClearable, vibrationPattern, picture,
                    groupKey, key2, isGroupConv, isAppGroup, isGroup, isOngoing, isGroupSummary,
                    tag, uId, template, substName, substText, titleBig, infoText,
                    pMax, p, pIndeterminate, summaryText, showChronometer, convTitle);
            notification.messagingMessages = intent.getStringExtra("messagingMessages");
            notification.smallIcon = smallIcon;
            SharedPreferences prefs = mcontext.getSharedPreferences(
                    PrefsProvider.prefsName(mcontext), 0);
            String json = prefs.getString("applied_theme_json", null);
            boolean themeHasMusicCard = false;
            if (json != null && !json.isEmpty()) {
                ThemeData theme = com.talvelor.utils.LockUtils.parseTheme(json);
                if (theme != null && theme.layout != null && theme.layout.elements != null) {
                    ArrayList<ThemeLayoutElement> els = theme.layout.elements;
                    for (int i = 0, size = els.size(); i < size; i++) {
                        if ("music_card".equalsIgnoreCase(els.get(i).elementType)) {
                            themeHasMusicCard = true;
                            break;
                        }
                    }
                }
            }
            // A notification counts as media if its template name contains "MediaStyle", or if its
            // package or app name contains one of the hard-coded player names. The same test
            // appears in refreshTheme, so both places must be changed together.
            boolean isMedia = false;
            if (notification.template != null && notification.template.contains("MediaStyle")) {
                isMedia = true;
            } else if ((notification.pack != null && (notification.pack.toLowerCase().contains("spotify") || notification.pack.toLowerCase().contains("soundcloud"))) ||
                       (notification.app_name != null && notification.app_name.toLowerCase().contains("soundcloud"))) {
                isMedia = true;
            }
            if (isMedia) {
                if (notification.senderIcon == null && notification.picture != null) {
                    notification.senderIcon = notification.picture;
                }
                // Replaces the entry with the same key, or adds a new entry. This keeps at most
                // one mediaList entry per key.
                int mediaIndex = -1;
                for (int i = 0; i < mediaList.size(); i++) {
                    if (((Notification) mediaList.get(i)).key.equals(key2)) {
                        mediaIndex = i;
                        break;
                    }
                }
                if (mediaIndex != -1) {
                    Notification oldMediaNotif = (Notification) mediaList.get(mediaIndex);
                    // The title counts as changed when only one side has a title. When both have
                    // one, they are compared trimmed and with case ignored, so "Song " and "song"
                    // count as the same title.
                    boolean titleChanged = true;
                    if (notification.tv_title != null && oldMediaNotif.tv_title != null) {
                        titleChanged = !notification.tv_title.toString().trim()
                                .equalsIgnoreCase(oldMediaNotif.tv_title.toString().trim());
                    } else if (notification.tv_title == null && oldMediaNotif.tv_title == null) {
                        titleChanged = false;
                    }
                    // Keeps the previous artwork when an update for the same track arrives without
                    // it, so the art does not flicker. A new track title drops the old art.
                    if (notification.senderIcon == null && oldMediaNotif.senderIcon != null && !titleChanged) {
                        notification.senderIcon = oldMediaNotif.senderIcon;
                    }
                    mediaList.set(mediaIndex, notification);
                } else {
                    mediaList.add(notification);
                }
                notificationKeys.add(key2);
                BasePagerAdapter mediaAdapter2 = mediaAdapter;
                if (mediaAdapter2 != null) {
                    synchronized (mediaAdapter2) {
                        DataSetObserver b = mediaAdapter2.pagerObserver;
                        if (b != null) b.onChanged();
                    }
                    mediaAdapter2.observable.notifyChanged();
                }
                updateMedia();
            }
            // Media notifications stay out of the list while the music card or a Now Bar shows them
            if (!isMedia || (!themeHasMusicCard && legacyNowBar == null && nowBar == null)) {
                // Looks for the same key at the top level first. If it is not found there, the key
                // is looked up among the children of each entry's keyMap.
                int existingIndex = -1;
                for (int i = 0; i < notifications.size(); i++) {
                    if (((Notification) notifications.get(i)).key.equals(key2)) {
                        existingIndex = i;
                        break;
                    }
                }
                int groupIndex = -1;
                if (existingIndex == -1) {
                    for (int i = 0; i < notifications.size(); i++) {
                        if (((Notification) notifications.get(i)).keyMap.containsKey(key2)) {
                            groupIndex = i;
                            break;
                        }
                    }
                }
                // A top-level match is updated in place. The progress and clearable fields set
                // just before are also copied again by copyNotification, so the final values are
                // the same either way.
                if (existingIndex != -1) {
                    ((Notification) notifications.get(existingIndex)).isClearable = isClearable;
                    ((Notification) notifications.get(existingIndex)).progress = p;
                    ((Notification) notifications.get(existingIndex)).progressMax = pMax;
                    ((Notification) notifications.get(existingIndex)).progressIndeterminate = pIndeterminate;
                    copyNotification(notifications, notification, existingIndex);
                } else if (groupIndex != -1) {
                    ((Notification) notifications.get(groupIndex)).keyMap.put(key2, notification);
                } else if (notification.isGroupSummary) {
                    // A group summary takes the place of the first entry with the same package, or
                    // becomes a new entry. An app name containing the hard-coded player string is
                    // never appended. This check, like the one below, assumes app_name is not
                    // null.
                    int pkgIndex = -1;
                    for (int i = 0; i < notifications.size(); i++) {
                        if (((Notification) notifications.get(i)).pack.equals(packageName)) {
                            pkgIndex = i;
                            break;
                        }
                    }
                    if (pkgIndex != -1) {
                        copyNotification(notifications, notification, pkgIndex);
                    } else if (!notification.app_name.contains("SoundCloud")) {
                        notifications.add(notification);
                    }
                } else {
                    // A regular notification from a package that already has an entry joins that
                    // entry's group instead of adding a second top-level row. Only a package with
                    // no entry at all adds a new row.
                    int pkgIndex = -1;
                    for (int i = 0; i < notifications.size(); i++) {
                        if (((Notification) notifications.get(i)).pack.equals(packageName)) {
                            pkgIndex = i;
                            break;
                        }
                    }
                    if (pkgIndex != -1) {
                        Notification existing = (Notification) notifications.get(pkgIndex);
                        // The first time a lone entry gains a sibling, a copy of that entry is
                        // placed in its own keyMap under its own key. For example, entry A plus a
                        // new B gives keyMap {A: copy of A, B: B}, while the row still shows A's
                        // fields.
                        if (existing.keyMap.isEmpty() && !existing.isGroupSummary) {
                            Notification copy = new Notification(existing.id, existing.icon, existing.senderIcon,
                                    existing.tv_title, existing.tv_text, existing.count,
                                    existing.pack, existing.postTime, existing.pendingIntent,
                                    existing.actions, existing.bigText, existing.app_name,
                                    existing.isClearable, existing.color, existing.picture,
                                    existing.groupKey, existing.key, existing.isGroupConversation,
                                    existing.isAppGroup, existing.isGroup, existing.isOngoing,
                                    existing.isGroupSummary, existing.tag, existing.uId,
                                    existing.template, existing.substName, existing.subText,
                                    existing.titleBig, existing.info_text, existing.progressMax,
                                    existing.progress, existing.progressIndeterminate,
                                    existing.summaryText, existing.showChronometer,
                                    existing.conversation_title);
                            copy.smallIcon = existing.smallIcon;
                            existing.keyMap.put(copy.key, copy);
                        }
                        // The new child is always stored, and it replaces any child that has the
                        // same key.
                        existing.keyMap.put(key2, notification);
                    } else if (!notification.app_name.contains("SoundCloud")) {
                        notifications.add(notification);
                    }
                }
            }


        } else {
            // Removal goes from the end of the list to the start, so removing an index does not
            // skip the next element. The pager adapter and both Now Bars are then told about the
            // change.
            for (int i = mediaList.size() - 1; i >= 0; i--) {
                if (((Notification) mediaList.get(i)).key.equals(key2)) {
                    mediaList.remove(i);
                    this.notificationKeys.remove(key2);
                }
            }
            BasePagerAdapter mediaAdapter3 = mediaAdapter;
            if (mediaAdapter3 != null) {
                synchronized (mediaAdapter3) {
                    DataSetObserver b = mediaAdapter3.pagerObserver;
                    if (b != null) b.onChanged();
                }
                mediaAdapter3.observable.notifyChanged();
            }
            updateMedia();
            // A top-level entry is removed only when its own key matches and it has no child with
            // that key. Otherwise the key is removed from any group that holds it.
            for (int i = notifications.size() - 1; i >= 0; i--) {
                if (((Notification) notifications.get(i)).key.equals(key2)
                        && !((Notification) notifications.get(i)).keyMap.containsKey(key2)) {
                    notifications.remove(i);
                } else if (((Notification) notifications.get(i)).keyMap.containsKey(key2)) {
                    ((Notification) notifications.get(i)).keyMap.remove(key2);
                    // When one child is left, that child's data is copied into the row and keyMap
                    // is cleared, so the row becomes a plain entry again. For example, removing B
                    // from {A, B} makes the row show A with no children. A group left with no
                    // children is removed entirely.
                    if (((Notification) notifications.get(i)).keyMap.size() == 1) {
                        Iterator it = ((Notification) notifications.get(i)).keyMap.keySet().iterator();
                        if (it.hasNext()) {
                            Object ok = it.next();
                            Notification nextNotif = ((Notification) notifications.get(i)).keyMap.get(ok);
                            if (nextNotif != null) {
                                copyNotification(notifications, nextNotif, i);
                                ((Notification) notifications.get(i)).keyMap.clear();
                            }
                        }
                    } else if (((Notification) notifications.get(i)).keyMap.isEmpty()) {
                        notifications.remove(i);
                    }
                }
            }
        }
        // notificationAdapter and both icon-row adapters are assigned by the service before the
        // first notification arrives. Only cardAdapter is null-checked here.
        notificationAdapter.refresh();
        BaseListAdapter cardList = this.cardAdapter;
        if (cardList != null) {
            cardList.refresh();
        }
        shortcutAdapterLeft.refresh();
        shortcutAdapterRight.refresh();
        updateNotificationCard();
        updateMusicCard();
        updateNotificationsBar();
    }

    // ── misc helpers ──────────────────────────────────

    public final void refreshTheme() {
        // Re-applies the stored theme and the settings to the whole screen. It resets the torch
        // flags and overlays, closes the editor unless its settings were opened, and rebinds the
        // keypad. With a parsable theme layout, it hides every themed element and re-enables those
        // the theme lists. Otherwise it shows the default container. Finally, it moves media
        // notifications into or out of the list and refreshes all adapters.
        torchLeft = false;
        torchRight = false;
        updateShortcutForeground();
        LockScreenEditor editorObj = this.editor;
        // An editor that is open and waiting on its settings screen stays open, so returning from
        // settings does not discard the edit session.
        if (editorObj != null && editorObj.isEditing && !editorObj.settingsOpened) {
            editorObj.dismiss(false, null);
        }
        Context context = service;
        RewardedAdHelper.reset(context);
        View root = this.rootView;
        RewardedAdHelper.bindKeypad(context, root);
        boolean hasMusicCard = false;
        try {
            String json = PrefsProvider.get(context).getString("applied_theme_json", null);
            View themeView = themeContainer;
            View defaultView = defaultContainer;
            PatternLockView lockView = this.patternLock;
            // A non-empty JSON string that does not parse gives a null theme. The pattern then
            // falls back to the default color, and the default container is shown.
            if (json != null && !json.isEmpty()) {
                ThemeData theme = com.talvelor.utils.LockUtils.parseTheme(json);
                if (lockView != null) {
                    if (theme == null) {
                        lockView.setNormalStateColor(context.getColor(R.color.pattern_dot));
                        lockView.setCorrectStateColor(context.getColor(R.color.pattern_dot));
                    } else {
                        try {
                            String patternColor = theme.getPatternColor();
                            if (patternColor != null && !patternColor.isEmpty()) {
                                int color = Color.parseColor(patternColor);
                                lockView.setNormalStateColor(color);
                                lockView.setCorrectStateColor(color);
                            } else {
                                lockView.setNormalStateColor(context.getColor(R.color.pattern_dot));
                                lockView.setCorrectStateColor(context.getColor(R.color.pattern_dot));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            lockView.setNormalStateColor(context.getColor(R.color.pattern_dot));
                            lockView.setCorrectStateColor(context.getColor(R.color.pattern_dot));
                        }
                    }
                }
                // Everything the theme can control is hidden first, so elements from an earlier
                // theme do not stay visible when the new theme leaves them out.
                if (theme != null && theme.layout != null) {
                    if (defaultView != null) defaultView.setVisibility(View.GONE);
                    if (themeView != null) themeView.setVisibility(View.VISIBLE);
                    View themeTopbar = root.findViewById(R.id.theme_topbar_inc);
                    if (themeTopbar != null) {
                        View dateTime = themeTopbar.findViewById(R.id.rl_date_time);
                        if (dateTime != null) dateTime.setVisibility(View.GONE);
                    }
                    // The notification card is set visible here and then checked by
                    // updateNotificationCard. That call hides the card again when there are no
                    // notifications.
                    View card = notificationCard;
                    if (card != null) card.setVisibility(View.GONE);
                    if (musicCard != null) musicCard.setVisibility(View.GONE);
                    View weather = weatherContainer;
                    if (weather != null) weather.setVisibility(View.GONE);
                    if (horizontalTimeText != null) horizontalTimeText.setVisibility(View.GONE);
                    if (verticalTimeContainer != null) verticalTimeContainer.setVisibility(View.GONE);
                    if (notificationBar != null) notificationBar.setVisibility(View.GONE);
                    ImageView widget = widgetImage;
                    if (widget != null) widget.setVisibility(View.GONE);
                    // Elements are applied in the order listed. applyClockStyle runs after the
                    // loop, so the user's clock style and color override any datetime element.
                    if (theme.layout.elements != null) {
                        ArrayList<ThemeLayoutElement> els = theme.layout.elements;
                        int size = els.size();
                        for (int i = 0; i < size; i++) {
                            ThemeLayoutElement element = els.get(i);
                            if (element.elementType == null) continue;
                            if ("music_card".equalsIgnoreCase(element.elementType)) {
                                hasMusicCard = true;
                            }
                            switch (element.elementType.toLowerCase()) {
                                case "bottom_icons":
                                    applyShortcuts(element);
                                    startShortcutAnimation();
                                    break;
                                case "notification_card":
                                    if (card != null) {
                                        card.setVisibility(View.VISIBLE);
                                        updateNotificationCard();
                                    }
                                    break;
                                case "notifications_bar":
                                case "notification_bar":
                                    updateNotificationsBar();
                                    break;
                                case "widget":
                                    if (widget != null) {
                                        widget.setVisibility(View.VISIBLE);
                                        if (element.thumbnail != null && !element.thumbnail.isEmpty()) {
                                            com.bumptech.glide.a.b(context).get(context).load(element.thumbnail).into(widget);
                                        }
                                    }
                                    break;
                                case "music_card":
                                    updateMusicCard();
                                    break;
                                case "weather": {
                                    if (weather != null) weather.setVisibility(View.VISIBLE);
                                    ImageView iconView = weatherIcon;
                                    TextView tempView = weatherTemp;
                                    if (element.colorDate != null) {
                                        try {
                                            int color = Color.parseColor(element.colorDate);
                                            if (tempView != null) tempView.setTextColor(color);
                                            if (iconView != null) iconView.setColorFilter(color);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    if (tempView != null) tempView.setText(WeatherRepository.getText(context));
                                    if (iconView != null) {
                                        iconView.setImageResource(WeatherRepository.getIconResource(context));
                                    } else {
                                        String[] values = AutoWallpaperUtils.VALUES;
                                    }
                                    // The fetch callback holds the weather views through weak
                                    // references and uses the application context, so a pending
                                    // fetch does not keep the views or the service alive.
                                    Context applicationContext = context.getApplicationContext();
                                    WeakReference iconRef = new WeakReference<>(iconView);
                                    WeakReference tempRef = new WeakReference<>(tempView);
                                    WeatherRepository.fetch(applicationContext,
                                            new TaskRunnable2(applicationContext, iconRef, tempRef, (byte) 4));
                                    break;
                                }
                                case "datetime":
                                    applyDateTime(element);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    // Runs only for a themed layout. It also re-applies the saved shortcuts when
                    // the theme has no bottom_icons.
                    applyClockStyle(theme);
                } else {
                    if (defaultView != null) defaultView.setVisibility(View.VISIBLE);
                    if (themeView != null) themeView.setVisibility(View.GONE);
                }
            } else {
                if (defaultView != null) defaultView.setVisibility(View.VISIBLE);
                if (themeView != null) themeView.setVisibility(View.GONE);
                if (lockView != null) {
                    lockView.setNormalStateColor(context.getColor(R.color.pattern_dot));
                    lockView.setCorrectStateColor(context.getColor(R.color.pattern_dot));
                }
            }
            // These run on both the themed and the default path. An exception anywhere above skips
            // them, and it is printed and not passed on.
            populateWidgets((LinearLayout) root.findViewById(R.id.ll_widgets_legacy));
            updateShortcutIcon((ImageView) root.findViewById(R.id.phone_iv), 0);
            updateShortcutIcon((ImageView) root.findViewById(R.id.camera_iv), 1);
            updateTimeVisibility();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList notifs = this.notifications;
        try {
            // With no music card and no Now Bar, media notifications are added to the main list,
            // and any already there by key are skipped. When something else shows media, every
            // media-like entry is removed, walking from the end of the list.
            if (!hasMusicCard && legacyNowBar == null && nowBar == null) {
                // Media notifications join the list when nothing else shows them
                ArrayList list = mediaList;
                for (int i = 0; i < list.size(); i++) {
                    Notification media = (Notification) list.get(i);
                    boolean present = false;
                    for (int j = 0; j < notifs.size(); j++) {
                        if (((Notification) notifs.get(j)).key.equals(media.key)) {
                            present = true;
                            break;
                        }
                    }
                    if (!present) notifs.add(media);
                }
            } else {
                for (int i = notifs.size() - 1; i >= 0; i--) {
                    Notification notification = (Notification) notifs.get(i);
                    boolean isMedia = notification.template != null && notification.template.contains("MediaStyle");
                    if (!isMedia && notification.pack != null
                            && (notification.pack.toLowerCase().contains("spotify")
                            || notification.pack.toLowerCase().contains("soundcloud"))) {
                        isMedia = true;
                    }
                    if (!isMedia && notification.app_name != null
                            && notification.app_name.toLowerCase().contains("soundcloud")) {
                        isMedia = true;
                    }
                    if (isMedia) notifs.remove(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception here returns before the adapters are refreshed, so the lists keep their
            // earlier contents until the next refresh.
            return;
        }
        // Adapters are null-checked here, because refreshTheme runs from the constructor before
        // the service has assigned them.
        try {
            BaseListAdapter listAdapter = this.notificationAdapter;
            if (listAdapter != null) listAdapter.refresh();
            BaseListAdapter cardList = this.cardAdapter;
            if (cardList != null) cardList.refresh();
            BaseListAdapter left = this.shortcutAdapterLeft;
            if (left != null) left.refresh();
            BaseListAdapter right = this.shortcutAdapterRight;
            if (right != null) right.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the tapped digit while the PIN is shorter than its configured length. When the last
     * digit is typed, the OK button is clicked automatically 120 ms later. Taps after the PIN is
     * full do nothing, and they do not vibrate.
     */
    @Override
    public final void onClick(View view) {
        // The PIN length is read from RewardedAdHelper on each tap, so a changed length applies to
        // the next tap.
        if (pinInput.length() < RewardedAdHelper.getPinLength(service)) {
            final int[] numBtnIds = {
                R.id.lnum0, R.id.lnum1, R.id.lnum2, R.id.lnum3, R.id.lnum4,
                R.id.lnum5, R.id.lnum6, R.id.lnum7, R.id.lnum8, R.id.lnum9
            };
            int i = 0;
            // The index in this array is the digit, so lnum7 appends "7". A view not in the array
            // appends nothing, but the dots are redrawn and it still vibrates.
            for (int id : numBtnIds) {
                if (view.getId() == id) {
                    pinInput = new StringBuilder(pinInput).append(i).toString();
                    break;
                }
                i++;
            }
            updatePinDots(pinInput.trim());
            // For example, with a PIN length of 4, the fourth digit posts the delayed OK click.
            // The 120 ms delay lets the last dot be drawn first.
            if (pinInput.length() == RewardedAdHelper.getPinLength(service)) {
                View viewById = rootView.findViewById(R.id.btn_ok);
                viewById.postDelayed(
                    new DelayedClickRunnable(viewById, (byte) 0), 120L);
            }
            vibrate(20);
        }
    }

    // ── widget helpers ────────────────────────────────

    public final void populateWidgets(LinearLayout container) {
        // Rebuilds the container from the saved widget list. Each widget after the first gets an 8
        // dp start margin. The row shows only when at least one widget exists, the
        // SHOW_LOCK_WIDGETS setting is on, and "widgets" is not hidden. Frame widgets without a
        // full-width image on top get a rounded blur background, and certain widget types get a
        // click listener.
        if (container == null) return;
        Context mcontext = service;
        ArrayList<LockWidget> widgets = WidgetHelper.loadWidgets(mcontext);
        container.removeAllViews();

        Context context = container.getContext();
        for (int i = 0; i < widgets.size(); i++) {
            View widgetView = WidgetHelper.createView(context, widgets.get(i), false);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) widgetView.getLayoutParams();
            if (i > 0) params.setMarginStart(WidgetHelper.dpToPx(context, 8));
            container.addView(widgetView, params);
        }
        ViewStyle.apply(container);
        // Visibility is decided after the views are added, so an empty widget list always hides
        // the container.
        boolean showWidgets = AppStatus.isEnabled(mcontext, "SHOW_LOCK_WIDGETS") && !WindowUtils.isHidden(mcontext, "widgets");
        container.setVisibility(!widgets.isEmpty() && showWidgets ? View.VISIBLE : View.GONE);

        // For example, a density of 3.0 gives a 60 px corner radius.
        float cornerRadius = 20.0f * mcontext.getResources().getDisplayMetrics().density;

        for (int i = 0; i < container.getChildCount(); i++) {
            View widgetView = container.getChildAt(i);
            if (widgetView instanceof FrameLayout) {
                FrameLayout frame = (FrameLayout) widgetView;
                // A last child that is an ImageView with MATCH_PARENT width counts as the widget's
                // own background, and that frame keeps it. All other frames get a blur inserted at
                // index 0, so it is drawn below their content.
                boolean hasBlur = frame.getChildCount() > 0
                        && frame.getChildAt(frame.getChildCount() - 1) instanceof ImageView
                        && frame.getChildAt(frame.getChildCount() - 1).getLayoutParams().width == -1;
                if (!hasBlur) {
                    frame.setBackground(null);
                    frame.setOutlineProvider(new RoundedOutlineProvider(cornerRadius));
                    frame.setClipToOutline(true);

                    BlurView blurView = new BlurView(mcontext);
                    blurView.setOverlayColor(0x25FFFFFF);
                    frame.addView(blurView, 0, new FrameLayout.LayoutParams(-1, -1));
                    setupBlur(blurView);
                }
            }
            // Only widgets whose tag is a LockWidget get a listener. Ordinals 4, 7 and any above 8
            // get none.
            LockWidget info = widgetView.getTag() instanceof LockWidget ? (LockWidget) widgetView.getTag() : null;
            if (info != null) {
                switch (info.type.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                        widgetView.setOnClickListener(new WidgetClickListener(this, info, (byte) 10));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Clears the PIN screen, for example after a wrong entry. If sound is on, it plays a sound on
     * its own thread and does not block the UI. It vibrates for 50 ms when vibration is on,
     * restores the hint text, draws zero dots, empties pinInput, and asks the service to hide its
     * control center.
     */
    public final void resetPin() {
        MAccessibilityService gw = service;
        Context ctx = gw.config.context;
        // Any exception from the preference read or the thread start is printed, so the reset
        // still goes on.
        try {
            if (PreferenceManager.getDefaultSharedPreferences(ctx)
                    .getBoolean("ENABLE_SOUND", true)) {
                Context applicationContext = ctx.getApplicationContext();
                new Thread(new SoundRunnable(applicationContext, (byte) 17), "lock-sound").start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.talvelor.utils.LockUtils util = gw.config;
        if (AppStatus.isVibrationEnabled(util.context)) {
            util.vibrator.vibrate(50L);
        }
        View rv = rootView;
        ((TextView) rv.findViewById(R.id.txt_emergency)).setText(R.string.ui_hint);
        RewardedAdHelper.showPinDots(rv.findViewById(R.id.imgpass1), 0, RewardedAdHelper.getPinLength(gw));
        pinInput = "";
        gw.hideControlCenter();
    }

    /**
     * Runs the same DialogDismissCallback for each side immediately, again after 500 ms, and again
     * after 2000 ms. A side is skipped when its blur or icon is missing.
     */
    public final void startShortcutAnimation() {
        for (int i = 0; i < 2; i++) {
            BlurView blur = i == 0 ? shortcutLeftBlur : shortcutRightBlur;
            View icon = i == 0 ? shortcutLeftIcon : shortcutRightIcon;
            if (blur != null && icon != null) {
                DialogDismissCallback r = new DialogDismissCallback(this, icon, blur, (byte) 13);
                r.run();
                icon.postDelayed(r, 500L);
                icon.postDelayed(r, 2000L);
            }
        }
    }

    /**
     * Walks the view tree depth first and sets up blur on every BlurView tagged "frost_glass". A
     * BlurView without that tag is not searched further, even though it is a ViewGroup.
     */
    public final void applyFrostGlass(View v) {
        if (v instanceof BlurView && "frost_glass".equals(v.getTag())) {
            setupBlur((BlurView) v);
        } else if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) applyFrostGlass(vg.getChildAt(i));
        }
    }

    // ── gallery result ──────────────────────────────────────────

    public final void applyGalleryResult(String targetSlot, String imagePath) {
        // Handles a result from the gallery picker for the editor. "wallpaper" decodes the image
        // within the screen size and sets it as the editor background. "image" saves a JPEG of at
        // most 1024 by 512 for the widget. Any other slot adds the editor's pending widget.
        // Results that arrive when no edit session is open are ignored.
        LockScreenEditor editorObj = this.editor;
        if (editorObj == null) return;
        Context ctx = editorObj.service;
        // Cleared before the isEditing check, so the flag is reset even when the result is
        // ignored.
        editorObj.settingsOpened = false;
        if (!editorObj.isEditing) {
            return;
        }

        if ("wallpaper".equals(targetSlot)) {
            // Wallpaper picked from the gallery
            if (imagePath != null) {
                // Decoding returns null for an unreadable file, and the current background is then
                // kept.
                int maxDim = BitmapUtils.getScreenSize(ctx);
                Bitmap bmp = BitmapUtils.decodeFile(new File(imagePath), maxDim, maxDim);
                if (bmp != null) {
                    editorObj.pendingBitmap = bmp;
                    editorObj.setBackgroundBitmap(bmp);
                    editorObj.refreshDepthView();
                }
            }
        } else if ("image".equals(targetSlot)) {
            // Image for the widget, saved as widget_gallery.jpg
            if (imagePath != null) {
                // A failed save shows a toast, but the views are still refreshed with whatever
                // file is on disk.
                Bitmap bmp = BitmapUtils.decodeFile(new File(imagePath), 1024, 512);
                if (bmp != null) {
                    try (FileOutputStream fos = new FileOutputStream(
                            new File(ctx.getDir("imageDir", Context.MODE_PRIVATE), "widget_gallery.jpg"))) {
                        bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    } catch (Exception ex) {
                        Toast.makeText(ctx, R.string.msg_could_not_save_the_photo, Toast.LENGTH_SHORT).show();
                    }
                    editorObj.refreshViews();
                }
            }
        } else {
            // Any other result: refresh and add the pending widget
            editorObj.refreshViews();
            // The pending widget is cleared before it is added, so a second result cannot add it
            // twice.
            LockWidget pending = editorObj.pendingWidget;
            if (pending != null) {
                editorObj.pendingWidget = null;
                editorObj.widgetList.add(pending);
                editorObj.refreshViews();
                editorObj.refreshWidgets();
            }
        }
    }

    // ── edit mode ───────────────────────────────────────────────

    public final boolean enterEditMode(View view) {
        // Opens the lock screen editor on a long press. It returns false, so the press is not
        // consumed, while the pattern screen (downView) is visible. The editor is created once and
        // reused. It is loaded with the current theme, clock style and color, shortcuts, widgets,
        // depth wallpaper and a background bitmap, and then animated in.
        View root = this.rootView;
        View downView = root.findViewById(R.id.downView);
        // Returns true without doing anything when no edit_mode_root exists in the layout or when
        // editing is already open.
        if (downView != null && downView.getVisibility() == View.VISIBLE) return false;
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        LockScreenEditor editor = this.editor;
        if (editor == null) {
            View editRoot = root.findViewById(R.id.edit_mode_root);
            if (editRoot == null) return true;
            editor = new LockScreenEditor(editRoot, service, this);
            this.editor = editor;
        }
        if (editor.isEditing) return true;
        editor.isEditing = true;

        // Any parse failure leaves the theme null, and the editor then works in horizontal mode,
        // the same as when the theme has no layout.
        ThemeData theme = null;
        try {
            SharedPreferences tc = PrefsProvider.get(editor.service);
            String json = tc.getString("applied_theme_json", null);
            if (json != null && !json.isEmpty())
                theme = (ThemeData) new JsonConverter((byte) 3).fromJson(
                        ThemeData.class, json);
        } catch (Exception e) { theme = null; }
        editor.themeData = theme;
        editor.horizontalMode = theme == null || theme.layout == null;

        String sharedJpreferences = EditPrefs.getPrefs(editor.service).getString("clock_style", null);
        if (sharedJpreferences == null || sharedJpreferences.isEmpty()) sharedJpreferences = null;
        editor.clockStyle = sharedJpreferences;
        editor.clockColor = EditPrefs.getPrefs(editor.service).getInt("clock_color", 0);

        editor.leftShortcut = EditPrefs.getShortcut(editor.service, 0);
        editor.rightShortcut = EditPrefs.getShortcut(editor.service, 1);

        ArrayList list = editor.widgetList;
        list.clear();
        list.addAll(WidgetHelper.loadWidgets(editor.service));
        editor.widgetsFirst = WidgetHelper.getPrefs(editor.service).getBoolean("widgets_first", false);

        editor.depthWallpaper = DepthWallpaperStore.load(editor.service);
        editor.depthColor = editor.service.getSharedPreferences("depth_wallpaper", Context.MODE_PRIVATE)
                .getInt("color", 0);
        editor.depthFont = editor.service.getSharedPreferences("depth_wallpaper", Context.MODE_PRIVATE)
                .getString("font", null);
        editor.resetDepth = false;

        // The background is chosen from the first usable source: the bitmap already shown by
        // mainBackground, then the service's current bitmap (each only if it is not recycled),
        // then the saved background file, then a bundled drawable.
        Bitmap bmp = null;
        if (editor.service.mainBackground != null && editor.service.mainBackground.getDrawable() instanceof BitmapDrawable) {
            Bitmap current = ((BitmapDrawable) editor.service.mainBackground.getDrawable()).getBitmap();
            if (current != null && !current.isRecycled()) bmp = current;
        }
        if (bmp == null) {
            if (editor.service.currentBitmap != null && !editor.service.currentBitmap.isRecycled()) bmp = editor.service.currentBitmap;
        }
        if (bmp == null) {
            int sz = BitmapUtils.getScreenSize(editor.service);
            File f = new File(editor.service.getDir("imageDir", Context.MODE_PRIVATE),
                    editor.service.getString(R.string.backgroundImageName));
            if (f.exists()) bmp = BitmapUtils.decodeFile(f, sz, sz);
            bmp = bmp != null ? bmp : BitmapUtils.decodeResource(
                editor.service.getResources(), R.drawable.xiaomi_bg, sz, sz);
        }
        editor.setBackgroundBitmap(bmp);
        editor.applyClockStyle();
        editor.refreshViews();
        editor.refreshWidgets();

        // The editor root is made visible at full opacity with the preview at normal scale and the
        // controls hidden. The animation below then shrinks the preview to 82 percent over 260 ms
        // while the controls fade in.
        View ecr = editor.rootView;
        View fbo = editor.previewCard;
        View scl = (View) editor.doneButton.getParent();
        ecr.setVisibility(View.VISIBLE);
        ecr.setAlpha(1f);
        fbo.setScaleX(1f);
        fbo.setScaleY(1f);
        scl.setAlpha(0f);
        editor.wallpaperButton.setAlpha(0f);
        editor.doneButton.setAlpha(0f);

        fbo.animate().scaleX(0.82f).scaleY(0.82f).setDuration(260).start();
        scl.animate().alpha(1f).setDuration(260).start();
        editor.setButtonsAlpha(1f);
        return true;
    }

    /**
     * Re-fills only the widget rows that are on screen: the live row when the theme container is
     * visible, and the legacy row when the default container is visible and the pattern screen is
     * not showing. Nothing happens while the root is not visible.
     */
    public final void refreshWidgets() {
        View root = this.rootView;
        if (root.getVisibility() != View.VISIBLE) return;
        LinearLayout lw = root.findViewById(R.id.ll_widgets_live);
        if (lw != null && themeContainer != null && themeContainer.getVisibility() == View.VISIBLE)
            populateWidgets(lw);
        LinearLayout dw = root.findViewById(R.id.ll_widgets_legacy);
        View dv = root.findViewById(R.id.downView);
        // The legacy row is not filled while the pattern view covers the screen.
        boolean isPattern = dv != null && dv.getVisibility() == View.VISIBLE;
        if (dw != null && !isPattern && defaultContainer != null
                && defaultContainer.getVisibility() == View.VISIBLE)
            populateWidgets(dw);
    }

    // ── blur ──────────────────────────────────────────

    public final void setupBlur(BlurView blurView) {
        // Gives a BlurView a new controller that samples rootView with a radius of 15.
        // RenderEffectBlur is used on API 31 and above, and LegacyBlurAlgorithm below that. The
        // existing controller is destroyed first, so calling this again on the same view replaces
        // the controller.
        if (blurView == null) return;
        try {
            MAccessibilityService mAccessibilityService = this.service;
            ViewGroup mainImageView = (ViewGroup) rootView;
            Drawable oldDrawable = rootView.getBackground();
            // API 31 and above use RenderEffectBlur, older versions LegacyBlurAlgorithm.
            BlurAlgorithm algorithm = Build.VERSION.SDK_INT >= 31
                    ? new RenderEffectBlur()
                    : new LegacyBlurAlgorithm(mAccessibilityService);
            // Destroys the old controller before the new one is created, so the two do not both
            // stay attached to the view.
            blurView.n.destroy();
            PreDrawBlurController redBlurController = new PreDrawBlurController(
                blurView, mainImageView, blurView.o, algorithm);
            blurView.n = redBlurController;
            redBlurController.frameClearDrawable = oldDrawable;
            redBlurController.blurRadius = 15f;
            blurView.setClipToOutline(true);
        } catch (Exception e) { e.printStackTrace(); }
    }
}
