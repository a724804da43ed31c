/*
 * A media card overlay, built entirely in code, that shows artwork with title and artist, an
 * output-device row, a progress bar with elapsed and total time, and a row of action buttons. bind
 * feeds a Notification through updateMetadata, rebuildActions and restartProgress. Those methods
 * share the controller, metadata, playbackState and duration fields, and metadata and playback
 * state are only read while a controller is set. Progress ticks are posted to the main handler
 * every 500 ms while playing. A downward drag or a loss of visibility routes through hide, which
 * stops the ticks and unregisters the controller callback.
 */
package com.talvelor.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvelor.entity.Notification;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ArtOutlineProvider;
import unnamed.BackgroundJob;
import unnamed.ClickDispatcher;
import unnamed.ControllerCallback;
import unnamed.Interpolators;
import unnamed.NotificationAction;
import unnamed.NowBarClickListener;
import unnamed.PlayPauseAction;
import unnamed.ProgressView;
import unnamed.TransportAction;
import unnamed.UpdateRunnable;

public class NowBarMediaView extends FrameLayout {
    /**
     * Static, so every instance shares one worker thread and background jobs from all cards run
     * one at a time, in the order they were submitted.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public interface Host {
        void openOutputSwitcher(Notification noti);
        void openPlayerApp(Notification noti);
        void onHostClosed();
    }

    /**
     * Bound to the main looper, so posted progress ticks always run on the UI thread and can touch
     * views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This single instance is both posted and removed; removeCallbacks only cancels a pending tick
     * because the same object is passed each time.
     */
    public final UpdateRunnable updateRunnable = new UpdateRunnable(this, (byte) 1);
    public final ControllerCallback controllerCallback = new ControllerCallback(this);

    public final View scrimView;
    public final LinearLayout contentLayout;
    public final FrameLayout artContainer;
    public final ImageView artView;
    public final ImageView appIconView;
    public final TextView titleView;
    public final TextView artistView;
    public final ProgressView progressBar;
    public final LinearLayout timeRow;
    public final TextView elapsedText;
    public final TextView durationText;
    public final LinearLayout actionsRow;
    public final TextView deviceText;

    public Host host;
    public Notification notification;

    /**
     * While this is null, updateMetadata and updateProgress ignore metadata and playbackState even
     * if they hold values.
     */
    public MediaController controller;
    public MediaMetadata metadata;
    public PlaybackState playbackState;
    /**
     * Track length in milliseconds taken from the metadata; 0 means unknown, and then the progress
     * bar and time row are hidden.
     */
    public long duration;

    /**
     * Compared by reference in updateMetadata, so the accent colour is only recomputed when a
     * different Bitmap object arrives.
     */
    public Bitmap currentArtwork;
    /**
     * Incremented on every bind and handed to the background job, so an earlier job always holds a
     * smaller value than the current one.
     */
    public int requestId;
    /**
     * Gates hide, which returns at once while this is false, and restartProgress, which only
     * starts ticking while it is true.
     */
    public boolean progressRunning;
    public final int touchSlop;
    public boolean dragging;
    public float downY;
    public int scratchValue;
    public int lastWidth;

    public NowBarMediaView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The card starts hidden; nothing in the constructor makes it visible.
        setVisibility(GONE);

