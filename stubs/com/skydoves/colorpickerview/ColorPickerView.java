/*
 * Stand-in for ColorPickerView (skydoves): a hue/saturation wheel; touching it moves the
 * selector p there and reports the colour (darkened by an attached BrightnessSlideBar) to the
 * colour listener. a = fire the listener, e = select a point, in the app's code.
 */
package com.skydoves.colorpickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

public class ColorPickerView extends FrameLayout {
    public interface ColorListener {
        void onColorSelected(int color, boolean fromUser);
    }

    /** Read by the app's code; not used here. */
    public static int H;

    /** Where the selector is. */
    public Point p = new Point();
    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float hue;
    private float saturation;
    private ColorListener colorListener;
    private BrightnessSlideBar brightnessSlider;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        this.selectorPaint.setStyle(Paint.Style.STROKE);
        this.selectorPaint.setStrokeWidth(3f * context.getResources().getDisplayMetrics().density);
        this.selectorPaint.setColor(Color.WHITE);
    }

    public void setColorListener(ColorListener listener) {
        this.colorListener = listener;
    }

    public void attachBrightnessSlider(BrightnessSlideBar slider) {
        this.brightnessSlider = slider;
        slider.attachColorPickerView(this);
    }

    /** The wheel's colour at the selector, at the slider's brightness (full without one). */
    public int getColor() {
        float value = this.brightnessSlider != null ? this.brightnessSlider.getValue() : 1f;
        return Color.HSVToColor(new float[]{this.hue, this.saturation, value});
    }

    /** Tells the listener the colour. */
    public void a(int color) {
        if (this.colorListener != null) {
            this.colorListener.onColorSelected(color, true);
        }
    }

    /** Moves the selector to point (kept on the wheel) and takes the colour there. */
    public void e(Point point) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float dx = point.x - cx;
        float dy = point.y - cy;
        float distance = (float) Math.hypot(dx, dy);
        if (radius <= 0) {
            return;
        }
        if (distance > radius) {
            dx *= radius / distance;
            dy *= radius / distance;
            distance = radius;
        }
        this.p = new Point(Math.round(cx + dx), Math.round(cy + dy));
        this.hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        this.saturation = distance / radius;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return false;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        e(new Point((int) event.getX(), (int) event.getY()));
        a(getColor());
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        if (radius <= 0) {
            return;
        }
        int[] hues = new int[13];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 30f % 360f, 1f, 1f});
        }
        this.wheelPaint.setShader(new SweepGradient(cx, cy, hues, null));
        this.whitePaint.setShader(new RadialGradient(cx, cy, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, radius, this.wheelPaint);
        canvas.drawCircle(cx, cy, radius, this.whitePaint);
        canvas.drawCircle(this.p.x, this.p.y, this.selectorPaint.getStrokeWidth() * 3f, this.selectorPaint);
    }
}
