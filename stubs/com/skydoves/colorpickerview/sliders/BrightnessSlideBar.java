/*
 * Stand-in for ColorPickerView's BrightnessSlideBar (skydoves): a horizontal bar with a
 * selector v; its position is the brightness (0 at the left, 1 at the right) of the attached
 * picker's colour, which is reported again whenever it moves. f = move the selector, in the
 * app's code.
 */
package com.skydoves.colorpickerview.sliders;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.skydoves.colorpickerview.ColorPickerView;

public class BrightnessSlideBar extends FrameLayout {
    /** Read by the app's code; not used here. */
    public static int y;

    /** True once the selector has been placed. */
    public boolean x;
    /** The selector. */
    public final View v;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorPickerView colorPickerView;
    private String preferenceName;
    private float value = 1f;

    public BrightnessSlideBar(Context context) {
        this(context, null);
    }

    public BrightnessSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        this.v = new View(context);
        this.v.setBackgroundColor(Color.WHITE);
        addView(this.v, new LayoutParams(size, LayoutParams.MATCH_PARENT));
    }

    public void attachColorPickerView(ColorPickerView picker) {
        this.colorPickerView = picker;
    }

    public String getPreferenceName() {
        return this.preferenceName;
    }

    public int getSelectorSize() {
        return this.v.getLayoutParams().width;
    }

    /** The brightness, 0..1. */
    public float getValue() {
        return this.value;
    }

    /** Centres the selector on x position and reports the picker's colour at the new brightness. */
    public void f(int position) {
        int half = getSelectorSize() / 2;
        int left = Math.max(0, Math.min(getWidth() - getSelectorSize(), position - half));
        this.v.setX(left);
        this.x = true;
        int range = getWidth() - getSelectorSize();
        this.value = range > 0 ? left / (float) range : 1f;
        invalidate();
        if (this.colorPickerView != null) {
            this.colorPickerView.a(this.colorPickerView.getColor());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_UP) {
            return false;
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        f((int) event.getX());
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = this.colorPickerView != null
                ? Color.HSVToColor(hueSaturation(this.colorPickerView.getColor())) : Color.WHITE;
        this.barPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, Color.BLACK, color, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), this.barPaint);
    }

    /** The colour's hue and saturation at full brightness. */
    private static float[] hueSaturation(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = 1f;
        return hsv;
    }
}
