/*
 * Mirrors the lock-screen clock, date, weather, shortcuts and widgets onto an editable preview
 * card, and builds the picker sheets that change them. The constructor caches the views and wires
 * tap and drag listeners. applyClockStyle resets the preview from the theme layout, and
 * refreshViews then layers the user's choices on top: color, shortcuts, widget row, frame order
 * and depth wallpaper. Sheets are built in code and passed through showSheet; hideSheet and
 * dismiss take them down. saveEdits writes the edit fields to shared preferences, applies any
 * pending bitmap to the service's background, dismisses the editor, then hands the bitmap to a
 * worker thread.
 */
package com.talvelor.views;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvelor.activites.EditHelperActivity;
import com.talvelor.depth.DepthWallpaper;
import com.talvelor.depth.DepthWallpaperView;
import com.talvelor.depth.DepthWallpaperHelper;
import com.talvelor.entity.ThemeData;
import com.talvelor.entity.ThemeLayoutElement;
import com.talvelor.motion.MotionStage;
import com.talvelor.services.MAccessibilityService;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import unnamed.ActionClickListener3;
import unnamed.ClockLayoutParams;
import unnamed.CountdownDateClickListener;
import unnamed.EditorTask;
import unnamed.DragCallback;
import unnamed.DragTouchListener;
import unnamed.EditPrefs;
import unnamed.EditorAction;
import unnamed.BackgroundJob;
import unnamed.GlideRequest;
import unnamed.LockScreenOptionsClickListener;
import unnamed.LockSettings;
import unnamed.LockWidget;
import unnamed.MathUtil;
import unnamed.MotionStateStore;
import unnamed.ShortcutAction;
import unnamed.ShortcutCheckedListener;
import unnamed.TaskRunner;
import unnamed.ThemedContextWrapper;
import unnamed.ViewAnimUtils;
import unnamed.WallpaperCategory;
import unnamed.WidgetClickListener;
import unnamed.WidgetHelper;

/*
 * Lock-screen editing stage: mirrors the lock-screen elements on a preview card
 * and hosts the bottom-sheet pickers for clock, shortcuts, widgets and wallpaper.
 */
public class LockScreenEditor {

    // The color picker palette, in display order; 0 = default color.
    public static final int[] CLOCK_COLORS = {
        0, -1, -16777216, -10742, -24822, -51361, -4236558, -16087809, -13577896, -10169601
    };

    // Font picker entries: font keys (null = wallpaper default) and their display labels.
    public static final String[] FONT_KEYS =
        {null, "condensed_bold", "rounded_bold", "rounded_outline", "serif_display", "thin", "mono"};
    /**
     * Indexed in parallel with FONT_KEYS, so both arrays must keep the same length and order;
     * index 0 pairs the null key with the wallpaper-default label.
     */
    public static final String[] FONT_LABELS = {
        "Wallpaper default", "Condensed", "Rounded", "Rounded outline", "Serif", "Thin", "Mono"
    };

    /**
     * Supplies resources, system services and preferences, and holds the lock background views
     * that saveEdits updates.
     */
    public final MAccessibilityService service;
    public final LockScreenView lockView;
    public final View rootView;
    /**
     * App-themed wrapper used for sheet views built in code; the widget row views are built on the
     * plain service context instead.
     */
    public final ThemedContextWrapper themedContext;

    // Preview card + the lock-screen elements mirrored onto it.
    public final View previewCard, backdropFrame;
    /**
     * wallpaperImage receives each new bitmap from setBackgroundBitmap before its blur job starts.
     */
    public final ImageView backdropImage, wallpaperImage;
    public final ImageView leftShortcutIcon, rightShortcutIcon;
    /**
     * Their layout sizes are captured once in the constructor so that applyClockStyle can restore
     * them on every pass.
     */
    public final TextView dateText, timeHorizontalText, timeHourText, timeMinuteText;
    public final View timeVerticalLayout;
    public final View weatherLayout;
    public final ImageView weatherIcon;
    public final TextView weatherTemp;

    // Stage slot frames: the datetime container holds the clock + widgets rows.
    public final View datetimeContainer;
    /**
     * These are the two children that reorderClockFrames swaps, and the constructor makes both
     * draggable.
     */
    public final View clockFrame, widgetsFrame;
    /**
     * Emptied and rebuilt from widgetList by refreshWidgets on each refresh.
     */
    public final LinearLayout widgetsRow;
    /**
     * Shown only while widgetList is empty.
     */
    public final TextView addWidgetsText;
    /**
     * scrimView and sheetFrame are shown together by showSheet and hidden together by hideSheet;
     * tapping the scrim goes to listener code 7.
     */
    public final View wallpaperButton, doneButton, scrimView, sheetFrame;
    /**
     * Holds at most one content view: showSheet replaces it and hideSheet empties it.
     */
    public final ScrollView sheetScroll;

    /**
     * Pixel sizes read before any theme sizing; applyClockStyle passes them back through
     * setTextSize with unit 0 (pixels).
     */
    public final float dateTextSize, timeHorizontalTextSize, timeHourTextSize, timeMinuteTextSize;

    /**
     * dismiss acts only while this is true and clears it, so a second dismiss call does nothing.
     */
    public boolean isEditing;
    /**
     * When set, applyClockStyle skips the theme layout, and refreshViews ignores clockStyle,
     * clockColor and widgetsFirst.
     */
    public boolean horizontalMode; // forces the horizontal clock layout
    /**
     * Read by applyClockStyle; if it is null, or has no layout elements, only the built-in
     * defaults apply.
     */
    public ThemeData themeData;
    /**
     * Compared against "vertical" in refreshViews; null falls back to orientation and is saved as
     * an empty string.
     */
    public String clockStyle;
    /**
     * Ignored in horizontal mode; saved under "clock_color".
     */
    public int clockColor;         // picker color applied to clock + date (0 = theme color)
    public ShortcutAction leftShortcut;  // null = theme default
    public ShortcutAction rightShortcut;
    /**
     * List order sets both the on-screen widget order and the order of the saved "widgets" string.
     */
    public final ArrayList<LockWidget> widgetList = new ArrayList<>();
    public boolean widgetsFirst;   // true = widgets row above the clock

    // Pending wallpaper bitmap, applied on save.
    public Bitmap pendingBitmap;

