/*
 * Shows a full-size child, sized to the real portrait screen, scaled down inside a phone-shaped
 * frame, and paints demo overlays on top of it. onMeasure picks a size that keeps the screen's
 * aspect ratio within the given limits and derives contentScale from it. setContent and onMeasure
 * apply that scale to the child, with a top-left pivot, while onLayout keeps the child at full
 * screen size. startCycle starts a repeating animator and calls advanceStep, which wraps through
 * the steps, resets the finger state, runs the step's action, reports its caption and posts work
 * after the step's delay. dispatchDraw reads the shared dim, cutout, finger, hold, ripple and
 * trail fields on every frame; stopCycle, which also runs on detach, cancels the cycle.
 */
package com.talvelor.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.animation.BaseInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionRunnable;
import unnamed.AnimationUpdateListener;
import unnamed.AnimatorEndListener;
import unnamed.FloatCallback;
import unnamed.MotionMath;
import unnamed.PairUpdateListener;
import unnamed.ViewOutline;
import unnamed.ViewRunnable;

/**
 * Phone mockup that shows a full-size content view scaled down to the
 * preview width and loops through demo steps, drawing a dimmed cutout
 * around the focused area and an animated finger on top.
 */
public class PhonePreviewView extends FrameLayout {

    public static final int NONE = 0;

    /**
     * Paints, the path and the rects are allocated once and reused on every frame, so dispatchDraw
     * creates no objects; it only changes alpha and stroke width before each use.
     */
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cutoutBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint trailPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path cutoutPath = new Path();
    public final RectF tmpRect = new RectF();
    /**
     * Rounded hole, in this view's coordinates, that stays undimmed and is outlined while dimAlpha
     * is above 0.01.
     */
    public final RectF cutoutRect = new RectF();
    public final RectF cutoutStartRect = new RectF();
    public final RectF cutoutEndRect = new RectF();
    public final RectF targetRect = new RectF();

    public final float cornerRadius;
    public View content;      // full-size content, drawn scaled
    /**
     * Recomputed in every onMeasure; for example, a 360 px wide preview of a 1080 px screen gives
     * 1/3.
     */
    public float contentScale = 1f;  // preview width / screen width

    // Real screen size in portrait orientation (short side, long side).
    public final int screenWidth;
    public final int screenHeight;

    /**
     * Fraction from 0 to 1; nothing is dimmed at or below 0.01, and it is scaled to 140 for the
     * black fill and to 255 for the cutout border.
     */
    public float dimAlpha;
    public float dragStartX;
    public float dragStartY;
    /**
     * From 0 to 1, it pushes the pulse ring up to 10 dp outside the cutout while fading it; at 0.5
     * the ring sits 5 dp out with half of dimAlpha*200 as its alpha.
     */
    public float cutoutPulse;
    public float fingerX;
    public float fingerY;
    public float fingerAlpha;
    /**
     * Feeds the finger radius, which the dot, both rings, the trail width and the hold arc all
     * share.
     */
    public float fingerPress;
    /**
     * -1 hides the arc; from 0 upwards it sweeps clockwise from the top, so 0.25 draws a 90 degree
     * arc.
     */
    public float holdProgress = -1f;
    /**
     * -1 hides the ripple; otherwise the ring radius grows from 15 dp to 41 dp as progress goes
     * from 0 to 1, and its alpha falls from 230 to 0.
     */
    public float rippleProgress = -1f;
    /**
     * -1 disables the trail; it is drawn only when this Y lies below the finger, as a pill running
     * from the finger down to it.
     */
    public float trailEndY = -1f;
    /** The dim's start and end for the highlight animation that a step starts (ActionRunnable kind 5). */
    public float lastProgress;
    public float targetScale;

    public static final class Step {
        public final CharSequence text;
        public final int kind;
        /**
         * advanceStep waits this long before posting the step's ActionRunnable; as a short it
         * holds at most 32767 ms.
         */
        public short delayMs;
        public short durationMs = 2600;

