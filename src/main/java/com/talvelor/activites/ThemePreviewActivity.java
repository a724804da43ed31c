/*
 * Shows a full-screen preview of a lock-screen theme passed in as JSON, and keeps its apply button
 * disabled until the preview's images have loaded. onCreate looks up the views, sets up the blur
 * panes, decodes the intent's theme_json extra into ThemeData and calls bindThemeData.
 * bindThemeData fills in the date and time, shows only the elements the theme's layout lists,
 * starts image loads and tints the button. Four public load flags are shared state:
 * updateButtonState enables the button only once all four are true, then lets
 * updateApplyButtonText choose the label from the saved applied theme and the unlock status.
 */
package com.talvelor.activites;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.a;
import com.google.android.material.button.MaterialButton;
import com.talvelor.entity.ThemeData;
import com.talvelor.entity.ThemeLayoutElement;
import com.silky.studio.os13.lock.R;

import eightbitlab.com.blurview.BlurView;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AdRewardManager;
import unnamed.AdSizeProvider;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BillingActivityHolder;
import unnamed.BlurAlgorithm;
import unnamed.BlurViewController;
import unnamed.Checks;
import unnamed.CommonUtils;
import unnamed.GlideRequest;
import unnamed.IconLoadListener;
import unnamed.JsonCodec;
import unnamed.LegacyBlurAlgorithm;
import unnamed.NamedThreadFactory;
import unnamed.PremiumDialogController;
import unnamed.PrefsProvider;
import unnamed.RenderEffectBlur;
import unnamed.TaggedWrapper;
import unnamed.TaskExecutors;
import unnamed.TaskRunnable2;
import unnamed.ThemeApplyClickListener;
import unnamed.ThemeImageListener;
import unnamed.WeatherRepository;
import unnamed.EdgeToEdgeHelper;

public class ThemePreviewActivity extends BaseActivity {

    /**
     * False until the background image is known to be loaded or known to be absent. The other
     * three start true because they are waited on only when the layout has a widget thumbnail or a
     * bottom icon URL.
     */
    public boolean backgroundLoaded = false;
    public boolean widgetLoaded = true;
    public boolean leftIconLoaded = true;
    public boolean rightIconLoaded = true;

    /**
     * Created, initialized and started in onCreate before any views are looked up.
     */
    public BillingActivityHolder previewLoader;

    public ImageView wallpaper;
    public ImageView wallpaperBlur;

    public TextView dateText;
    public TextView hourText;
    public TextView minuteText;
    public LinearLayout timeVertical;
    public LinearLayout weatherLayout;
    public ImageView weatherIcon;
    public TextView weatherTemp;

    public CardView notificationCard;
    public CardView musicCard;
    public BlurView notificationBlur;
    public BlurView musicBlur;
    public BlurView shortcutLeftBlur;
    public BlurView shortcutRightBlur;

    public MaterialButton applyThemeButton;

    /**
     * Decoded from the intent in onCreate. It stays null when the extra is missing or fails to
     * decode, and bindThemeData and updateApplyButtonText then return without doing anything.
     */
    public ThemeData theme;
    public String pkgName;
    public String playstoreUrl;

    public ImageView shortcutLeftIcon;
    public ImageView shortcutRightIcon;
    public TextView timeHorizontal;
    public LinearLayout notificationsBar;
    public LinearLayout datetimeContainer;
    public ImageView widgetImage;

