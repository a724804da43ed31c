/*
 * Stand-in for BoxedVertical (abak.tr): a vertical seek bar in a rounded box, filled from the
 * bottom up to its value; dragging sets the value and tells the listener.
 */
package abak.tr.com.boxedverticalseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BoxedVertical extends View {
    public interface OnValuesChangeListener {
        void onPointsChanged(BoxedVertical boxedPoints, int points);

        void onStartTrackingTouch(BoxedVertical boxedPoints);

        void onStopTrackingTouch(BoxedVertical boxedPoints);
    }

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private int max = 100;
    private int value;
    private int cornerRadius;
    private OnValuesChangeListener listener;

    public BoxedVertical(Context context) {
        this(context, null);
    }

    public BoxedVertical(Context context, AttributeSet attrs) {
        // This stub hands attrs only to View and reads no attributes of its own, so max stays 100,
        // the value 0 and the corner radius 0 until set in code, unlike the library view, which
        // can take these from layout attributes.
        super(context, attrs);
        this.backgroundPaint.setColor(0x66444444);
        this.progressPaint.setColor(Color.WHITE);
    }

    public void setCornerRadius(int radius) {
        this.cornerRadius = radius;
        invalidate();
    }

    public void setMax(int max) {
        this.max = Math.max(1, max);
        setValue(this.value);
    }

    public void setValue(int value) {
        this.value = Math.max(0, Math.min(this.max, value));
        invalidate();
    }

    public void setOnBoxedPointsChangeListener(OnValuesChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (this.listener != null) {
                    this.listener.onStartTrackingTouch(this);
                }
                track(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                track(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                track(event.getY());
                if (this.listener != null) {
                    this.listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return false;
        }
    }

    /** The value at height y: max at the top, 0 at the bottom. */
    private void track(float y) {
        int height = Math.max(1, getHeight());
        int points = Math.round((1f - Math.max(0f, Math.min(height, y)) / height) * this.max);
        if (points != this.value) {
            setValue(points);
            if (this.listener != null) {
                this.listener.onPointsChanged(this, this.value);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF box = new RectF(0, 0, getWidth(), getHeight());
        this.clip.reset();
        this.clip.addRoundRect(box, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(this.clip);
        canvas.drawRect(box, this.backgroundPaint);
        float top = getHeight() * (1f - this.value / (float) this.max);
        canvas.drawRect(0, top, getWidth(), getHeight(), this.progressPaint);
        canvas.restore();
    }
}