    /**
     * Tapping it goes to listener code 0; refreshDepthView hands it the styled depth wallpaper, or
     * null.
     */
    public final DepthWallpaperView depthView;
    /**
     * When non-null, the depth preview is enabled unless resetDepth is set or a new bitmap is
     * pending.
     */
    public DepthWallpaper depthWallpaper;
    /**
     * Passed to DepthWallpaperHelper.applyStyle for the preview and saved as "color" in the
     * depth_wallpaper preferences.
     */
    public int depthColor;
    public String depthFont;       // chosen font key (null = wallpaper default)
    public boolean resetDepth;     // clears the saved depth style on save

    // Theme colors and clock orientation read by applyClockStyle.
    public int timeColor = -1;
    public int dateColor = -1;
    /**
     * Either "vertical" or "horizontal"; refreshViews falls back to it when clockStyle is null or
     * horizontal mode is on.
     */
    public String orientation = "vertical";

    // Latest-wins token for blur jobs.
    public int blurCounter;
    // Set when an activity was launched from the editor.
    public boolean settingsOpened;
    /**
     * Records whether the keyguard was locked when launchSettings last started an activity.
     */
    public boolean savedOnlyOnResume;

    // Clock top margin saved while the depth preview moves the clock; -1 = none saved.
    public int savedTopMargin = -1;

    public LockWidget pendingWidget;

    /**
     * The root view must contain every id looked up below; a missing id leaves a null field, and
     * later calls on that field fail, starting with setClipToOutline.
     */
    public LockScreenEditor(View view, MAccessibilityService service, LockScreenView lockScreenView) {
        this.rootView = view;
        this.service = service;

        this.lockView = lockScreenView;
        this.themedContext = new ThemedContextWrapper(service, R.style.AppTheme);

        // Cache the views (backdrop stack, preview card, clock frames, widgets row, sheet frame).
        previewCard = view.findViewById(R.id.card_edit_preview);
        backdropFrame = view.findViewById(R.id.iv_edit_backdrop);
        backdropImage = view.findViewById(R.id.iv_edit_backdrop);
        wallpaperImage = view.findViewById(R.id.iv_edit_wallpaper);
        leftShortcutIcon = view.findViewById(R.id.iv_edit_shortcut_left);
        rightShortcutIcon = view.findViewById(R.id.iv_edit_shortcut_right);
        dateText = view.findViewById(R.id.tv_edit_date);
        timeHorizontalText = view.findViewById(R.id.tv_edit_time_horizontal);
        timeHourText = view.findViewById(R.id.tv_edit_time_hour);
        timeMinuteText = view.findViewById(R.id.tv_edit_time_minute);
        timeVerticalLayout = view.findViewById(R.id.ll_edit_time_vertical);
        weatherLayout = view.findViewById(R.id.ll_edit_weather);
        weatherIcon = view.findViewById(R.id.iv_edit_weather_icon);
        weatherTemp = view.findViewById(R.id.tv_edit_weather_temp);
        datetimeContainer = view.findViewById(R.id.ll_edit_datetime_container);
        clockFrame = view.findViewById(R.id.fl_edit_clock_frame);
        widgetsFrame = view.findViewById(R.id.fl_edit_widgets_frame);
        widgetsRow = view.findViewById(R.id.ll_edit_widgets_row);
        addWidgetsText = view.findViewById(R.id.tv_edit_add_widgets);
        wallpaperButton = view.findViewById(R.id.btn_edit_wallpaper);
        doneButton = view.findViewById(R.id.btn_edit_done);
        scrimView = view.findViewById(R.id.v_edit_scrim);
        sheetFrame = view.findViewById(R.id.fl_edit_sheet);
        sheetScroll = view.findViewById(R.id.sv_edit_sheet);
        // Clipping to the outline keeps content scrolled inside the sheet from drawing past the
        // frame's outline.
        sheetFrame.setClipToOutline(true);

        // Captured before applyClockStyle changes any size, so these are the true layout
        // baselines.
        dateTextSize = dateText.getTextSize();
        timeHorizontalTextSize = timeHorizontalText.getTextSize();
        timeHourTextSize = timeHourText.getTextSize();
        timeMinuteTextSize = timeMinuteText.getTextSize();

        // Buttons + sheet scrim.
        depthView = view.findViewById(R.id.v_edit_depth);
        // Every source uses the same listener type with its own byte code: 0 for the depth view, 4
        // for the wallpaper button, 5 for done, 7 for the scrim, and 8 and 9 below for the
        // shortcut slots.
        depthView.setOnClickListener(new LockScreenOptionsClickListener(this, (byte)0));
        wallpaperButton.setOnClickListener(new LockScreenOptionsClickListener(this, (byte)4));
        doneButton.setOnClickListener(new LockScreenOptionsClickListener(this, (byte)5));
        scrimView.setOnClickListener(new LockScreenOptionsClickListener(this, (byte)7));

        // Shortcut slots.
        view.findViewById(R.id.fl_edit_shortcut_left).setOnClickListener(new LockScreenOptionsClickListener(this, (byte)8));
        view.findViewById(R.id.fl_edit_shortcut_right).setOnClickListener(new LockScreenOptionsClickListener(this, (byte)9));

        // Touch slop is the system's pixel distance for telling a drag from a tap; both drag
        // listeners receive it.
        final int touchSlop = ViewConfiguration.get(service).getScaledTouchSlop();
        final DecelerateInterpolator interpolator = new DecelerateInterpolator(1.5f);

        // Both the clock frame and the widgets frame can be dragged.
        View clockTouchTarget;
        (clockTouchTarget = clockFrame).setOnTouchListener(new DragTouchListener(
                this, clockTouchTarget, touchSlop, interpolator, new DragCallback(this, (byte)0)));
        // The widgets frame gets its own interpolator instance and DragCallback code 1, while the
        // clock frame gets code 0.
        View widgetsClockFrame;
        (widgetsClockFrame = widgetsFrame).setOnTouchListener(new DragTouchListener(
                this, widgetsClockFrame, touchSlop, new DecelerateInterpolator(1.5f), new DragCallback(this, (byte)1)));

    }

