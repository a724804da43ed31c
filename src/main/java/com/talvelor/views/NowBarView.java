/*
 * Shows a stack of two cards, media and weather, inside a frame that is moved vertically so the
 * front card lines up with an anchor view. The list cards holds the stack order, with index 0 at
 * the front: refreshCards rebuilds it from the media field and the weather cache, and layoutStack
 * turns that order into translation, scale, alpha and z order. Touch handling lets a vertical
 * swipe move the front card to the back of the list. setMedia fills the media card from the newest
 * notification and then refreshes the stack, and becoming visible triggers a weather fetch and a
 * refresh.
 */
package com.talvelor.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvelor.entity.Notification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActionClickListener3;
import unnamed.ClickDispatcher;
import unnamed.ComposeColorConverter;
import unnamed.EndActionListener;
import unnamed.Interpolators;
import unnamed.NotificationAction;
import unnamed.NotificationCardView;
import unnamed.NowBarWeatherView;
import unnamed.RefreshCallback;
import unnamed.WaveView;
import unnamed.WeatherRepository;

/**
 * The Now Bar: a stack of swipeable cards (media and weather) kept vertically
 * aligned with an anchor view.
 */
public class NowBarView extends FrameLayout {

    /**
     * Scales the finger's vertical distance into the front card's translation: a 100 px drag moves
     * the card 45 px, and the result is then clamped to one card height in either direction.
     */
    private static final float SCROLL_SENSITIVITY = 0.45f;

    /** Cache of package contexts used to load action icons, keyed by package name. */
    public static final HashMap packageContexts = new HashMap();

    /**
     * Callback for a notification entry; setHost stores the instance in the host field.
     */
    public interface Host {
        void onNotification(Notification entry);
    }

    /**
     * Both cards are created once in the constructor with this view passed as owner; setMedia
     * reads the media card's child views and its owner's dpToPx.
     */
    public final NotificationCardView notifCard;
    public final NowBarWeatherView weatherCard;
    public Host host;

    /**
     * onInterceptTouchEvent and onTouchEvent share these, so a drag intercepted mid-gesture keeps
     * measuring from the down point that the intercept saw. Raw screen coordinates are used, so
     * alignWithAnchor moving this view does not change the measured distance.
     */
    public boolean dragging;
    public float downX, downY;
    public final int touchSlop;
    /**
     * Obtained lazily on the first touch event handled by onTouchEvent, and recycled and set back
     * to null on up or cancel.
     */
    public VelocityTracker velocityTracker;

    /** The currently-presented media notification, if any. */
    public Notification media;

    /**
     * Stack order of the visible cards, front first. refreshCards adds a card only if it is
     * absent, so each card appears at most once; a settled swipe rotates the list.
     */
    public final ArrayList cards = new ArrayList();

    public NowBarView(Context context) {
        this(context, null);
    }

