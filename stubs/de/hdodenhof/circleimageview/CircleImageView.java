/*
 * Stand-in for CircleImageView (hdodenhof): an ImageView drawn clipped to a circle, with the
 * border the layout gives it (civ_border_width, civ_border_color).
 */
package de.hdodenhof.circleimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final Path clip = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(Color.BLACK);
        if (attrs != null) {
            // Only civ_border_width and civ_border_color are read, so civ_border_overlay and
            // civ_circle_background_color, which the library supports, do nothing in this stub.
            this.borderWidth = dimension(context, attrs, "civ_border_width");
            int colorRes = attrs.getAttributeResourceValue(APP_NS, "civ_border_color", 0);
            String color = attrs.getAttributeValue(APP_NS, "civ_border_color");
            try {
                if (colorRes != 0) {
                    this.borderPaint.setColor(context.getColor(colorRes));
                } else if (color != null) {
                    this.borderPaint.setColor(Color.parseColor(color));
                }
            } catch (RuntimeException ignored) {
                // An unreadable colour keeps the default black.
            }
        }
        this.borderPaint.setStrokeWidth(this.borderWidth);
        // The stub sets CENTER_CROP but does not override setScaleType, so a later call with
        // another scale type takes effect; the library throws IllegalArgumentException for any
        // scale type but CENTER_CROP.
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** A "12dp"/"3px"-style literal or a dimension resource; 0 when absent. */
    private static int dimension(Context context, AttributeSet attrs, String name) {
        int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (res != 0) {
            return context.getResources().getDimensionPixelSize(res);
        }
        String value = attrs.getAttributeValue(APP_NS, name);
        if (value == null) {
            return 0;
        }
        int unit = value.endsWith("dp") || value.endsWith("dip") ? TypedValue.COMPLEX_UNIT_DIP
                : value.endsWith("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_PX;
        try {
            float number = Float.parseFloat(value.replaceAll("[a-z]+$", ""));
            return (int) TypedValue.applyDimension(unit, number, context.getResources().getDisplayMetrics());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        this.clip.reset();
        this.clip.addCircle(cx, cy, Math.max(0f, radius - this.borderWidth), Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(this.clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        if (this.borderWidth > 0) {
            canvas.drawCircle(cx, cy, radius - this.borderWidth / 2f, this.borderPaint);
        }
    }
}