    // Builds a scrollable row of color swatches; `read` supplies the current color, `write` receives a pick.
    public final void buildColorRow(final LinearLayout section, final IntSupplier read, final IntConsumer write) {
        // Each swatch is tagged with its color int and shares one click listener type holding
        // `write` and the resync holder. The resync task wraps the row and `read`, and it is run
        // once right after the loop so the row reflects the current value before any tap.
        ThemedContextWrapper themedPopup;
        final LinearLayout row = new LinearLayout(themedPopup = themedContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Gravity 16 is Gravity.CENTER_VERTICAL.
        row.setGravity(16);
        final HorizontalScrollView swatchScroll = new HorizontalScrollView(themedPopup);
        swatchScroll.setHorizontalScrollBarEnabled(false);
        swatchScroll.addView(row);
        section.addView(swatchScroll);
        // A one-slot array lets the listeners created inside the loop share the resync task, which
        // is only assigned after the loop.
        final Runnable[] resync = new Runnable[1];
        // The bound matches the ten entries of CLOCK_COLORS, so the palette and this bound must
        // change together.
        for (int i = 0; i < 10; i++) {
            final int c = CLOCK_COLORS[i];
            final FrameLayout swatch = new FrameLayout(themedPopup);
            // Each swatch is a 44dp square followed by a 10dp gap.
            final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(44), dp(44));
            lp.setMarginEnd(dp(10));
            swatch.setLayoutParams(lp);
            swatch.setTag(c);
            // Only the default entry (0) gets a child view: a bold black "A" filling the swatch,
            // centered with gravity 17.
            if (c == 0) {
                final TextView a = new TextView(themedPopup);
                a.setText("A");
                a.setTextColor(-16777216);
                a.setTextSize(16.0f);
                a.setTypeface(null, 1);
                a.setGravity(17);
                swatch.addView(a, new FrameLayout.LayoutParams(-1, -1));
            }
            swatch.setOnClickListener(new ActionClickListener3(write, resync, (byte)9));
            row.addView(swatch);
        }
        (resync[0] = new EditorTask(this, row, read, (byte)9)).run();
    }

    // Fade both bottom buttons.
    public final void setButtonsAlpha(final float alpha) {
        (wallpaperButton.animate().alpha(alpha).setDuration(200L)).start();
        (doneButton.animate().alpha(alpha).setDuration(200L)).start();
    }