    public NowBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clipping is off so back cards, which are translated below and scaled, and the front card
        // moved during a drag can draw outside the bounds.
        setClipChildren(false);
        setClipToPadding(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        notifCard = new NotificationCardView(this, context);
        weatherCard = new NowBarWeatherView(this, context);

        // Weather is added first, so the media card starts above it in z order. Both are 64 dp
        // tall, pinned to the top and hidden until refreshCards shows them.
        for (View card : new View[]{weatherCard, notifCard}) {
            addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(64), Gravity.TOP));
            card.setVisibility(GONE);
        }

        notifCard.setOnClickListener(new ClickDispatcher(this, (byte) 13));

        // The whole bar stays hidden until refreshCards finds at least one card to show.
        setVisibility(GONE);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (View card : new View[]{notifCard, weatherCard}) {
            // A pivot at the top center makes scaling shrink a card toward its top edge, so the
            // translated back card still peeks out below the front one.
            card.setPivotX(card.getWidth() / 2f);
            card.setPivotY(0f);
        }
        // Re-aligning after each layout uses the freshly measured heights and window positions.
        alignWithAnchor();
    }

    /**
     * View the stack is vertically centered on: the top card's center follows
     * the anchor's vertical center.
     */
    public View anchorView;

    /** How far the back card peeks out below the front one, as a fraction of the card height. */
    private static final float STACK_PEEK_FRACTION = 0.100000024f;

    public void alignWithAnchor() {
        // Zero heights mean a view is not laid out yet, and the arithmetic below would be
        // meaningless.
        if (anchorView == null || anchorView.getHeight() == 0 || getHeight() == 0) return;
        int[] cl = new int[2];
        int[] pl = new int[2];
        anchorView.getLocationInWindow(cl);
        getLocationInWindow(pl);
        float anchorMid = cl[1] + anchorView.getHeight() / 2f;
        int topCardHeight = dpToPx(64);
        // The window position already includes the current translation, so it is subtracted to get
        // the untranslated top. Example at density 1: anchor top 200 and height 100 give a middle
        // of 250; an untranslated top of 180 plus half of the 64 px card gives 212, so the
        // translation becomes 38.
        float parentTopOriginal = pl[1] - getTranslationY();
        float desired = anchorMid - (parentTopOriginal + topCardHeight / 2f);
        // Skipping changes of half a pixel or less avoids setting the same translation again on
        // every layout pass.
        if (Math.abs(desired - getTranslationY()) > 0.5f) setTranslationY(desired);
    }

    /** Lay out the card stack: front card at full size, the others peeking
     *  below it, scaled down and dimmed. Reorders z; does not change the list. */
    public void layoutStack(boolean animate) {
        // Every non-front card gets the same target, so with more than two cards the back ones
        // would overlap. Example at density 2: the card is 128 px, the peek is 12.8 + 16 = 28.8
        // px, and back cards use scale 0.9 and alpha 0.7.
        final int n = cards.size();
        int cardHeight = dpToPx(64);
        float peekGap = cardHeight * STACK_PEEK_FRACTION;
        float baseTopTranslation = dpToPx(8);
        for (int i = n - 1; i >= 0; i--) {
            View card = (View) cards.get(i);
            // Cancelling first stops an in-flight animation from fighting with the new targets.
            card.animate().cancel();
            if (i == 0) {
                // The front card is raised in z so it draws over the peeking cards regardless of
                // the order the views were added.
                card.bringToFront();
                animateCard(card, 0f, 1f, 1f, animate);
            } else {
                animateCard(card, peekGap + baseTopTranslation, 0.9f, 0.7f, animate);
            }
        }
    }

    /**
     * Animates over 380 ms with the standard interpolator, or sets the same four properties at
     * once when animate is false.
     */
    public static void animateCard(View card, float ty, float scale, float alpha, boolean animate) {
        if (animate) {
            card.animate()
                    .translationY(ty)
                    .scaleX(scale)
                    .scaleY(scale)
                    .alpha(alpha)
                    .setDuration(380)
                    .setInterpolator(Interpolators.STANDARD)
                    .start();
        } else {
            card.setTranslationY(ty);
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setAlpha(alpha);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // With more than one card the stack handles vertical swipes itself.
        return cards.size() > 1 ? true : super.canScrollVertically(direction);
    }

    public int dpToPx(float dp) {
        // Rounds to the nearest pixel; for example, 64 dp at density 2.625 gives 168 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Rebuilds the card queue from the media and weather state. Existing order is
     * kept; a media card that was not shown before is moved to the front.
     */
    public void refreshCards() {
        // Candidates are listed media first, then weather. The media card needs a media
        // notification and the now_bar feature not reported locked by ComposeColorConverter.
        ArrayList wanted = new ArrayList();
        if (media != null
                && !ComposeColorConverter.isFeatureLocked(getContext(), "now_bar"))
            wanted.add(notifCard);
        // Weather is shown only when the cache holds a celsius entry and the weather feature is
        // not reported locked.
        boolean weatherEnabled = WeatherRepository.getCache(getContext()).contains("celsius") && !ComposeColorConverter.isFeatureLocked(getContext(), "weather");
        if (weatherEnabled) {
            wanted.add(weatherCard);
        }
        // Checked before the list changes: it is true only when the media card is wanted but was
        // not already in the stack.
        boolean pop = wanted.contains(notifCard) && !cards.contains(notifCard);

        // Removing from the end keeps the indices of the entries not yet visited valid.
        for (int i = cards.size() - 1; i >= 0; i--) {
            if (!wanted.contains(cards.get(i))) cards.remove(i);
        }
        for (Object o : wanted) {
            if (!cards.contains(o)) cards.add((View) o);
        }
        // Example: cards is [weather] and media arrives; appending gives [weather, notif], and the
        // move gives [notif, weather]. A media card already in the stack keeps its place.
        if (pop) {
            cards.remove(notifCard);
            cards.add(0, notifCard);
        }

        for (View card : new View[]{notifCard, weatherCard}) {
            card.setVisibility(cards.contains(card) ? VISIBLE : GONE);
        }
        setVisibility(cards.isEmpty() ? GONE : VISIBLE);

        // Snaps the cards to their positions without animation, because the list may have changed
        // underneath them.
        layoutStack(false);
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // Nothing is refreshed when the view becomes hidden.
        if (!isVisible) return;

        Context ctx = getContext();
        if (WeatherRepository.getCache(ctx).contains("celsius")) {
            // A cached reading is shown at once, before the fetch below with its RefreshCallback
            // completes.
            weatherCard.updateWeather();
        }
        WeatherRepository.fetch(ctx, new RefreshCallback(this, (byte) 6));
        refreshCards();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // With fewer than two cards there is nothing to rotate, so every touch goes to the
        // children.
        if (cards.size() < 2) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> {
                downX = e.getRawX();
                downY = e.getRawY();
                dragging = false;
                // The down event is not intercepted, so the cards still receive it and can handle
                // taps.
                return false;
            }
            case MotionEvent.ACTION_MOVE -> {
                float dy = e.getRawY() - downY;
                float dx = e.getRawX() - downX;
                // A gesture is claimed only once its vertical distance passes the touch slop and
                // exceeds its horizontal distance; the parent is then told not to intercept, so an
                // enclosing scroller cannot take the drag.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A single card behaves like a plain frame.
        if (cards.size() < 2) return super.onTouchEvent(e);
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> {
                downX = e.getRawX();
                downY = e.getRawY();
                dragging = false;
                return true;
            }
            case MotionEvent.ACTION_MOVE -> {
                float dy = e.getRawY() - downY;
                // Unlike the intercept path, a drag starts here on vertical distance alone.
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    final View front = (View) cards.get(0);
                    final View back = (View) cards.get(1);
                    final float cardHeight = dpToPx(64);
                    // Guards the position math against a non-finite distance or a non-positive
                    // card height.
                    if (!Float.isNaN(dy) && !Float.isInfinite(dy) && !(cardHeight <= 0f)) {
                        // Example at density 1, dragging up 32 px: progress is 0.5 and the front
                        // card moves −14.4 px with alpha 0.75. The back card scales to 0.925, its
                        // 14.4 px peek shrinks to 10.8 px, and its alpha becomes 0.85.
                        float progress = Math.min(1f, Math.abs(dy) / cardHeight);
                        front.setTranslationY(Math.max(-cardHeight, Math.min(cardHeight, dy * SCROLL_SENSITIVITY)));
                        float frontAlpha = 1f - progress * 0.5f;
                        front.setAlpha(frontAlpha);

                        float bs = 0.9f + 0.050000012f * progress;
                        float peekTranslation = dpToPx(64) * STACK_PEEK_FRACTION + dpToPx(8);
                        back.setScaleX(bs);
                        back.setScaleY(bs);
                        back.setTranslationY(peekTranslation * frontAlpha);
                        back.setAlpha(0.7f + progress * 0.3f);
                    }
                }
                e.getRawY();
                return true;
            }
            case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                final float dy = e.getRawY() - downY;
                // A units value of 1 gives velocity in pixels per millisecond, so the 0.45
                // threshold below equals 450 px per second.
                velocityTracker.computeCurrentVelocity(1);
                final float vy = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;

                // A cancel never rotates the stack. An up event rotates it only after a drag that
                // moved more than 24 dp or was faster than the threshold; otherwise layoutStack
                // animates the cards back to rest.
                boolean settled = dragging && e.getActionMasked() == MotionEvent.ACTION_UP
                        && (Math.abs(dy) > dpToPx(24) || Math.abs(vy) > 0.45f);
                if (settled) {
                    boolean swipedUp = dy < 0f;
                    if (cards.size() >= 2) {
                        // Move the front card to the back of the queue.
                        final View exiting = (View) cards.remove(0);
                        // The list is rotated before animating, so the new front card is raised
                        // and grows to full size over 380 ms. The old front card slides 0.6 card
                        // heights in the swipe direction and fades out over 190 ms, and then
                        // EndActionListener receives it.
                        cards.add(exiting);
                        final View front = (View) cards.get(0);
                        front.bringToFront();
                        front.animate().cancel();
                        front.animate()
                                .translationY(0f)
                                .scaleX(1f)
                                .scaleY(1f)
                                .alpha(1f)
                                .setDuration(380)
                                .setInterpolator(Interpolators.STANDARD)
                                .start();
                        exiting.animate().cancel();
                        float target = dpToPx(64) * 0.6f;
                        exiting.animate()
                                .translationY(swipedUp ? -target : target)
                                .scaleX(0.92f)
                                .scaleY(0.92f)
                                .alpha(0f)
                                .setDuration(190)
                                .setInterpolator(new DecelerateInterpolator())
                                .withEndAction(new EndActionListener(this, exiting, (byte) 2))
                                .start();
                    }
                } else {
                    layoutStack(true);
                }
                boolean was = dragging;
                dragging = false;
                // A drag consumes the up event; otherwise the frame's default handling gets it.
                return was || super.onTouchEvent(e);
            }
        }
        // Any other action is consumed, so the gesture stays with this view.
        return true;
    }

    public void setHost(Host h) {
        this.host = h;
    }

    public void setOnWeatherTap(Runnable r) {
        // Only the weather card's click listener is set here; the media card's listener is set in
        // the constructor.
        weatherCard.setOnClickListener(new ActionClickListener3(this, r, (byte) 13));
    }

    // Shows the latest media notification on the media card: title, artwork,
    // colors derived from the artwork and the action buttons.
    public void setMedia(List<Notification> mediaEntries) {
        // The last entry is taken as the current media. A null or empty list clears media, and
        // refreshCards then drops the media card.
        media = mediaEntries == null || mediaEntries.isEmpty()
                ? null
                : mediaEntries.get(mediaEntries.size() - 1);
        if (media != null) {
            Notification notification = media;

            // Card content sync
            ImageView artwork = notifCard.artwork;
            TextView title = notifCard.title;
            WaveView wave = notifCard.wave;
            ViewGroup row = notifCard.actionRow;
            NowBarView owner = notifCard.owner;

            CharSequence trackTitle = notification.tv_title;
            // Example: title "Song" and text "Artist" give "Song • Artist"; with an empty title,
            // the text alone is used.
            if (!TextUtils.isEmpty(notification.tv_text)) {
                if (TextUtils.isEmpty(trackTitle)) trackTitle = notification.tv_text;
                else trackTitle = trackTitle + " \u2022 " + notification.tv_text;
            }
            if (!TextUtils.equals(title.getText(), trackTitle)) title.setText(trackTitle);
            title.setSelected(true);
            // The sender icon is preferred to the picture. The artwork is redone when the bitmap
            // reference changes, and on every call when there is none, so the fallback icon is
            // reapplied each time.
            Bitmap bm = notification.senderIcon != null ? notification.senderIcon : notification.picture;
            if (bm != notifCard.shownArt || bm == null) {
                notifCard.shownArt = bm;
                if (bm != null) {
                    artwork.setImageBitmap(bm);
                    artwork.setBackground(null);
                    artwork.setPadding(0, 0, 0, 0);
                } else {
                    // With no bitmap, the small icon is shown on a translucent white background
                    // with 8 dp padding.
                    artwork.setImageBitmap(notification.icon);
                    GradientDrawable bg = new GradientDrawable();
                    bg.setColor(0x33FFFFFF);
                    artwork.setBackground(bg);
                    artwork.setPadding(owner.dpToPx(8), owner.dpToPx(8), owner.dpToPx(8), owner.dpToPx(8));
                }
                int fromTo[];
                // The default pair, a dark background and an accent, is used with no bitmap and
                // whenever the extraction below finds nothing or throws.
                if (bm == null) {
                    fromTo = new int[]{0xFF202A2E, 0xFF64B5F6};
                } else {
                    int dark = 0xFF202A2E;
                    int cover = 0xFF64B5F6;
                    try {
                        // Dark background from the average color, accent from the most vivid pixel.
                        Bitmap s = Bitmap.createScaledBitmap(bm, 16, 16, true);
                        long r = 0, g = 0, b = 0;
                        int n = 0;
                        float best = -1f;
                        int bestColor = 0;
                        float[] hsv = new float[3];
                        for (int y = 0; y < 16; y++) {
                            for (int x = 0; x < 16; x++) {
                                int c = s.getPixel(x, y);
                                if (android.graphics.Color.alpha(c) < 128) continue;
                                r += android.graphics.Color.red(c);
                                g += android.graphics.Color.green(c);
                                b += android.graphics.Color.blue(c);
                                n++;
                                android.graphics.Color.colorToHSV(c, hsv);
                                float vivid = hsv[1] * hsv[2];
                                if (vivid > best) {
                                    best = vivid;
                                    bestColor = c;
                                }
                            }
                        }
                        // The scale call can return the source bitmap itself when its size already
                        // matches, and recycling it would destroy the notification's bitmap.
                        if (s != bm) s.recycle();
                        if (n > 0) {
                            int avg = android.graphics.Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
                            float[] d = new float[3];
                            android.graphics.Color.colorToHSV(avg, d);
                            // Example: an average of (200, 100, 50) has hue 20°, saturation 0.75
                            // and value 0.78, and becomes hue 20° with saturation 0.45 and value
                            // 0.20.
                            d[1] = Math.min(d[1], 0.45f);
                            d[2] = 0.20f;
                            dark = android.graphics.Color.HSVToColor(d);
                        }
                        // The accent is raised to saturation at least 0.5 and value at least 0.85;
                        // a best score of 0.15 or less keeps the default accent.
                        if (best > 0.15f) {
                            float[] c3 = new float[3];
                            android.graphics.Color.colorToHSV(bestColor, c3);
                            c3[1] = Math.max(c3[1], 0.50f);
                            c3[2] = Math.max(c3[2], 0.85f);
                            cover = android.graphics.Color.HSVToColor(c3);
                        }
                    } catch (RuntimeException ignored) {
                    }
                    fromTo = new int[]{dark, cover};
                }
                notifCard.background.setColor(fromTo[0]);
                // Waves use the accent color with reduced alpha.
                int waveColor = fromTo[1];
                wave.frontPaint.setColor((waveColor & 0x00FFFFFF) | 0x8C000000); // ~55% front wave
                wave.backPaint.setColor((waveColor & 0x00FFFFFF) | 0x40000000); // ~25% back wave
                wave.invalidate();
            }
            // The action row is rebuilt on every call, even when the artwork is unchanged. Actions
            // without an icon are left out.
            row.removeAllViews();
            ArrayList<NotificationAction> actions = new ArrayList<>();
            if (notification.actions != null) {
                for (NotificationAction a : notification.actions) {
                    if (a != null && a.icon != 0) actions.add(a);
                }
            }

            // Show at most three actions, taken from the middle of the list.
            int visible = Math.min(3, actions.size());
            // Example: 5 actions give start 1 and show indices 1 to 3; 4 actions give start 0 by
            // integer division and show indices 0 to 2.
            int start = Math.max(0, (actions.size() - visible) / 2);

            // Every filtered action is scanned, not only the visible ones, for a title equal to
            // "play" after trimming, ignoring case. The waves animate only when none is found.
            boolean noPlayAction = true;
            for (NotificationAction a : actions) {
                if (a.title != null && "play".equalsIgnoreCase(a.title.toString().trim())) {
                    noPlayAction = false;
                    break;
                }
            }
            for (int i = 0; i < visible; i++) {
                NotificationAction action = actions.get(start + i);
                ImageView view = new ImageView(notifCard.getContext());
                try {
                    Context ctx = notifCard.getContext();
                    // Package contexts are cached per package, because creating one for each
                    // button would repeat the lookup. A failed lookup or drawable load is
                    // swallowed, and the button is still added without an icon.
                    Context appCtx = (Context) packageContexts.get(notification.pack);
                    if (appCtx == null) {
                        appCtx = ctx.createPackageContext(notification.pack, 0);
                        packageContexts.put(notification.pack, appCtx);
                    }
                    Drawable d = appCtx.getDrawable(action.icon);
                    if (d != null) {
                        // The drawable is mutated before tinting, so the white tint does not
                        // change other users of the same resource's shared state.
                        d = d.mutate();
                        d.setTint(0xFFFFFFFF);
                        view.setImageDrawable(d);
                    }
                } catch (Exception ignored) {
                }
                view.setPadding(owner.dpToPx(5), owner.dpToPx(5), owner.dpToPx(5), owner.dpToPx(5));
                view.setContentDescription(action.title);
                view.setOnClickListener(new ClickDispatcher(action, (byte) 14));

                // Each button is a 30 dp square with 5 dp padding and 4 dp margins on each side.
                ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(owner.dpToPx(30), owner.dpToPx(30));
                lp.setMarginStart(owner.dpToPx(4));
                lp.setMarginEnd(owner.dpToPx(4));
                row.addView(view, lp);
            }
            wave.animating = noPlayAction;
            wave.invalidate();
        }
        // Runs even when media became null, so the media card is removed from the stack.
        refreshCards();
    }

    public TextView createTextView(float sp) {
        // Returns a single-line white label in medium sans-serif at the given size in sp, with
        // font padding off so it sits tight in the cards.
        TextView label = new TextView(getContext());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        label.setTextColor(0xFFFFFFFF);
        label.setSingleLine(true);
        label.setIncludeFontPadding(false);
        label.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        return label;
    }
}