    /**
     * Weights red, green and blue by 0.299, 0.587 and 0.114 and counts a color as dark when one
     * minus that luminance, over 255, is at least 0.5. The weights sum to 1, so a gray with all
     * channels at 128 gives 1 - 128/255 = 0.498, which is light. Pure blue #0000FF gives 1 - 0.114
     * = 0.886, which is dark.
     */
    public static boolean isDarkColor(int color) {
        return 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color)
                + 0.114 * Color.blue(color)) / 255 >= 0.5;
    }

    public static final ExecutorService singleThreadExecutor = Executors
            .newSingleThreadExecutor(new NamedThreadFactory((byte) 2));

    /**
     * Read only in onDestroy here, where its dialog is dismissed. It is null when no dialog is
     * held.
     */
    public PremiumDialogController task;

    /**
     * Must run after onCreate has looked up the views, since it dereferences most of them without
     * null checks. It hides every optional element first and then turns on only those the layout
     * names, so a second call does not leave elements from an earlier theme visible.
     */
    public final void bindThemeData() {
        if (this.theme == null) return;

        // Reset load flags; only the background is always waited for
        backgroundLoaded = false;
        widgetLoaded = true;
        leftIconLoaded = true;
        rightIconLoaded = true;
        // Disables the button and shows the loading label at once, since the background flag is
        // now false.
        updateButtonState();

        // Prefer 'image' if available, otherwise fallback to 'icon'
        String imageUrl = theme.getImage();
        if (imageUrl == null || imageUrl.isEmpty()) {
            imageUrl = theme.getIcon();
        }

        if (imageUrl != null && !imageUrl.isEmpty()) {
            // backgroundLoaded stays false, and the button stays disabled, until something sets it
            // true and calls updateButtonState again.
            GlideRequest request = a.b(this).get(this).asBitmap().load(imageUrl);
            request.into(new ThemeImageListener(this, (byte) 1), null, request, TaskExecutors.callbackExecutor);
        } else {
            backgroundLoaded = true; // No background image to load
            updateButtonState();
        }

        // Fill in the current date and time, then hide all optional elements
        Calendar calendar = Calendar.getInstance();
        // Patterns follow the default locale. hh is the 12-hour clock, so 14:05 shows as hour 02
        // and as 02:05 horizontally, with no AM/PM marker.
        DateFormat sdfDate = new SimpleDateFormat("EEE, MMM d", Locale.getDefault());
        dateText.setText(sdfDate.format(calendar.getTime()));
        DateFormat timeFormatHour = new SimpleDateFormat("hh", Locale.getDefault());
        DateFormat timeFormatMin = new SimpleDateFormat("mm", Locale.getDefault());
        hourText.setText(timeFormatHour.format(calendar.getTime()));
        minuteText.setText(timeFormatMin.format(calendar.getTime()));
        DateFormat timeFormatHorizontal = new SimpleDateFormat("hh:mm", Locale.getDefault());
        timeHorizontal.setText(timeFormatHorizontal.format(calendar.getTime()));

        notificationCard.setVisibility(View.GONE);
        musicCard.setVisibility(View.GONE);
        weatherLayout.setVisibility(View.GONE);
        timeHorizontal.setVisibility(View.GONE);
        timeVertical.setVisibility(View.GONE);
        notificationsBar.setVisibility(View.GONE);
        widgetImage.setVisibility(View.GONE);

        // Update element visibility based on layout configuration
        if (theme.layout != null && theme.layout.elements != null) {
            for (ThemeLayoutElement element : theme.layout.elements) {
                // Elements without a type are skipped, and matching ignores case, so WEATHER and
                // weather both match. Unknown types match no case and stay hidden.
                if (element.elementType == null) continue;
                switch (element.elementType.toLowerCase()) {
                    case "widget":
                        widgetImage.setVisibility(View.VISIBLE);
                        if (element.thumbnail != null && !element.thumbnail.isEmpty()) {
                            // Only a non-empty thumbnail holds the button back. A widget element
                            // without one shows an empty image view and is not waited for.
                            widgetLoaded = false;
                            updateButtonState();
                            a.b(this).get(this).load(element.thumbnail).listener(new IconLoadListener(this, (byte) 0)).into(widgetImage);
                        }
                        break;
                    case "notification_card":
                        notificationCard.setVisibility(View.VISIBLE);
                        break;
                    case "music_card":
                        musicCard.setVisibility(View.VISIBLE);
                        break;
                    case "notification_bar":
                    // Both spellings show the same bar.
                    case "notifications_bar":
                        notificationsBar.setVisibility(View.VISIBLE);
                        break;
                    case "weather":
                        weatherLayout.setVisibility(View.VISIBLE);
                        // One parsed color tints both the text and the icon. Color.parseColor
                        // throws IllegalArgumentException on a malformed string, and the catch
                        // then leaves the default colors in place.
                        if (element.colorDate != null) {
                            try {
                                int color = Color.parseColor(element.colorDate);
                                weatherTemp.setTextColor(color);
                                weatherIcon.setColorFilter(color);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Apply instantly with whatever we have right now
                        if (weatherTemp != null) {
                            weatherTemp.setText(WeatherRepository.getTemperatureText(this));
                        }
                        if (weatherIcon != null) {
                            weatherIcon.setImageResource(WeatherRepository.getWeatherIconRes(this));
                        } else {
                            String[] iconNames = WeatherRepository.iconNames;
                        }
                        // Try to fetch real weather
                        Context applicationContext = getApplicationContext();
                        // The callback gets only weak references to the two views, so the pending
                        // fetch does not hold these views strongly through them. It is given the
                        // application context rather than the activity.
                        WeatherRepository.fetch(applicationContext,
                                new TaskRunnable2(applicationContext,
                                        new WeakReference<ImageView>(weatherIcon),
                                        new WeakReference<TextView>(weatherTemp),
                                        (byte) 4));
                        break;
                    case "datetime":
                        if (datetimeContainer != null) {
                            try {
                                // If the container's params do not carry margins, the cast throws
                                // ClassCastException, which is caught, and the margin is left
                                // unchanged.
                                android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) datetimeContainer.getLayoutParams();
                                // middle places the block 220dp from the top; any other position,
                                // including null, places it at 110dp. On a 2.0 density screen that
                                // is 440px or 220px.
                                if ("middle".equalsIgnoreCase(element.position)) {
                                    params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, getResources().getDisplayMetrics());
                                } else {
                                    params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());
                                }
                                datetimeContainer.setLayoutParams(params);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Any subType other than vertical, including null, gives the single-line
                        // hh:mm clock.
                        if ("vertical".equalsIgnoreCase(element.subType)) {
                            timeVertical.setVisibility(View.VISIBLE);
                            timeHorizontal.setVisibility(View.GONE);
                        } else {
                            timeVertical.setVisibility(View.GONE);
                            timeHorizontal.setVisibility(View.VISIBLE);
                        }
                        if (element.colorDate != null) {
                            try {
                                dateText.setTextColor(Color.parseColor(element.colorDate));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (element.colorTime != null) {
                            try {
                                int color = Color.parseColor(element.colorTime);
                                hourText.setTextColor(color);
                                minuteText.setTextColor(color);
                                timeHorizontal.setTextColor(color);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Sizes are in sp, and only positive values are applied. Null or zero
                        // keeps the size from the layout.
                        if (element.fontSizeDate != null && element.fontSizeDate > 0) {
                            dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, element.fontSizeDate);
                        }
                        if (element.fontSizeTime != null && element.fontSizeTime > 0) {
                            hourText.setTextSize(TypedValue.COMPLEX_UNIT_SP, element.fontSizeTime);
                            minuteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, element.fontSizeTime);
                            timeHorizontal.setTextSize(TypedValue.COMPLEX_UNIT_SP, element.fontSizeTime);
                        }
                        break;
                    case "bottom_icons":
                        // A missing URL shows the built-in phone icon directly. A given URL falls
                        // back to the same icon if its load fails.
                        if (element.iconLeft != null && !element.iconLeft.isEmpty()) {
                            leftIconLoaded = false;
                            updateButtonState();
                            // Load with a fallback image on error
                            ((GlideRequest) a.b(this).get(this).load(element.iconLeft)
                                    .error(R.drawable.ic_phone_shortcut))
                                    .listener(new IconLoadListener(this, (byte) 1))
                                    .into(shortcutLeftIcon);
                        } else {
                            shortcutLeftIcon.setImageResource(R.drawable.ic_phone_shortcut);
                        }

                        if (element.iconRight != null && !element.iconRight.isEmpty()) {
                            rightIconLoaded = false;
                            updateButtonState();
                            ((GlideRequest) a.b(this).get(this).load(element.iconRight)
                                    .error(R.drawable.ic_camera_shortcut))
                                    .listener(new IconLoadListener(this, (byte) 2))
                                    .into(shortcutRightIcon);
                        } else {
                            shortcutRightIcon.setImageResource(R.drawable.ic_camera_shortcut);
                        }

                        // The layout changes below run only when both blur views exist. Otherwise
                        // the icons keep their sizes from the layout.
                        if (shortcutLeftBlur != null && shortcutRightBlur != null) {
                            // A null iconBgEnabled counts as enabled, so the backgrounds show
                            // unless the theme sets it to false.
                            if (element.iconBgEnabled == null || element.iconBgEnabled) {
                                shortcutLeftBlur.setVisibility(View.VISIBLE);
                                shortcutRightBlur.setVisibility(View.VISIBLE);
                                
                                // 40dp icon size
                                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
                                // At density 3.0 the 40dp size is 120px. The icon is centered when
                                // its parent uses FrameLayout params.
                                if (shortcutLeftIcon != null) {
                                    android.view.ViewGroup.LayoutParams params = shortcutLeftIcon.getLayoutParams();
                                    params.width = size; params.height = size;
                                    if (params instanceof android.widget.FrameLayout.LayoutParams) {
                                        ((android.widget.FrameLayout.LayoutParams) params).gravity = android.view.Gravity.CENTER;
                                    }
                                    shortcutLeftIcon.setLayoutParams(params);
                                    shortcutLeftIcon.setVisibility(View.VISIBLE);
                                }
                                if (shortcutRightIcon != null) {
                                    android.view.ViewGroup.LayoutParams params = shortcutRightIcon.getLayoutParams();
                                    params.width = size; params.height = size;
                                    if (params instanceof android.widget.FrameLayout.LayoutParams) {
                                        ((android.widget.FrameLayout.LayoutParams) params).gravity = android.view.Gravity.CENTER;
                                    }
                                    shortcutRightIcon.setLayoutParams(params);
                                    shortcutRightIcon.setVisibility(View.VISIBLE);
                                }

                                // One overlay color is set on both blur views. A malformed string
                                // leaves whatever overlay they already had.
                                if (element.iconBgColor != null && !element.iconBgColor.isEmpty()) {
                                    try {
                                        int bgColor = Color.parseColor(element.iconBgColor);
                                        shortcutLeftBlur.setOverlayColor(bgColor);
                                        shortcutRightBlur.setOverlayColor(bgColor);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                shortcutLeftBlur.setVisibility(View.GONE);
                                shortcutRightBlur.setVisibility(View.GONE);
                                
                                // Expand the icons to fill their containers
                                if (shortcutLeftIcon != null) {
                                    android.view.ViewGroup.LayoutParams params = shortcutLeftIcon.getLayoutParams();
                                    params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                                    params.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                                    if (params instanceof android.widget.FrameLayout.LayoutParams) {
                                        ((android.widget.FrameLayout.LayoutParams) params).gravity = android.view.Gravity.CENTER;
                                    }
                                    shortcutLeftIcon.setLayoutParams(params);
                                    shortcutLeftIcon.setVisibility(View.VISIBLE);
                                }
                                if (shortcutRightIcon != null) {
                                    android.view.ViewGroup.LayoutParams params = shortcutRightIcon.getLayoutParams();
                                    params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                                    params.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                                    if (params instanceof android.widget.FrameLayout.LayoutParams) {
                                        ((android.widget.FrameLayout.LayoutParams) params).gravity = android.view.Gravity.CENTER;
                                    }
                                    shortcutRightIcon.setLayoutParams(params);
                                    shortcutRightIcon.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        break;
                }
            }
        }

        // The button tint comes from the first non-empty value among bgColor, txtColor and
        // buttonColor. If all three are empty, the button keeps its tint from the layout.
        String tintStr = theme.bgColor;
        if (tintStr == null || tintStr.isEmpty()) {
            tintStr = theme.txtColor;
        }
        if (tintStr == null || tintStr.isEmpty()) {
            tintStr = theme.buttonColor;
        }

        if (tintStr != null && !tintStr.isEmpty()) {
            try {
                int tintColor = Color.parseColor(tintStr);
                applyThemeButton.setBackgroundTintList(android.content.res.ColorStateList.valueOf(tintColor));
                boolean isDarkTheme = isDarkColor(tintColor);
                // Text is white on dark tints and black on light ones, per isDarkColor. For
                // example, #0000FF gives white text and #808080 gives black text.
                if (isDarkTheme) {
                    applyThemeButton.setTextColor(android.graphics.Color.WHITE);
                } else {
                    applyThemeButton.setTextColor(android.graphics.Color.BLACK);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the view's blur controller with one that blurs the activity's content root. The old
     * controller is destroyed before the new one is assigned. API level S and newer use
     * RenderEffectBlur, and older levels use LegacyBlurAlgorithm. The window background is handed
     * to the controller, the radius is fixed at 15, and drawing is clipped to the view's outline.
     * Any exception is only logged.
     */
    public final void setupBlur(BlurView blurView) {
        if (blurView == null) return;
        try {
            View decorView = getWindow().getDecorView();
            ViewGroup rootView = decorView.findViewById(android.R.id.content);
            Drawable windowBackground = decorView.getBackground();
            BlurAlgorithm algorithm = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? new RenderEffectBlur()
                    : new LegacyBlurAlgorithm(this);
            blurView.blurController.destroy();
            BlurViewController controller = new BlurViewController(blurView, rootView, blurView.o, algorithm);
            blurView.blurController = controller;
            controller.windowBackground = windowBackground;
            controller.blurRadius = 15;
            blurView.setClipToOutline(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        EdgeToEdgeHelper.enable(this, null, 3);

        // requestWindowFeature has to come before setContentView, because Android throws if a
        // feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The window attributes are read, changed and written back, because the change takes
            // effect only through setAttributes. This runs only on API level R and newer.
            android.view.WindowManager.LayoutParams attrs = getWindow().getAttributes();
            Checks.setCutoutMode(attrs, 3);
            getWindow().setAttributes(attrs);
        }
        setContentView(R.layout.activity_theme_preview);

        this.previewLoader = new BillingActivityHolder(this, new TaggedWrapper(this, (byte) 23));
        previewLoader.init();
        previewLoader.start();

        // Every view has to be found before bindThemeData runs below, because it uses most of them
        // without checks.
        wallpaper = findViewById(R.id.iv_wallpaper);
        wallpaperBlur = findViewById(R.id.iv_wallpaper_blur);
        dateText = findViewById(R.id.tv_date);
        hourText = findViewById(R.id.tv_time_hour);
        minuteText = findViewById(R.id.tv_time_minute);
        timeVertical = findViewById(R.id.ll_time_vertical);
        weatherLayout = findViewById(R.id.ll_weather);
        weatherIcon = findViewById(R.id.iv_weather_icon);
        weatherTemp = findViewById(R.id.tv_weather_temp);
        notificationCard = findViewById(R.id.card_notification);
        musicCard = findViewById(R.id.card_music);
        applyThemeButton = findViewById(R.id.btn_apply_theme);
        shortcutLeftIcon = findViewById(R.id.iv_shortcut_left_icon);
        shortcutRightIcon = findViewById(R.id.iv_shortcut_right_icon);
        timeHorizontal = findViewById(R.id.tv_time_horizontal);
        notificationsBar = findViewById(R.id.ll_notifications_bar);
        datetimeContainer = findViewById(R.id.ll_datetime_container);
        widgetImage = findViewById(R.id.iv_widget);

        notificationBlur = findViewById(R.id.bv_notification);
        musicBlur = findViewById(R.id.bv_music);
        shortcutLeftBlur = findViewById(R.id.bv_shortcut_left);
        shortcutRightBlur = findViewById(R.id.bv_shortcut_right);
        // The three notification-bar blur views are kept only as locals, because they are needed
        // just for setupBlur.
        BlurView notiBarMsg = findViewById(R.id.bv_noti_bar_msg);
        BlurView notiBarCam = findViewById(R.id.bv_noti_bar_cam);
        BlurView notiBarBell = findViewById(R.id.bv_noti_bar_bell);
        findViewById(R.id.btn_close).setOnClickListener(new ThemeApplyClickListener(this, (byte) 0));

        View adWrapper = findViewById(R.id.ad_wrapper);
        com.facebook.shimmer.ShimmerFrameLayout shimmerView = findViewById(R.id.shimmer_view_container);
        // The ad slot is sized only when both views exist and CommonUtils.isAdRemovedOrActive
        // returns false.
        if (adWrapper != null && shimmerView != null && !CommonUtils.isAdRemovedOrActive(this)) {
            android.view.Display display = getWindowManager().getDefaultDisplay();
            android.util.DisplayMetrics outMetrics = new android.util.DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Width in dp: 1080px at density 2.75 gives 392.7, which is truncated to 392.
            int adWidth = (int) (widthPixels / density);

            // The banner height for that width, in pixels, goes to both the ad wrapper and its
            // shimmer placeholder, so both reserve the same space.
            int maxBannerHeight = AdSizeProvider.forWidth(this, adWidth).getHeightInPixels(this);

            adWrapper.getLayoutParams().height = maxBannerHeight;
            shimmerView.getLayoutParams().height = maxBannerHeight;
        }

        // The blur controllers are set up before the theme is bound, so they are in place before
        // bindThemeData makes any of the cards visible.
        setupBlur(notificationBlur);
        setupBlur(musicBlur);
        setupBlur(shortcutLeftBlur);
        setupBlur(shortcutRightBlur);
        setupBlur(notiBarMsg);
        setupBlur(notiBarCam);
        setupBlur(notiBarBell);

        String themeJson = getIntent().getStringExtra("theme_json");
        pkgName = getIntent().getStringExtra("pkg_name");
        playstoreUrl = getIntent().getStringExtra("playstore_url");

        // Without theme_json the theme stays null and nothing is bound. A decode or bind failure
        // is logged, and a short toast reports that the preview could not load.
        if (themeJson != null) {
            try {
                this.theme = (ThemeData) new JsonCodec((byte) 3).fromJson(ThemeData.class, themeJson);
                bindThemeData();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.msg_failed_to_load_preview_details, Toast.LENGTH_SHORT).show();
            }
        }

        // The click listener is attached whether or not a theme was decoded.
        applyThemeButton.setOnClickListener(new ThemeApplyClickListener(this, (byte) 1));
    }

    /**
     * Called whenever a load flag changes, and the button is enabled only when all four flags are
     * true. It returns quietly if the button has not been found yet.
     */
    public final void updateButtonState() {
        if (applyThemeButton == null) return;

        if (backgroundLoaded && widgetLoaded && leftIconLoaded && rightIconLoaded) {
            applyThemeButton.setEnabled(true);
            updateApplyButtonText();
        } else {
            applyThemeButton.setEnabled(false);
            applyThemeButton.setText(R.string.msg_loading_assets);
        }
    }

    public final void updateApplyButtonText() {
        if (theme == null) return;
        // Looks the button up again by id instead of using the field, and returns if the theme or
        // the button is missing.
        MaterialButton btnApply = findViewById(R.id.btn_apply_theme);
        if (btnApply == null) return;

        // The default empty string means no theme has been applied, so appliedId stays empty and
        // this theme cannot count as applied. A saved value that fails to decode is treated the
        // same way.
        String savedThemeJson = this.getSharedPreferences(PrefsProvider.getPrefsName(this), Context.MODE_PRIVATE).getString("applied_theme_json", "");
        String appliedId = "";
        if (!savedThemeJson.isEmpty()) {
            try {
                ThemeData applied = (ThemeData) new JsonCodec((byte) 3).fromJson(ThemeData.class, savedThemeJson);
                if (applied != null && applied.getId() != null) {
                    appliedId = applied.getId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // One theme, matched by name ignoring case, is always unlocked. Any other theme is
        // unlocked through CommonUtils.isAdRemovedOrActive or AdRewardManager.isRewardedUnlocked
        // for its id.
        boolean isFree = "Simple OS Lock Screen".equalsIgnoreCase(theme.getName());
        boolean isUnlocked = isFree || CommonUtils.isAdRemovedOrActive(this) || AdRewardManager.isRewardedUnlocked(this, theme.getId());
        // Two null ids never match, because theme.getId() must be non-null and appliedId must be
        // non-empty.
        boolean isApplied = !appliedId.isEmpty() && theme.getId() != null && theme.getId().equals(appliedId);

        // The order of the checks matters. An applied theme shows the applied check only while the
        // accessibility service is on. With the service off it shows apply again, even if the
        // theme is locked. Only themes that are not applied fall back to their unlock status.
        if (isApplied && AppUtils.isAccessibilityServiceEnabled(this)) {
            btnApply.setText(R.string.label_applied_check);
        } else if (isApplied && !AppUtils.isAccessibilityServiceEnabled(this)) {
            btnApply.setText(R.string.ui_apply_theme);
        } else if (isUnlocked) {
            btnApply.setText(R.string.ui_apply_theme);
        } else {
            btnApply.setText(R.string.label_unlock_theme);
        }
    }

    @Override
    public final void onDestroy() {
        // Dismisses any dialog still held before teardown and drops the reference, so a later call
        // finds nothing to dismiss.
        if (task != null) {
            task.dismissDialog();
            task = null;
        }
        super.onDestroy();
    }
}
