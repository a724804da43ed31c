/*
 * Tutorial overlay that dims the screen, cuts a rounded hole around a target view, and shows a
 * text bubble with a next button below it, a connecting line and dot, and a hand image over an
 * anchor view. onLayout converts the target and anchor positions into overlay coordinates and
 * stores the hole rectangle that onDraw and onTouchEvent read. A release inside the hole removes
 * the overlay and clicks the anchor, and dismissal or detachment stops the looping animator begun
 * at the first layout.
 */
package com.talvelor.views;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.silky.studio.os13.lock.R;

import unnamed.AnimationUpdateListener;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher;

public class CoachMarkView extends FrameLayout {
    /** The one style the overlay is drawn in (read by the Home tab before it builds one). */
    public static final int defaultStyle = 0;

    public final View targetView;
    public final View anchorView;

    public final float density;

    public final Paint scrimPaint = new Paint();
    public final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final RectF highlightRect = new RectF();

    public final LinearLayout bubbleLayout;
    public final ImageView handView;
    public ValueAnimator animator;

    /**
     * title must be non-null, since its length bounds the colour span; title and message share one
     * TextView, separated by a newline.
     */
    public CoachMarkView(BaseActivity context, View target, View anchor, String title, String message) {
        super(context);
        this.targetView = target;
        this.anchorView = anchor;
        density = getResources().getDisplayMetrics().density;

        // FrameLayout skips onDraw unless this flag is cleared, and the hardware layer gives the
        // CLEAR paint an offscreen buffer of its own, so the hole becomes transparent within that
        // layer.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_HARDWARE, null);

        scrimPaint.setColor(0xCC000000);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        linePaint.setColor(0xFFFFFFFF);
        linePaint.setStrokeWidth(2 * density);

        bubbleLayout = new LinearLayout(context);
        bubbleLayout.setOrientation(LinearLayout.VERTICAL);

        TextView titleView = new TextView(context);
        SpannableStringBuilder ssb = new SpannableStringBuilder(title)
                .append('\n')
                .append(message);
        // Only characters 0 to title.length() get the yellow span; the newline and message keep
        // the white set just below.
        ssb.setSpan(new ForegroundColorSpan(0xFFFFD43B), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(ssb);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        titleView.setTypeface(titleView.getTypeface(), android.graphics.Typeface.BOLD);

        bubbleLayout.addView(titleView);

        TextView nextBtn = new TextView(context);
        nextBtn.setText(R.string.guide_next);
        nextBtn.setTextColor(0xFFFFFFFF);
        nextBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        nextBtn.setGravity(android.view.Gravity.CENTER);

        GradientDrawable btnBg = new GradientDrawable();
        btnBg.setCornerRadius(24 * density);
        btnBg.setColor(0x33FFFFFF);
        btnBg.setStroke(Math.round(1.5f * density), 0xFFFFFFFF);
        nextBtn.setBackground(btnBg);

        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(Math.round(130 * density), Math.round(46 * density));
        btnLp.topMargin = Math.round(20 * density);
        bubbleLayout.addView(nextBtn, btnLp);
        nextBtn.setOnClickListener(new ClickDispatcher(this, (byte) 3));

        addView(bubbleLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        handView = new ImageView(context);
        handView.setImageResource(R.drawable.ic_hint_hand);
        addView(handView, new LayoutParams(Math.round(60 * density), Math.round(60 * density)));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The scrim is drawn first and the hole is then cleared out of it; in the other order the
        // scrim would cover the hole. At density 2 the corner radius is 48 px.
        canvas.drawRect(0, 0, getWidth(), getHeight(), scrimPaint);

        float r = 24 * density;
        canvas.drawRoundRect(highlightRect, r, r, holePaint);

        // The connector runs straight down at 14 dp left of the bubble, from the hole's bottom
        // edge to 16 dp below the bubble's top, and ends in a filled 6 dp dot.
        float xOffset = 14 * density;
        float startX = bubbleLayout.getX() - xOffset;
        float startY = highlightRect.bottom;
        float endY = bubbleLayout.getY() + 16 * density;
        float circleR = 6 * density;
        canvas.drawLine(startX, startY, startX, endY, linePaint);
        canvas.drawCircle(startX, bubbleLayout.getY() + 16 * density, circleR, linePaint);

    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int[] selfLoc = new int[2];
        int[] targetLoc = new int[2];
        int[] anchorLoc = new int[2];
        // All three locations are window coordinates, so subtracting the overlay's own location
        // puts target and anchor into its drawing space. At density 3, with the overlay at (0,0)
        // and a 200x80 target at (100,400), padding is 18, the hole spans (82,382)-(318,498), and
        // the bubble lands at x 202, y 708.
        this.getLocationInWindow(selfLoc);
        this.targetView.getLocationInWindow(targetLoc);
        this.anchorView.getLocationInWindow(anchorLoc);
        float padding = 6 * density;
        float targetLeft = (targetLoc[0] - selfLoc[0]) - padding;
        float targetTop = (targetLoc[1] - selfLoc[1]) - padding;
        float targetRight = (targetLoc[0] - selfLoc[0]) + targetView.getWidth() + padding;
        float targetBottom = (targetLoc[1] - selfLoc[1]) + targetView.getHeight() + padding;
        highlightRect.set(targetLeft, targetTop, targetRight, targetBottom);
        bubbleLayout.setX(highlightRect.left + 40 * density);
        bubbleLayout.setY(highlightRect.bottom + 70 * density);
        // The hand sits 10 dp left of the anchor's horizontal centre and 6 dp above its vertical
        // centre.
        float handLeft = (anchorLoc[0] - selfLoc[0]) + anchorView.getWidth() / 2f - 10 * density;
        float handTop = (anchorLoc[1] - selfLoc[1]) + anchorView.getHeight() / 2f - padding;
        handView.setX(handLeft);
        handView.setY(handTop);
        // Layout runs repeatedly, but startAnimation returns early once an animator exists.
        startAnimation();
    }

    private void startAnimation() {
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        // This loops every 1100ms until dismiss or detach cancels it.
        animator.setDuration(1100);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new AnimationUpdateListener(this, (byte) 1));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulling the animator lets a later attach and layout start a fresh one.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Every event is consumed, so nothing behind the overlay can be touched; only a release
        // inside the padded hole dismisses and forwards a click to the anchor, which need not be
        // the target that the hole surrounds.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float mx = event.getX();
            float my = event.getY();
            if (highlightRect.contains(mx, my)) {
                dismiss();
                anchorView.performClick();
            }
            return true;
        }
        return true;
    }

    /**
     * The animator is cancelled but kept; removing the view from its parent detaches it, and
     * onDetachedFromWindow then clears the animator.
     */
    public final void dismiss() {
        if (animator != null) {
            animator.cancel();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