        /**
         * Optional; advanceStep runs it on the calling thread after the finger state is reset and
         * before the caption is reported, so it can set its own starting values.
         */
        public Runnable action;
        public final int[] resIds;

        public Step(CharSequence text, int kind, int... resIds) {
            this.text = text;
            this.kind = kind;
            this.resIds = resIds;
        }
    }
    public final ArrayList<Step> steps = new ArrayList<>();
    /**
     * Set by startCycle and cleared by stopCycle; advanceStep returns at once while it is false.
     */
    public boolean running;

    /**
     * Starts at -1 so that the first advanceStep lands on index 0.
     */
    public int stepIndex = -1;
    /**
     * Holds each animator started through addAnimator, so cancelAnimations can stop all of a
     * step's animations together.
     */
    public final ArrayList<ValueAnimator> animators = new ArrayList<>();
    public final ViewRunnable stepRunnable = new ViewRunnable(this, (byte) 4);
    public ValueAnimator cycleAnimator;

    public PhonePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width;
        int height;
        // From API 30 it uses the bounds of the current window; before that it uses the real
        // metrics of the default display, falling back to resource metrics when there is no window
        // manager.
        if (Build.VERSION.SDK_INT >= 30 && windowManager != null) {
            Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
            width = bounds.width();
            height = bounds.height();
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getRealMetrics(metrics);
            } else {
                metrics = context.getResources().getDisplayMetrics();
            }
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        // Sorting the two sides keeps portrait dimensions even in landscape; a 2400x1080 reading
        // becomes width 1080 and height 2400.
        int[] geometry = {Math.min(width, height), Math.max(width, height)};
        screenWidth = geometry[0];
        screenHeight = geometry[1];