    // Theme clock-style: vertical vs horizontal datetime, date/time text colors, shortcut icons.
    public final void applyClockStyle() {
        // Every themed property is reset first, so a call after a theme change or a mode toggle
        // never keeps values from the previous pass.
        timeColor = -1;
        dateColor = -1;
        orientation = "vertical";
        weatherLayout.setVisibility(View.GONE);
        leftShortcutIcon.setImageResource(R.drawable.ic_phone_shortcut);
        rightShortcutIcon.setImageResource(R.drawable.ic_camera_shortcut);
        // Default shortcut icons are 32dp squares; the horizontal and theme paths enlarge them to
        // 40dp.
        setFixedSize(leftShortcutIcon, 32);
        setFixedSize(rightShortcutIcon, 32);
        final View rootView = this.rootView;
        rootView.findViewById(R.id.fl_edit_shortcut_left).setBackgroundResource(R.drawable.bg_edit_shortcut);
        rootView.findViewById(R.id.fl_edit_shortcut_right).setBackgroundResource(R.drawable.bg_edit_shortcut);
        // Unit 0 is pixels, so this restores the exact sizes captured in the constructor.
        dateText.setTextSize(0, dateTextSize);
        timeHorizontalText.setTextSize(0, timeHorizontalTextSize);
        timeHourText.setTextSize(0, timeHourTextSize);
        timeMinuteText.setTextSize(0, timeMinuteTextSize);
        // 110dp is the default clock offset; setClockTopMargin also clears savedTopMargin.
        setClockTopMargin(110);
        // Horizontal mode returns before the theme layout is read, so theme colors, font sizes,
        // weather and icons never apply there, and timeColor and dateColor stay -1.
        if (horizontalMode) {
            orientation = "horizontal";
            // Unit 2 is sp.
            timeHorizontalText.setTextSize(2, 40.0f);
            dateText.setTextSize(2, 14.0f);
            setClockTopMargin(40);
            leftShortcutIcon.setImageResource(R.drawable.phone_main);
            rightShortcutIcon.setImageResource(R.drawable.camera_main);
            setFixedSize(leftShortcutIcon, 40);
            setFixedSize(rightShortcutIcon, 40);
            // Resource 0 removes the slot background.
            rootView.findViewById(R.id.fl_edit_shortcut_left).setBackgroundResource(0);
            rootView.findViewById(R.id.fl_edit_shortcut_right).setBackgroundResource(0);
            return;
        }
        final ThemeData themeData = this.themeData;
        // A null at any level of this chain skips theme styling and leaves the defaults set above.
        if (themeData != null && themeData.layout != null && themeData.layout.elements != null) {
            final ArrayList<ThemeLayoutElement> elements = themeData.layout.elements;
            for (final ThemeLayoutElement e : elements) {
                // Types match case-insensitively, and unknown or null types are skipped. Elements
                // apply in list order, so a later datetime element overrides an earlier one.
                if (e.elementType != null) {
                    final String lowerCase;
                    switch (lowerCase = e.elementType.toLowerCase()) {
                        case "weather": {
                            weatherLayout.setVisibility(View.VISIBLE);
                            // The weather color comes from colorDate; if it fails to parse, the
                            // text and icon keep their current color.
                            if (e.colorDate != null) {
                                try {
                                    int weatherColor = Color.parseColor(e.colorDate);
                                    weatherTemp.setTextColor(weatherColor);
                                    weatherIcon.setColorFilter(weatherColor);
                                } catch (Exception ignored) { }
                            }
                            break;
                        }
                        case "datetime": {
                            // Position "middle" in any case gives 220dp and anything else gives
                            // 110dp; for example "Middle" gives 220 and null gives 110.
                            setClockTopMargin("middle".equalsIgnoreCase(e.position) ? 220 : 110);
                            // Only a subType of "vertical" in any case keeps vertical; a null or
                            // other subType switches to horizontal, even though the reset default
                            // was vertical.
                            orientation = "vertical".equalsIgnoreCase(e.subType) ? "vertical" : "horizontal";
                            if (e.colorDate != null) {
                                // Colors that fail to parse leave the -1 set at the start of the
                                // pass.
                                try { dateColor = Color.parseColor(e.colorDate); } catch (Exception ignored) { }
                            }
                            if (e.colorTime != null) {
                                try { timeColor = Color.parseColor(e.colorTime); } catch (Exception ignored2) { }
                            }
                            // Sizes apply in sp only when present and positive; zero or negative
                            // values keep the restored layout sizes.
                            if (e.fontSizeDate != null && e.fontSizeDate > 0) {
                                dateText.setTextSize(2, (float) e.fontSizeDate);
                            }
                            if (e.fontSizeTime != null && e.fontSizeTime > 0) {
                                timeHourText.setTextSize(2, (float) e.fontSizeTime);
                                timeMinuteText.setTextSize(2, (float) e.fontSizeTime);
                                timeHorizontalText.setTextSize(2, (float) e.fontSizeTime);
                            }
                            break;
                        }
                        case "bottom_icons": {
                            // The slot background stays unless iconBgEnabled is explicitly false;
                            // null counts as enabled.
                            final boolean boolean1 = e.iconBgEnabled == null || e.iconBgEnabled;
                            rootView.findViewById(R.id.fl_edit_shortcut_left).setBackgroundResource(boolean1 ? R.drawable.bg_edit_shortcut : 0);
                            rootView.findViewById(R.id.fl_edit_shortcut_right).setBackgroundResource(boolean1 ? R.drawable.bg_edit_shortcut : 0);
                            final MAccessibilityService service = this.service;
                            // Theme icons load only for a side without a user shortcut, because
                            // refreshViews sets the chosen icon. Glide shows the default drawable
                            // if the load fails.
                            if (e.iconLeft != null && !e.iconLeft.isEmpty() && leftShortcut == null) {
                                setFixedSize(leftShortcutIcon, 40);
                                ((GlideRequest)com.bumptech.glide.Glide.with((Context)service).load(e.iconLeft).error(R.drawable.ic_phone_shortcut)).into(leftShortcutIcon);
                            }
                            if (e.iconRight != null && !e.iconRight.isEmpty() && rightShortcut == null) {
                                setFixedSize(rightShortcutIcon, 40);
                                ((GlideRequest)com.bumptech.glide.Glide.with((Context)service).load(e.iconRight).error(R.drawable.ic_camera_shortcut)).into(rightShortcutIcon);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first call while editing acts. It hides the sheet, drops the pending bitmap, and
     * runs the TaskRunner wrapping `action` either at once or when the card animation ends.
     */
    public final void dismiss(final boolean animate, final EditorAction action) {
        if (!this.isEditing) {
            return;
        }
        this.isEditing = false;
        this.hideSheet();
        // saveEdits copies pendingBitmap into a local before calling dismiss because of this line.
        this.pendingBitmap = null;
        final TaskRunner taskRunner = new TaskRunner(this, action, (byte)23);
        if (!animate) {
            taskRunner.run();
            return;
        }
        // On the animated path the buttons fade out while the card scales back to 1.0 over 240ms,
        // and the runner is the animation's end action.
        this.setButtonsAlpha(0.0f);
        previewCard.animate().scaleX(1.0f).scaleY(1.0f).setDuration(240L).withEndAction(taskRunner).start();
    }

    /**
     * Unit 1 is dip, and the int cast truncates: 12 at density 2.75 gives 33.0, so 33, and 7 gives
     * 19.25, so 19.
     */
    public final int dp(final int n) {
        return (int) TypedValue.applyDimension(1, (float)n, this.service.getResources().getDisplayMetrics());
    }

    /** Hides the soft keyboard from the edit stage. */
    public final void hideKeyboard() {
        View view;
        final InputMethodManager inputMethodManager;
        try {
            // Nothing happens when the root has no window token (not attached), and any exception
            // is swallowed, so teardown code can call this freely.
            if (((inputMethodManager = (InputMethodManager) this.service.getSystemService(Context.INPUT_METHOD_SERVICE)) != null) && (view = this.rootView).getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (final Exception ignored) {
        }
    }

    /**
     * Removing the content means each picker is rebuilt from scratch the next time it opens.
     */
    public final void hideSheet() {
        hideKeyboard(); // dismiss the soft keyboard before tearing the sheet down
        this.scrimView.setVisibility(View.GONE);
        this.sheetFrame.setVisibility(View.GONE);
        this.sheetScroll.removeAllViews();
    }

    /** A radiobutton for the sheet selectors, styled like the rest of the edit sheet. */
    public final RadioButton makeRadio(final String text) {
        final RadioButton doneBtn = new RadioButton(this.themedContext);
        // RadioGroup tracks the checked button by view id, so every radio needs a unique id for
        // single selection to work.
        doneBtn.setId(View.generateViewId());
        doneBtn.setText(text);
        doneBtn.setTextColor(-16777216);
        doneBtn.setTextSize(16.0f);
        doneBtn.setPadding(this.dp(8), this.dp(8), 0, this.dp(8));
        return doneBtn;
    }

    /** Applies the current edit state to the mirrored lock-screen views. */
    public final void refreshViews() {
        // clockStyle wins unless it is null or horizontal mode is on; then the theme orientation
        // applies. For example, clockStyle "horizontal" with orientation "vertical" gives
        // horizontal, and any value other than "vertical" shows the horizontal text.
        final boolean vertical = "vertical".equals((Object)(this.clockStyle == null || this.horizontalMode ? this.orientation : this.clockStyle));
        this.timeVerticalLayout.setVisibility(vertical ? View.VISIBLE : View.GONE);
        this.timeHorizontalText.setVisibility(vertical ? View.GONE : View.VISIBLE);
        // The picker color replaces the theme colors for both time and date only when it is
        // non-zero and horizontal mode is off; the two conditions are mirrored forms of the same
        // test.
        final int timeColor = (this.clockColor != 0 && !this.horizontalMode) ? this.clockColor : this.timeColor;
        final int dateColor = (this.clockColor == 0 || this.horizontalMode) ? this.dateColor : this.clockColor;
        this.timeHourText.setTextColor(timeColor);
        this.timeMinuteText.setTextColor(timeColor);
        this.timeHorizontalText.setTextColor(timeColor);
        this.dateText.setTextColor(dateColor);
        // A null shortcut keeps whatever icon applyClockStyle set, so applyClockStyle must run
        // first for the defaults to show.
        if (this.leftShortcut != null) {
            this.leftShortcutIcon.setImageResource(this.leftShortcut.iconRes);
        }
        if (this.rightShortcut != null) {
            this.rightShortcutIcon.setImageResource(this.rightShortcut.iconRes);
        }
        // The depth refresh runs last because, when active, it hides the clock views made visible
        // above.
        this.refreshWidgets();
        reorderClockFrames();
        this.refreshDepthView();
    }

    // Depth wallpaper preview: while active, the depth view shows the clock and date and the plain
    // clock views are hidden; otherwise the saved clock margin is restored.
    public final void refreshDepthView() {
        // A pending new bitmap switches the depth preview off, as does resetDepth or having no
        // depth wallpaper.
        final boolean enabled = this.depthWallpaper != null && !this.resetDepth && this.pendingBitmap == null;
        this.datetimeContainer.setVisibility(View.VISIBLE);
        final Context ctx = service;
        // The depth view is told whether time and date are enabled in LockSettings.
        depthView.setPointerFlags(LockSettings.isEnabled(ctx, "SHOW_LOCK_TIME"), LockSettings.isEnabled(ctx, "SHOW_LOCK_DATE"));
        depthView.setWallpaper(enabled ? DepthWallpaperHelper.applyStyle(this.depthWallpaper, this.depthColor, this.depthFont) : null);
        dateText.setVisibility(enabled ? View.GONE : View.VISIBLE); // the depth view draws its own date
        if (enabled) {
            timeVerticalLayout.setVisibility(View.GONE);
            timeHorizontalText.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) datetimeContainer.getLayoutParams();
            // The margin is saved only on the first enabled pass (while -1), so later refreshes
            // keep the clock's original value.
            if (savedTopMargin < 0) savedTopMargin = lp.topMargin; // remember the clock's own position
            depthView.post(new EditorAction(this, (byte)0)); // run once the depth view has been laid out
        } else if (savedTopMargin >= 0) {
            // The saved margin is restored once, then marked as unset. setClockTopMargin also
            // clears it, so an applyClockStyle call while depth is active drops the saved value.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) datetimeContainer.getLayoutParams();
            lp.topMargin = savedTopMargin;
            datetimeContainer.setLayoutParams(lp);
            savedTopMargin = -1;
        }
    }

    /** Widgets sit directly above the clock or directly below it. */
    public final void reorderClockFrames() {
        // In horizontal mode the clock always comes first.
        final boolean widgetsOnTop = widgetsFirst && !horizontalMode;
        final View first = widgetsOnTop ? widgetsFrame : clockFrame;
        final View second = widgetsOnTop ? clockFrame : widgetsFrame;
        // bringToFront moves a child to the end, so move the second frame, then every other child after it.
        final ViewGroup container = (ViewGroup) datetimeContainer;
        final ArrayList<View> others = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            final View v = container.getChildAt(i);
            if (v != first && v != second) others.add(v);
        }
        // The first frame is never moved, so everything else ends up after it: the second frame
        // next, then the remaining children in their earlier order.
        second.bringToFront();
        for (final View o : others) o.bringToFront();
        container.requestLayout();
        // Small gap between the two rows.
        final LinearLayout.LayoutParams wLp = (LinearLayout.LayoutParams) widgetsFrame.getLayoutParams();
        final LinearLayout.LayoutParams cLp = (LinearLayout.LayoutParams) clockFrame.getLayoutParams();
        // The 12dp gap goes on whichever frame is lower.
        wLp.topMargin = widgetsOnTop ? 0 : dp(12);
        cLp.topMargin = widgetsOnTop ? dp(12) : 0;
        widgetsFrame.setLayoutParams(wLp);
        clockFrame.setLayoutParams(cLp);
    }

    /** Rebuilds the widget row from {@link #widgetList} + shows the add label when empty. */
    public final void refreshWidgets() {
        // Row views are rebuilt on each call rather than reused, so badge listeners always point
        // at the current list entries.
        widgetsRow.removeAllViews();
        boolean empty = widgetList.isEmpty();
        addWidgetsText.setVisibility(empty ? View.VISIBLE : View.GONE);
        for (int i = 0; i < widgetList.size(); i++) {
            final LockWidget widget = widgetList.get(i);
            // Pad the right + top so the minus badge in the top-right corner stays inside the bounds.
            final FrameLayout container = new FrameLayout(service);
            container.setClipChildren(false);
            container.setClipToPadding(false);
            container.setPadding(0, dp(7), dp(7), 0);
            // The container carries its widget as a tag, and the badge listener below receives the
            // same widget.
            container.setTag(widget);
            final View view = WidgetHelper.createView(service, widget, false);
            // The view from createView must already carry layout params; their width and height
            // are copied into the frame params here.
            container.addView(view, new FrameLayout.LayoutParams(
            view.getLayoutParams().width, view.getLayoutParams().height));
            final FrameLayout badge = new FrameLayout(service);
            badge.setBackgroundResource(R.drawable.bg_remove_badge);
            final ImageView minus = new ImageView(service);
            minus.setImageResource(R.drawable.ic_widget_minus);
            // Gravity 17 centers a 16dp minus icon inside the 24dp badge.
            badge.addView(minus, new FrameLayout.LayoutParams(dp(16), dp(16), 17));
            container.addView(badge, new FrameLayout.LayoutParams(dp(24), dp(24), 8388661)); // top-right
            // Tapping the badge goes to WidgetClickListener code 0 with this widget.
            badge.setOnClickListener(new WidgetClickListener(this, widget, (byte)0));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
            // A 4dp start margin separates widgets; the first has none.
            if (i > 0) lp.setMarginStart(dp(4));
            widgetsRow.addView(container, lp);
        }
        ViewAnimUtils.prepare(widgetsRow);
    }

    // Starts an activity from the editor, noting whether the keyguard was locked and hiding the overlay view.
    public final void launchSettings(final Intent intent) {
        // The flag is set before the try, so it stays true even if the launch fails.
        settingsOpened = true;
        final MAccessibilityService service = this.service;
        try {
            final KeyguardManager keyguardManager = (KeyguardManager) service.getSystemService(Context.KEYGUARD_SERVICE);
            // False when the keyguard manager is unavailable.
            this.savedOnlyOnResume = keyguardManager != null && keyguardManager.isKeyguardLocked();
            final View overlayView = service.rootView;
            if (overlayView != null) {
                // The overlay is hidden before startActivity; if the start throws, the overlay
                // stays hidden and the exception is only printed.
                overlayView.setVisibility(View.GONE);
            }
            service.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveEdits() {
        final String clockStyle = this.clockStyle;
        final MAccessibilityService service = this.service;
        // A null clockStyle is stored as an empty string under "clock_style".
        EditPrefs.getPrefs(service).edit().putString("clock_style", (clockStyle != null) ? clockStyle : "").apply();
        service.getSharedPreferences("lock_screen_edits", 0).edit().putInt("clock_color", this.clockColor).apply();
        EditPrefs.saveShortcut(service, 0, this.leftShortcut);
        EditPrefs.saveShortcut(service, 1, this.rightShortcut);
        // Widgets are saved as comma-joined "key:id" pairs in list order: keys "a" and "b" with
        // config ids 3 and 5 give "a:3,b:5", and an empty list gives "".
        final StringBuilder csv = new StringBuilder();
        for (LockWidget w : widgetList) {
            if (csv.length() > 0) csv.append(',');
            csv.append(w.type.key).append(":").append(w.config.id);
        }
        service.getSharedPreferences("lock_screen_edits", 0).edit().putString("widgets", csv.toString()).apply();
        service.getSharedPreferences("lock_screen_edits", 0).edit().putBoolean("widgets_first", widgetsFirst).apply();
        final Bitmap bitmap = this.pendingBitmap;
        // The depth branch runs only when no new bitmap was picked; a new bitmap takes the plain
        // path below.
        if (depthWallpaper != null && bitmap == null) {
            // Depth save: clear the saved style, or persist the chosen color and font.
            if (resetDepth) {
                DepthWallpaperHelper.clearStamp(service);
            } else {
                service.getSharedPreferences("depth_wallpaper", Context.MODE_PRIVATE).edit().putInt("color", this.depthColor).apply();
                // A null depthFont passed to putString removes the "font" key.
                service.getSharedPreferences("depth_wallpaper", Context.MODE_PRIVATE).edit().putString("font", this.depthFont).apply();
            }
            // The background is reloaded so the changed depth settings appear behind the lock
            // screen.
            if (service.mainBackground != null) {
                service.loadBackground(service.mainBackground);
            }
        }
        // A new bitmap is applied only when the main background view exists, and it also becomes
        // the service's currentBitmap.
        if (bitmap != null && service.mainBackground != null) {
            service.currentBitmap = bitmap;
            service.mainBackground.setImageBitmap(bitmap);
            if (service.depthBackground != null) {
                // The depth layer gets a null wallpaper so the plain bitmap replaces it.
                service.depthBackground.setWallpaper(null);
            }
            // Tear down the motion stage next to the lock background.
            final View stageHost = service.mainBackground;
            if (stageHost != null) {
                MotionStateStore.clearLockState(stageHost.getContext());
                // The stage is found by tag among the background's siblings, and the parent is
                // cast to a View for that lookup.
                final MotionStage stage = (MotionStage) ((View) stageHost.getParent()).findViewWithTag("motion_lock_stage");
                if (stage != null) {
                    // The stage's sensor and player are stopped, its references nulled, and its
                    // children removed; itemVersion is incremented alongside clearing item.
                    stage.item = null;
                    stage.itemVersion++;
                    stage.sensor.stop();
                    stage.releasePlayer();
                    stage.controller = null;
                    stage.parallaxView = null;
                    stage.videoView = null;
                    stage.removeAllViews();
                    stage.setVisibility(View.GONE);
                }
            }
        }
        // The editor is dismissed after the preferences and background changes, with EditorAction
        // code 2 as the finishing action; pendingBitmap was already copied, since dismiss clears
        // it.
        this.dismiss(true, new EditorAction(this, (byte)2));
        if (bitmap == null) {
            return;
        }
        // Without a new bitmap the method ends above; otherwise the "edit-save" thread gets the
        // bitmap and a main-looper handler for posting back.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new EditorTask(this, bitmap, handler, (byte)10), "edit-save").start();
    }

    /**
     * Converts n dp to pixels and updates the params only when width or height differs, so a
     * repeated call triggers no layout. For example, 40 at density 3 gives 120px. Views without
     * layout params are left alone.
     */
    public final void setFixedSize(final View view, final int n) {
        final ViewGroup.LayoutParams layoutParams;
        final int dp;
        if ((layoutParams = view.getLayoutParams()) != null && (layoutParams.width != (
        dp = this.dp(n)) || layoutParams.height != dp)) {
            layoutParams.width = dp;
            layoutParams.height = dp;
            view.setLayoutParams(layoutParams);
        }
    }

    /** Sets the datetime container's top margin; {@code dp} is the absolute margin to apply. */
    public final void setClockTopMargin(final int dp) {
        final View datetimeContainer = this.datetimeContainer;
        try {
            // Any exception is swallowed, including a failed cast when the params are not
            // ClockLayoutParams; the margin and savedTopMargin then stay unchanged.
            final ViewGroup.MarginLayoutParams layoutParams = (ClockLayoutParams)datetimeContainer.getLayoutParams();
            layoutParams.topMargin = this.dp(dp);
            datetimeContainer.setLayoutParams(layoutParams);
            // Clearing the saved margin makes refreshDepthView treat this new margin as the
            // clock's own position.
            savedTopMargin = -1;
        } catch (final Exception ignored) {
        }
    }

    /** Opens the sheet or permission flow that matches the tapped widget's type. */
    public final void onWidgetAction(final LockWidget widget) {
        // The widget type is mapped to an index; indices 1 to 5 are handled and all others do
        // nothing.
        switch (MathUtil.toIndex(WidgetHelper.getType(widget))) {
            case 1: {
                final ThemedContextWrapper themeWrapper;
                final View inflate = LayoutInflater.from((Context) (themeWrapper = themedContext)).inflate(R.layout.edit_sheet_countdown, (ViewGroup) null);
                final EditText editText = inflate.findViewById(R.id.et_countdown_name);
                final DatePicker datePicker = inflate.findViewById(R.id.dp_countdown);
                final String optString = WidgetHelper.getPrefs(this.service).getString("countdown_name", "");
                editText.setText(optString != null ? optString : "");
                // The earliest allowed date is startOfDay() plus 86,400,000 ms (one day). A stored
                // date of 0, or any earlier value, is raised to this minimum.
                final long dayStartMillis = WidgetHelper.startOfDay() + 86400000L;
                Calendar buf = Calendar.getInstance();
                long countdownDate = WidgetHelper.getPrefs(this.service).getLong("countdown_date", 0L);
                if (countdownDate < dayStartMillis) countdownDate = dayStartMillis;
                buf.setTimeInMillis(countdownDate);
                datePicker.setMinDate(dayStartMillis);
                // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH.
                datePicker.init(buf.get(1), buf.get(2), buf.get(5), (DatePicker.OnDateChangedListener)null);
                inflate.findViewById(R.id.btn_countdown_cancel)
                        .setOnClickListener(new LockScreenOptionsClickListener(this, (byte)2));
                // The save listener receives the picker, the minimum date and the name field;
                // cancel uses listener code 2.
                inflate.findViewById(R.id.btn_countdown_save)
                        .setOnClickListener(new CountdownDateClickListener(this, datePicker, dayStartMillis, editText));
                // The countdown sheet opens anchored near the top, without the height cap.
                showSheet(inflate, false, true);
                return;
            }
            case 2: {
                final ThemedContextWrapper themeWrapper;
                final View inflate = LayoutInflater.from((Context) (themeWrapper = themedContext)).inflate(R.layout.edit_sheet_reminders, (ViewGroup) null);
                final EditText editText = inflate.findViewById(R.id.et_reminders);
                // Stored reminders fill the text box one per line; the save listener gets the box,
                // and cancel uses listener code 1.
                editText.setText((CharSequence) TextUtils.join("\n", WidgetHelper.getReminders(this.service)));
                inflate.findViewById(R.id.btn_reminders_cancel).setOnClickListener(new LockScreenOptionsClickListener(this, (byte)1));
                inflate.findViewById(R.id.btn_reminders_save).setOnClickListener(new ActionClickListener3(this, editText, (byte)7));
                showSheet(inflate, false, true);
                return;
            }
            case 3: {
                // Index 3 closes any open sheet and opens the helper activity in "image" mode.
                hideSheet();
                launchSettings(EditHelperActivity.createIntent(this.service, "image"));
                return;
            }
            case 4: {
                String permission = null;
                // Only a missing calendar permission starts the helper; when it is already
                // granted, nothing happens.
                if (MathUtil.toIndex(WidgetHelper.getType(widget)) == 4 && !WidgetHelper.hasCalendarPermission(this.service)) {
                    permission = "android.permission.READ_CALENDAR";
                }
                if (permission != null) {
                    launchSettings(
                            EditHelperActivity.createIntent(this.service, "permission")
                                    .putExtra("permission", permission));
                }
                return;
            }
            case 5: {
                // Without usage access, a long toast is shown and then the helper opens in
                // "usage_access" mode; with access, nothing happens.
                if (!WidgetHelper.hasUsageAccess(this.service)) {
                    Toast.makeText(this.service, R.string.msg_allow_usage_access_for_this_app_then_com, Toast.LENGTH_LONG).show();
                    launchSettings(EditHelperActivity.createIntent(this.service, "usage_access"));
                }
                return;
            }
            default:
                return;
        }
    }

    /** A settings panel: vertical container with a bold title. */
    public final LinearLayout createSection(final String text) {
        // Padding is 24, 20, 24 and 28dp, and the title is 20sp bold black with a 12dp gap below;
        // callers add their content under the title.
        final ThemedContextWrapper themedContext = this.themedContext;
        final LinearLayout linearLayout = new LinearLayout(themedContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(this.dp(24), this.dp(20), this.dp(24), this.dp(28));
        final TextView textView = new TextView(themedContext);
        textView.setText(text);
        textView.setTextSize(20.0f);
        textView.setTextColor(-16777216);
        textView.setTypeface((Typeface) null, Typeface.BOLD);
        textView.setPadding(0, 0, 0, this.dp(12));
        linearLayout.addView(textView);
        return linearLayout;
    }

    /**
     * A 14sp grey label with 12dp above and 4dp below, used to head a group inside a section.
     */
    public final TextView createSubtitle(final String text) {
        final TextView secondaryTextView = new TextView(this.themedContext);
        secondaryTextView.setText(text);
        secondaryTextView.setTextSize(14.0f);
        secondaryTextView.setTextColor(-10066330);
        secondaryTextView.setPadding(0, this.dp(12), 0, this.dp(4));
        return secondaryTextView;
    }

    // Shows `content` in the sheet: `capHeight` limits it to 45% of the root height,
    // `fromTop` anchors it near the top instead of at the bottom.
    public final void showSheet(final View content, final boolean capHeight, final boolean fromTop) {
        hideKeyboard(); // dismiss the keyboard before opening any (new) sheet
        // Gravity 49 is TOP|CENTER_HORIZONTAL with a 96dp top margin; 81 is
        // BOTTOM|CENTER_HORIZONTAL with no margin.
        final View sheetFrame = this.sheetFrame;
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) sheetFrame.getLayoutParams();
        layoutParams.gravity = (fromTop ? 49 : 81);
        layoutParams.topMargin = (fromTop ? this.dp(96) : 0);
        sheetFrame.setLayoutParams(layoutParams);
        final ScrollView sheetScroll = this.sheetScroll;
        sheetScroll.removeAllViews();
        // Content fills the sheet's width and wraps its height, then gets prepared for
        // ViewAnimUtils.
        sheetScroll.addView(content, (ViewGroup.LayoutParams) new ViewGroup.LayoutParams(-1, -2));
        ViewAnimUtils.prepare(content);
        final ViewGroup.LayoutParams layoutParams2 = sheetScroll.getLayoutParams();
        // Capped sheets get 45% of the root height, so a 2000px root gives 900px. A root not yet
        // laid out has height 0, which gives a capped sheet height 0.
        layoutParams2.height = (capHeight ? (int) (this.rootView.getHeight() * 0.45f) : -2);
        sheetScroll.setLayoutParams(layoutParams2);
        // Each sheet opens scrolled to the top, even when it replaces another.
        sheetScroll.scrollTo(0, 0);
        this.scrimView.setVisibility(View.VISIBLE);
        // The slide-in runs only when the sheet was hidden; swapping the content of an open sheet
        // has no animation. It starts 300dp above or 400dp below and settles in 220ms.
        if (sheetFrame.getVisibility() != View.VISIBLE) {
            sheetFrame.setVisibility(View.VISIBLE);
            sheetFrame.setTranslationY((float) (fromTop ? (-this.dp(300)) : this.dp(400)));
            (sheetFrame.animate().translationY(0.0f).setDuration(220L)).start();
        }
    }

    /**
     * Side 0 is the left slot and any other value is the right.
     */
    public final void showShortcutPicker(final int side) {
        final boolean left = side == 0;
        final ViewGroup section = this.createSection(left ? "Left shortcut" : "Right shortcut");
        final ShortcutAction current = left ? this.leftShortcut : this.rightShortcut;
        final RadioGroup radioGroup = new RadioGroup(this.themedContext);
        // The default label names PHONE on the left and CAMERA on the right, matching the default
        // icons in applyClockStyle; it is checked when no shortcut is set.
        final CompoundButton defaultRadio = this.makeRadio("Theme default (" + ((side == 0) ? ShortcutAction.PHONE : ShortcutAction.CAMERA).label + ")");
        defaultRadio.setChecked(current == null);
        radioGroup.addView((View)defaultRadio);
        // Each action gets a tinted radio tagged with that action and checked when it equals the
        // current choice.
        for (final ShortcutAction action : ShortcutAction.values()) {
            final RadioButton radio = this.makeRadio(action.label);
            radio.setTag(action);
            radio.setCompoundDrawablesRelativeWithIntrinsicBounds(action.iconRes, 0, 0, 0);
            radio.setCompoundDrawableTintList(ColorStateList.valueOf(-16777216));
            radio.setCompoundDrawablePadding(this.dp(12));
            radio.setPadding(this.dp(12), this.dp(8), 0, this.dp(8));
            radio.setChecked(action == current);
            radioGroup.addView((View)radio);
        }
        // The listener is attached after all setChecked calls, so building the initial state never
        // triggers it.
        radioGroup.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)new ShortcutCheckedListener(this, left));
        section.addView((View)radioGroup);
        this.showSheet((View)section, false, false);
    }

    /**
     * Shows a new wallpaper bitmap in the preview card and starts its blur on a worker
     * thread, tagged with the current blur counter.
     */
    public final void setBackgroundBitmap(final Bitmap bitmap) {
        // A null bitmap is ignored and leaves the preview unchanged.
        if (bitmap == null) {
            return;
        }
        this.wallpaperImage.setImageBitmap(bitmap);
        // Each call takes a newer generation: two picks in a row give 1 and 2, and only 2 matches
        // blurCounter afterwards.
        final int generation = ++this.blurCounter;
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new BackgroundJob(this, generation, bitmap, handler, (byte)0), "edit-blur").start();
    }

    /** Wallpaper category list. */
    public final void showWallpaperPicker() {
        final ThemedContextWrapper themedContext = this.themedContext;
        final LinearLayout linearLayout = new LinearLayout(themedContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(0, this.dp(12), 0, 0);
        final WallpaperCategory[] values = WallpaperCategory.values();
        // One row per category, with dividers only between rows, so n categories get n-1 dividers.
        for (int i = 0; i < values.length; ++i) {
            final WallpaperCategory category = values[i];
            final LinearLayout wallpaperRow = this.createWallpaperRow(category);
            wallpaperRow.setOnClickListener((View.OnClickListener)new ActionClickListener3(this, category, (byte)8));
            linearLayout.addView((View)wallpaperRow);
            if (i < values.length - 1) {
                // The divider starts 88dp in: 24dp row padding plus the 40dp icon plus the 24dp
                // title margin, which places it under the titles.
                final View divider;
                (divider = new View((Context)themedContext)).setBackgroundColor(637534208);
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, this.dp(1));
                layoutParams.setMarginStart(this.dp(88));
                layoutParams.setMarginEnd(this.dp(24));
                linearLayout.addView(divider, (ViewGroup.LayoutParams) layoutParams);
            }
        }
        // The category list opens at the bottom with its height capped.
        this.showSheet((View) linearLayout, true, false);
    }

    public final LinearLayout createWallpaperRow(final WallpaperCategory category) {
        final LinearLayout linearLayout;
        (linearLayout = new LinearLayout(this.themedContext)).setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(16);
        linearLayout.setPadding(this.dp(24), this.dp(20), this.dp(24), this.dp(20));
        linearLayout.setClickable(true);
        linearLayout.setFocusable(true);
        final ImageView imageView = new ImageView(this.themedContext);
        final MAccessibilityService service;
        final GradientDrawable gradientDrawable;
        GradientDrawable gradientDrawable4 = gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The icon tile is a rectangle with 11dp corners filled with category.color.
        gradientDrawable4.setCornerRadius((float) WidgetHelper.dpToPx(service = this.service, 11));
        gradientDrawable4.setColor(category.color);
        final Drawable drawable = service.getDrawable(category.iconRes);
        Drawable drawable2;
        // The icon is mutated before tinting, so the tint does not change the shared drawable
        // state. It is inset 9dp inside the 40dp tile, which leaves 22dp.
        if (drawable != null) {
            (drawable2 = drawable.mutate()).setTint(-1);
            drawable2 = new LayerDrawable(new Drawable[] {

                    (Drawable) gradientDrawable4, (Drawable) drawable2

            });
            final int j = WidgetHelper.dpToPx((Context) service, 9);
            ((LayerDrawable) drawable2).setLayerInset(1, j, j, j, j);
        } else {
            // Without an icon, the row shows only the colored tile.
            drawable2 = gradientDrawable4;
        }
        imageView.setImageDrawable((Drawable) drawable2);
        linearLayout.addView((View)imageView, (ViewGroup.LayoutParams) new LinearLayout.LayoutParams(this.dp(40), this.dp(40)));
        final TextView textView = new TextView(this.themedContext);
        textView.setText(category.title);
        textView.setTextColor(-16777216);
        textView.setTextSize(18.0f);
        // The title has weight 1 and takes the spare width, which pushes the item count to the end
        // of the row.
        final LinearLayout.LayoutParams countLayoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
        countLayoutParams.setMarginStart(this.dp(24));
        linearLayout.addView((View)textView, (ViewGroup.LayoutParams)countLayoutParams);
        final TextView textView2 = new TextView(this.themedContext);
        // The count shown is the number of items in the category.
        textView2.setText((CharSequence) String.valueOf(category.items.length));
        textView2.setTextColor(-8750464);
        textView2.setTextSize(16.0f);
        linearLayout.addView((View)textView2);
        return linearLayout;
    }
}
