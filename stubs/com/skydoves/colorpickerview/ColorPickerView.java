/*
 * Stand-in for ColorPickerView (skydoves): a hue/saturation wheel with its selector at p.
 * a = report the colour, e = select a point, in the app's code. No layout shows it and no colour
 * listener is attached, so a reports to no one.
 */
package com.skydoves.colorpickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ColorPickerView extends FrameLayout {
    /** Read by the app's code; not used here. */
    public static int H;

    /** Where the selector is. */
    public Point p = new Point();
    private float hue;
    private float saturation;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The wheel's colour at the selector, at full brightness. */
    public int getColor() {
        return Color.HSVToColor(new float[]{this.hue, this.saturation, 1f});
    }

    /** Tells the colour listener the colour; none is attached here. */
    public void a(int color) {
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
    }
}