        cornerRadius = dp(22f);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(5f));
        // Dark bezel framing the whole phone
        borderPaint.setColor(0xFF1C1C1E);

        dimPaint.setColor(Color.BLACK);

        // Bright rounded edge around the focused cutout.
        cutoutBorderPaint.setStyle(Paint.Style.STROKE);
        cutoutBorderPaint.setColor(0xFFFFFFFF);


        trailPaint.setColor(0xFFFFFFFF);

        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setColor(0xFF3A86FF);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);

        // The children and the overlays are clipped to the outline that ViewOutline supplies.
        setClipToOutline(true);
        setOutlineProvider(new ViewOutline(this, (byte) 5));
        setElevation(dp(10f));
        // Behind the letterbox margins / corner mask
        setBackgroundColor(0xFFEEF1F6);
    }

    public PhonePreviewView(Context context) {
        this(context, null);
    }

    /**
     * Replaces any previous child; the new one gets the full screen size and the current
     * contentScale, which stays 1 until the first measure, and onMeasure sets it again afterwards.
     */
    public void setContent(View v) {
        if (content != null) removeView(content);
        content = v;
        if (v != null) {
            addView(v, new LayoutParams(screenWidth, screenHeight));
            v.setPivotX(0f);
            v.setPivotY(0f);
            // Uniform downscale of the full-size content to the preview width.
            v.setScaleX(contentScale);
            v.setScaleY(contentScale);
        }
    }

    /** Real screen width in px (short side). */
    public int getScreenWidth() {
        return screenWidth;
    }

    /** Real screen height in px (long side). */
    public int getScreenHeight() {
        return screenHeight;
    }

    public View getContent() {
        return content;
    }

    public interface StepListener {
        /** Called with the caption of each step as it starts. */
        void onStep(CharSequence stepText);
    }

    public void setStepListener(StepListener listener) {
        stepListener = listener;
    }

    /**
     * Copies the elements, so later changes to the caller's list do not reach this view.
     */
    public void setSteps(List<Step> snapshot) {
        steps.clear();
        steps.addAll(snapshot);
    }

    public StepListener stepListener;

    /**
     * Cancels the previous step's animators before moving on; the index wraps, so with 3 steps it
     * goes 0, 1, 2, 0.
     */
    public final void advanceStep() {
        if (!running || steps.isEmpty()) return;
        cancelAnimations();
        stepIndex = (stepIndex + 1) % steps.size();
        Step step = steps.get(stepIndex);

        // Reset the finger visuals for the new step.
        fingerAlpha = 0f;
        holdProgress = -1f;
        rippleProgress = -1f;
        trailEndY = -1f;
        if (step.action != null) step.action.run();
        if (stepListener != null) {
            steps.size();
            stepListener.onStep(step.text);
        }
        postDelayed(new ActionRunnable(this, step, (byte) 5), step.delayMs);
    }

    /**
     * Runs 0 to 1 over the given duration; a null interpolator keeps the default one, and the
     * animator is tracked so that the next step or stopCycle cancels it.
     */
    public final void addAnimator(long duration, BaseInterpolator interpolator,
                                  FloatCallback callback, Runnable onEnd) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(duration);
        if (interpolator != null) a.setInterpolator(interpolator);
        a.addUpdateListener(new PairUpdateListener(this, callback, (byte) 2));
        a.addListener(new AnimatorEndListener(this, a, onEnd));
        animators.add(a);
        a.start();
    }

    public final void cancelAnimations() {
        // cancel may run listener callbacks at once and change animators, so the loop walks a copy
        // and clears the list afterwards.
        ArrayList<ValueAnimator> snapshot = new ArrayList<>(animators);
        int count = snapshot.size();
        for (int i = 0; i < count; i++) snapshot.get(i).cancel();
        animators.clear();
    }

    /**
     * Does nothing when already running or when there are no steps; the 1400 ms linear animator
     * repeats until stopCycle cancels it.
     */
    public final void startCycle() {
        if (!running && !steps.isEmpty()) {
            running = true;
            cycleAnimator = ValueAnimator.ofFloat(0f, 1f);
            cycleAnimator.setDuration(1400L);
            cycleAnimator.setRepeatCount(ValueAnimator.INFINITE);
            cycleAnimator.setInterpolator(new LinearInterpolator());
            cycleAnimator.addUpdateListener(new AnimationUpdateListener(this, (byte) 10));
            cycleAnimator.start();
            stepIndex = -1;
            advanceStep();
        }
    }

    /**
     * Works even when no cycle is running, because the animator is checked for null before it is
     * cancelled.
     */
    public final void stopCycle() {
        running = false;
        removeCallbacks(stepRunnable);
        cancelAnimations();
        ValueAnimator animator = cycleAnimator;
        if (animator != null) {
            animator.cancel();
        }
        cycleAnimator = null;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the dim, the finger, the ripple and finally the bezel all
        // paint over the content.
        super.dispatchDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        RectF rect = tmpRect;
        if (dimAlpha > 0.01f) {
            // Dim everything outside the rounded cutout, outline it and draw a pulse ring.
            RectF cutout = cutoutRect;
            // The radius is capped at 18 dp and at half the cutout's shorter side, so a cutout 20
            // dp tall gets 10 dp and becomes a pill.
            float radius = Math.min(dp(18f), Math.min(cutout.width(), cutout.height()) / 2f);
            Path path = cutoutPath;
            path.reset();
            // With even-odd filling, the full rect plus the inner rounded rect leaves the cutout
            // as a hole, so only the area outside it darkens.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0f, 0f, width, height, Path.Direction.CW);
            path.addRoundRect(cutout, radius, radius, Path.Direction.CW);
            dimPaint.setAlpha((int) (dimAlpha * 140f));
            canvas.drawPath(path, dimPaint);
            cutoutBorderPaint.setStrokeWidth(dp(2f));
            cutoutBorderPaint.setAlpha((int) (dimAlpha * 255f));
            canvas.drawRoundRect(cutout, radius, radius, cutoutBorderPaint);
            float grow = dp(10f) * cutoutPulse;
            rect.set(cutout);
            rect.inset(-grow, -grow);
            // The pulse ring fades as it grows and is fully transparent when cutoutPulse reaches
            // 1.
            cutoutBorderPaint.setAlpha((int) ((1f - cutoutPulse) * (dimAlpha * 200f)));
            float pulseRadius = radius + grow;
            canvas.drawRoundRect(rect, pulseRadius, pulseRadius, cutoutBorderPaint);
        }
        if (fingerAlpha > 0.01f) {
            float radius = MotionMath.mix(fingerPress, 0.18f, 1f, dp(15f));
            if (trailEndY >= 0f && trailEndY > fingerY) {
                trailPaint.setAlpha((int) (fingerAlpha * 70f));
                float halfWidth = 0.7f * radius;
                rect.set(fingerX - halfWidth, fingerY, fingerX + halfWidth, trailEndY);
                canvas.drawRoundRect(rect, radius, radius, trailPaint);
            }
            trailPaint.setAlpha((int) (fingerAlpha * 235f));
            canvas.drawCircle(fingerX, fingerY, radius, trailPaint);
            mRingPaint.setStrokeWidth(dp(2.5f));
            mRingPaint.setAlpha((int) (fingerAlpha * 255f));
            canvas.drawCircle(fingerX, fingerY, radius, mRingPaint);
            mRingPaint.setStrokeWidth(dp(2f));
            mRingPaint.setAlpha((int) (fingerAlpha * 110f));
            canvas.drawCircle(fingerX, fingerY, dp(5f) + radius, mRingPaint);
            if (holdProgress >= 0f) {
                // Long-press progress arc around the finger.
                mRingPaint.setStrokeWidth(dp(3.5f));
                mRingPaint.setAlpha((int) (fingerAlpha * 255f));
                float arcRadius = dp(9f) + radius;
                rect.set(fingerX - arcRadius, fingerY - arcRadius, fingerX + arcRadius, fingerY + arcRadius);
                canvas.drawArc(rect, -90f, holdProgress * 360f, false, mRingPaint);
            }
        }
        // The ripple does not depend on fingerAlpha; it is centred on the last finger position
        // even when the dot is hidden.
        if (rippleProgress >= 0f) {
            float rippleRadius = dp(26f) * rippleProgress + dp(15f);
            mRingPaint.setStrokeWidth(dp(2.5f));
            mRingPaint.setAlpha((int) ((1f - rippleProgress) * 230f));
            canvas.drawCircle(fingerX, fingerY, rippleRadius, mRingPaint);
        }
        // Insetting by half the 5 dp stroke keeps the whole bezel inside the view, and the radius
        // shrinks by the same 2.5 dp so the bezel follows the rounded outline.
        float half = borderPaint.getStrokeWidth() / 2f;
        rect.set(half, half, width - half, height - half);
        canvas.drawRoundRect(rect, cornerRadius - half, cornerRadius - half, borderPaint);
    }

    @Override
    public final void onDetachedFromWindow() {
        stopCycle();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The content is laid out at full screen size whatever this view's bounds are; only its
        // scale shrinks it on screen.
        View v = content;
        if (v != null) {
            v.layout(0, 0, screenWidth, screenHeight);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Example: for a 1080x2400 screen, width 400 gives height 889; with a height limit of 800
        // the width becomes 360 and the height stays 800, so contentScale is 360/1080 = 1/3.
        float aspect = (float) screenHeight / screenWidth;
        int scaledHeight = Math.round(width * aspect);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED && scaledHeight > height) {
            width = Math.round(height / aspect);
        } else {
            height = scaledHeight;
        }
        setMeasuredDimension(width, height);
        contentScale = (float) width / screenWidth;
        View v = content;
        if (v != null) {
            // Measuring exactly at the screen size makes the child lay itself out as it would on a
            // real screen.
            v.measure(MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(screenHeight, MeasureSpec.EXACTLY));
            content.setScaleX(contentScale);
            content.setScaleY(contentScale);
        }
    }

    // The mockup ignores insets and swallows all touches.
    @Override
    public final WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        return insets;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting every event keeps touches away from the content, and because onTouchEvent
        // returns false the gesture is left to the parent.
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Uses the current display metrics; dp(10) at density 3 gives 30 px.
     */
    public final float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

}