        scrimView = new View(context);
        // Black ARGB colours with rising alpha, so the scrim is lightest at the top and darkest
        // behind the controls at the bottom.
        scrimView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{ 0x40000000, 0xB3000000, 0xE6000000 }));
        scrimView.setOnClickListener(new NowBarClickListener(this, (byte) 0));
        addView(scrimView, new FrameLayout.LayoutParams(-1, -1));

        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setPadding(dp(28), 0, dp(28), dp(44));
        // Being clickable, the content column consumes taps on its empty areas, so they never fall
        // through to the scrim listener behind it.
        contentLayout.setClickable(true);
        addView(contentLayout, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));

        artContainer = new FrameLayout(context);
        artContainer.setOutlineProvider(new ArtOutlineProvider(this, (byte) 4));
        // Clipping to the outline makes the artwork and its gradient overlay follow whatever shape
        // the outline provider gives the container.
        artContainer.setClipToOutline(true);
        artContainer.setBackgroundColor(0xFF2A2A2E);
        artView = new ImageView(context);
        artView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        artContainer.addView(artView, new FrameLayout.LayoutParams(-1, -1));

        View gradient = new View(context);
        gradient.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{ 0, 0, 0x99000000 }));
        artContainer.addView(gradient, new FrameLayout.LayoutParams(-1, -1));

        LinearLayout artText = new LinearLayout(context);
        artText.setOrientation(LinearLayout.VERTICAL);
        artText.setGravity(Gravity.CENTER_HORIZONTAL);
        artText.setPadding(dp(20), 0, dp(20), dp(22));
        artContainer.addView(artText, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER);
        appIconView = new ImageView(context);
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(dp(26), dp(26));
        iconLp.setMarginEnd(dp(8));
        titleRow.addView(appIconView, iconLp);
        titleView = createTextView(26f, true);
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A limit of -1 repeats the marquee forever; it only scrolls while the view is selected,
        // which updateMetadata sets.
        titleView.setMarqueeRepeatLimit(-1);
        titleRow.addView(titleView, new LinearLayout.LayoutParams(-2, -2));
        artText.addView(titleRow, new LinearLayout.LayoutParams(-1, -2));

        artistView = createTextView(17f, true);
        artistView.setEllipsize(TextUtils.TruncateAt.END);
        artistView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams artistLp = new LinearLayout.LayoutParams(-1, -2);
        artistLp.topMargin = dp(6);
        artText.addView(artistView, artistLp);
        artContainer.setOnClickListener(new NowBarClickListener(this, (byte) 1));

        // The 280 dp height is only a starting value; onMeasure replaces it on every measure pass
        // once a real size is known.
        contentLayout.addView(artContainer, new LinearLayout.LayoutParams(-1, dp(280)));

        LinearLayout deviceRow = new LinearLayout(context);
        deviceRow.setGravity(Gravity.CENTER_VERTICAL);
        deviceRow.setPadding(dp(14), 0, dp(4), 0);
        deviceText = createTextView(16f, true);
        deviceText.setTextColor(0xE6FFFFFF);
        deviceText.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 lets the device label take all space left over by the 40 dp
        // output button.
        deviceRow.addView(deviceText, new LinearLayout.LayoutParams(0, -2, 1f));
        ImageView audioButton = new ImageView(context);
        audioButton.setImageResource(R.drawable.ic_media_output);
        int audioPad = dp(6);
        audioButton.setPadding(audioPad, audioPad, audioPad, audioPad);
        audioButton.setContentDescription(context.getString(R.string.media_output));
        audioButton.setOnClickListener(new NowBarClickListener(this, (byte) 2));
        deviceRow.addView(audioButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        LinearLayout.LayoutParams deviceLp = new LinearLayout.LayoutParams(-1, -2);
        deviceLp.topMargin = dp(18);
        contentLayout.addView(deviceRow, deviceLp);

        progressBar = new ProgressView(this, context);
        LinearLayout.LayoutParams progressLp = new LinearLayout.LayoutParams(-1, dp(28));
        progressLp.topMargin = dp(16);
        progressLp.setMarginStart(dp(14));
        progressLp.setMarginEnd(dp(14));
        contentLayout.addView(progressBar, progressLp);

        timeRow = new LinearLayout(context);
        timeRow.setPadding(dp(14), 0, dp(14), 0);
        elapsedText = createTextView(13f, false);
        durationText = createTextView(13f, false);
        elapsedText.setTextColor(0xCCFFFFFF);
        durationText.setTextColor(0xCCFFFFFF);
        durationText.setGravity(Gravity.END);
        timeRow.addView(elapsedText, new LinearLayout.LayoutParams(0, -2, 1f));
        // Equal weights give each label half the row, so elapsed time sits left and the
        // end-aligned duration sits right.
        timeRow.addView(durationText, new LinearLayout.LayoutParams(0, -2, 1f));
        contentLayout.addView(timeRow);

        actionsRow = new LinearLayout(context);
        actionsRow.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams actionsLp = new LinearLayout.LayoutParams(-1, -2);
        actionsLp.topMargin = dp(14);
        contentLayout.addView(actionsRow, actionsLp);
    }

    public void setHost(Host host) {
        this.host = host;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (width > 0 && height > 0) {
            // The art is square, capped by the content width and by 69 percent of the height minus
            // 250 dp, but never below 140 dp. At density 3 with 1080 by 2340 px, contentWidth is
            // 1080 - 168 = 912, the budget is 1614 - 750 = 864, and the art is 864 px.
            int contentWidth = width - contentLayout.getPaddingLeft() - contentLayout.getPaddingRight();
            int verticalBudget = (int) (height * 0.69f) - dp(250);
            int artSize = Math.max(dp(140), Math.min(contentWidth, verticalBudget));
            ViewGroup.LayoutParams lp = artContainer.getLayoutParams();
            // Mutating the existing params before super.onMeasure makes the new height apply in
            // this same pass, without a second layout request.
            if (lp.height != artSize) lp.height = artSize;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void bind(Notification noti) {
        notification = noti;

        // Switching to another app's notification drops the cached metadata and state, so the
        // previous app's title, art or position is not shown against the new one.
        if (controller != null && !controller.getPackageName().equals(noti.pack)) {
            metadata = null;
            playbackState = null;
        }

        int token = ++requestId;
        EXECUTOR.execute(new BackgroundJob(this, getContext(), noti, token, (byte) 3));

        // A small icon is preferred and tinted white. Otherwise the full-colour icon is shown
        // without a filter, and when both are null the icon view is hidden.
        Bitmap icon = noti.smallIcon != null ? noti.smallIcon : noti.icon;
        if (noti.smallIcon != null) {
            appIconView.setImageBitmap(icon);
            appIconView.setColorFilter(Color.WHITE);
        } else {
            appIconView.setImageBitmap(icon);
            appIconView.clearColorFilter();
        }
        appIconView.setVisibility(icon != null ? VISIBLE : GONE);

        // Order matters: updateMetadata sets duration, which restartProgress needs, and
        // rebuildActions reads playbackState to pick the play or pause glyph.
        updateMetadata();
        rebuildActions(noti);

        restartProgress();
    }

    public final void hide(boolean animated) {
        // Makes hide idempotent, so repeated calls from drag release and visibility changes only
        // tear down once.
        if (!progressRunning) return;
        progressRunning = false;

        handler.removeCallbacks(updateRunnable);
        if (controller != null) controller.unregisterCallback(controllerCallback);
        controller = null;

        // One finishing step, run either immediately or as the end action of the exit animation.
        Runnable finish = new UpdateRunnable(this, (byte) 0);

        // Cancelling first stops a pending spring-back from onTouchEvent fighting the exit
        // animation.
        scrimView.animate().cancel();
        contentLayout.animate().cancel();

        if (!animated) {
            finish.run();
            return;
        }

        scrimView.animate().alpha(0f).setDuration(220).start();
        contentLayout.animate()
                .alpha(0f)
                .translationY(dp(60))
                .scaleX(0.94f)
                .scaleY(0.94f)
                .setDuration(240)
                .setInterpolator(new DecelerateInterpolator())
                .withEndAction(finish)
                .start();
    }

    public final void addActionButton(Drawable icon, CharSequence description, boolean large, Runnable action) {
        ImageView button = new ImageView(getContext());
        if (icon != null) {
            // mutate keeps the white tint from leaking into other drawables that share state
            // loaded from the same resource.
            Drawable tinted = icon.mutate();
            tinted.setTint(Color.WHITE);
            button.setImageDrawable(tinted);
        }
        // Large buttons are 64 dp with 19 dp padding and small ones 48 dp with 12 dp padding,
        // leaving glyphs of 26 dp and 24 dp.
        int size = dp(large ? 64 : 48);
        int pad = dp(large ? 19 : 12);
        button.setPadding(pad, pad, pad, pad);
        if (large) {
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(0x26FFFFFF);
            button.setBackground(background);
        }
        button.setContentDescription(description);
        button.setOnClickListener(new ClickDispatcher(action, (byte) 12));
        LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(size, size);
        buttonLp.setMarginStart(dp(5));
        buttonLp.setMarginEnd(dp(5));
        actionsRow.addView(button, buttonLp);
    }

    public final void rebuildActions(Notification noti) {
        actionsRow.removeAllViews();
        ArrayList<NotificationAction> playable = new ArrayList<>();
        if (noti.actions != null) {
            for (NotificationAction action : noti.actions) {
                // Actions without an icon resource are dropped; hasPlayableActions applies the
                // same test.
                if (action != null && action.icon != 0) playable.add(action);
            }
        }
        int count = Math.min(playable.size(), 5);
        // The middle three buttons are drawn large
        int center = (count - 1) / 2;
        for (int i = 0; i < count; i++) {
            NotificationAction action = playable.get(i);
            Drawable icon = null;
            try {
                // Package contexts are cached by package name in a static map, so each package's
                // context is created at most once. Any exception while loading leaves the button
                // without an icon.
                HashMap cache = NowBarView.packageContexts;
                Context packageContext = (Context) cache.get(noti.pack);
                if (packageContext == null) {
                    packageContext = getContext().createPackageContext(noti.pack, 0);
                    cache.put(noti.pack, packageContext);
                }
                icon = packageContext.getDrawable(action.icon);
            } catch (Exception ignored) {}
            addActionButton(icon, action.title, Math.abs(i - center) <= 1, () -> new ClickDispatcher(action, (byte) 14).onClick(null));
        }
        // With no usable actions but a controller, the card falls back to previous, play or pause,
        // and next, all large. The play or pause glyph reflects playbackState at rebuild time
        // only.
        if (count == 0 && controller != null) {
            MediaController.TransportControls controls = controller.getTransportControls();
            boolean playing = playbackState != null && playbackState.getState() == PlaybackState.STATE_PLAYING;
            addActionButton(getContext().getDrawable(R.drawable.ic_media_card_prev), null, true,
                    new TransportAction(controls, (byte) 0));
            addActionButton(getContext().getDrawable(playing ? R.drawable.ic_media_card_pause
                    : R.drawable.ic_media_card_play), null, true, new PlayPauseAction(playing, controls));
            addActionButton(getContext().getDrawable(R.drawable.ic_media_card_next), null, true,
                    new TransportAction(controls, (byte) 1));
        }
        // The row collapses when it ends up empty, for example with no usable actions and no
        // controller.
        actionsRow.setVisibility(actionsRow.getChildCount() <= 0 ? GONE : VISIBLE);
    }

    public final void updateMetadata() {
        if (notification == null) return;
        MediaMetadata meta = controller != null ? metadata : null;

        CharSequence title = meta != null ? meta.getText(MediaMetadata.METADATA_KEY_TITLE) : null;
        CharSequence artist = meta != null ? meta.getText(MediaMetadata.METADATA_KEY_ARTIST) : null;
        // Missing or empty metadata falls back to the notification's own title and text fields.
        if (TextUtils.isEmpty(title)) title = notification.tv_title;
        if (TextUtils.isEmpty(artist)) artist = notification.tv_text;
        // Skipping setText for unchanged text avoids a needless layout request on every metadata
        // update.
        if (!TextUtils.equals(titleView.getText(), title)) titleView.setText(title);
        titleView.setSelected(true);
        if (!TextUtils.equals(artistView.getText(), artist)) artistView.setText(artist);
        artistView.setVisibility(TextUtils.isEmpty(artist) ? GONE : VISIBLE);

        Bitmap art = null;
        if (meta != null) {
            // Keys are tried in this order and the first non-null bitmap wins.
            String[] keys = {
                    MediaMetadata.METADATA_KEY_ART,
                    MediaMetadata.METADATA_KEY_ALBUM_ART,
                    MediaMetadata.METADATA_KEY_DISPLAY_ICON
            };
            for (String key : keys) {
                art = meta.getBitmap(key);
                if (art != null) break;
            }
        }
        // Without metadata art, the sender icon is used, then the notification picture; both null
        // leaves the art empty.
        if (art == null) art = notification.senderIcon != null ? notification.senderIcon : notification.picture;
        if (art != currentArtwork) {
            currentArtwork = art;
            artView.setImageBitmap(art);
            // Accent is the most saturated and bright opaque pixel of a downscaled copy
            int accent = Color.WHITE;
            if (art != null) {
                try {
                    Bitmap small = Bitmap.createScaledBitmap(art, 24, 24, true);
                    float bestScore = 0f;
                    int bestColor = Color.WHITE;
                    float[] hsv = new float[3];
                    for (int y = 0; y < 24; ++y) {
                        for (int x = 0; x < 24; ++x) {
                            int c = small.getPixel(x, y);
                            if (Color.alpha(c) < 128) continue;
                            Color.colorToHSV(c, hsv);
                            float score = hsv[1] * hsv[2];
                            if (score > bestScore) { bestScore = score; bestColor = c; }
                        }
                    }
                    // createScaledBitmap can return the source itself when it is already 24 by 24,
                    // so only a separate copy is recycled.
                    if (small != art) small.recycle();
                    // A best score under 0.15 means the art is too dull, so the accent stays
                    // white. Otherwise saturation is clamped to 0.55 through 1 and brightness
                    // raised to at least 0.85; a pixel with s 0.4 and v 0.5 becomes s 0.55 and v
                    // 0.85.
                    if (bestScore < 0.15f) {
                        accent = Color.WHITE;
                    } else {
                        Color.colorToHSV(bestColor, hsv);
                        hsv[1] = Math.min(1f, Math.max(0.55f, hsv[1]));
                        hsv[2] = Math.max(0.85f, hsv[2]);
                        accent = Color.HSVToColor(hsv);
                    }
                } catch (RuntimeException ignored) {}
            }
            progressBar.accent.setColor(accent);
            progressBar.invalidate();
        }

        // getLong yields 0 when the duration key is absent. INVISIBLE rather than GONE keeps the
        // rows' space, so the layout does not jump when duration appears.
        duration = meta != null ? meta.getLong(MediaMetadata.METADATA_KEY_DURATION) : 0;
        boolean hasDuration = duration > 0;
        progressBar.setVisibility(hasDuration ? VISIBLE : INVISIBLE);
        timeRow.setVisibility(hasDuration ? VISIBLE : INVISIBLE);
        durationText.setText(hasDuration ? formatTime(duration) : "");
    }

    public final void restartProgress() {
        // Removing first guarantees at most one tick chain is pending after a restart.
        handler.removeCallbacks(updateRunnable);
        if (progressRunning) updateProgress();
    }

    public final void updateProgress() {
        PlaybackState state = controller != null ? playbackState : null;
        // While the user scrubs, the bar and elapsed text are left alone so they do not jump under
        // the finger.
        if (duration > 0 && state != null && !progressBar.scrubbing) {
            long position = state.getPosition();
            if (state.getState() == PlaybackState.STATE_PLAYING) {
                // The position is extrapolated from the last reported update. A position of 60000
                // ms reported 2000 ms ago gives 62000 ms at speed 1, or 64000 ms at speed 2.
                float sinceUpdate = SystemClock.elapsedRealtime() - state.getLastPositionUpdateTime();
                position += (long) (state.getPlaybackSpeed() * sinceUpdate);
            }
            // Clamped to the range 0 to duration, so extrapolation past the end shows the full
            // length instead of overflowing.
            long clamped = Math.max(0, Math.min(duration, position));
            progressBar.progress = Math.max(0f, Math.min(1f, (float) clamped / duration));
            progressBar.invalidate();
            elapsedText.setText(formatTime(clamped));
        }
        // Ticks reschedule only while playing; after a pause the chain ends until restartProgress
        // runs again.
        if (progressRunning && state != null && state.getState() == PlaybackState.STATE_PLAYING) {
            handler.postDelayed(updateRunnable, 500);
        }
    }

    public final TextView createTextView(float sizeSp, boolean medium) {
        TextView tv = new TextView(getContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(Color.WHITE);
        tv.setSingleLine(true);
        tv.setIncludeFontPadding(false);
        tv.setTypeface(Typeface.create(medium ? "sans-serif-medium" : "sans-serif", Typeface.NORMAL));
        return tv;
    }

    /**
     * For example, at density 2.75, dp(28) is 77 px.
     */
    public final int dp(float dp) { return Math.round(dp * getResources().getDisplayMetrics().density); }

    public static boolean hasPlayableActions(Notification noti) {
        if (noti == null || noti.actions == null) return false;
        for (NotificationAction action : noti.actions) {
            if (action != null && action.icon != 0) return true;
        }
        return false;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Detaching stops ticks and drops the controller but leaves progressRunning as it was.
        handler.removeCallbacks(updateRunnable);
        if (controller != null) controller.unregisterCallback(controllerCallback);
        controller = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = event.getRawY();
            dragging = false;
            return false;
        }
        // Only a downward move of more than twice the touch slop is stolen from children, and
        // never while the progress bar is scrubbing; upward moves always pass through.
        if (action != MotionEvent.ACTION_MOVE || progressBar.scrubbing || !(event.getRawY() - downY > touchSlop * 2)) {
            return false;
        }
        dragging = true;
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!dragging) return super.onTouchEvent(event);
        // Clamped at zero, so moving back above the start point after interception never lifts the
        // card.
        float dy = Math.max(0f, event.getRawY() - downY);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            // Content follows at 60 percent of the finger's travel, while the scrim fades linearly
            // to fully transparent at 400 dp.
            contentLayout.setTranslationY(0.6f * dy);
            scrimView.setAlpha(Math.max(0f, 1f - dy / dp(400)));
            return true;
        }
        // Other actions such as extra pointers are consumed without changing the drag.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) return true;
        dragging = false;
        // Releasing more than 80 dp down dismisses the card; a shorter release or a cancel springs
        // content and scrim back.
        if (action == MotionEvent.ACTION_UP && dy > dp(80)) {
            hide(true);
            return true;
        }
        contentLayout.animate().translationY(0f).setDuration(300).setInterpolator(Interpolators.STANDARD).start();
        scrimView.animate().alpha(1f).setDuration(200).start();
        return true;
    }

    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // Losing visibility while running hides the card at once, without an animation.
        if (!isVisible && progressRunning) hide(false);
    }

    public static String formatTime(long ms) {
        // Negative input becomes 0 and prints 00:00. For example, 65000 ms gives 01:05, and
        // 3725000 ms, over an hour, gives 1:02:05.
        long sec = Math.max(0, ms / 1000);
        if (sec >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", sec / 3600, (sec / 60) % 60, sec % 60);
        }
        return String.format(Locale.US, "%02d:%02d", sec / 60, sec % 60);
    }
}
