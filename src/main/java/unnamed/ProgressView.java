/*
 * Draws a thin rounded bar, centred vertically, whose filled part covers the progress fraction of
 * the width. Touches move the fill to the finger. scrubbing is true while the finger is down, and
 * the seek goes to the owner's media controller only on release, scaled by the owner's duration.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.session.MediaController;
import android.view.MotionEvent;
import android.view.View;

import com.talvelor.views.NowBarMediaView;

/**
 * The expanded player's seek bar: a track, the played part in the accent colour, and dragging to
 * seek.
 */
public final class ProgressView extends View {
    public final NowBarMediaView owner;
    public final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint accent = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 0..1. */
    public float progress;
    public boolean scrubbing;

    public ProgressView(NowBarMediaView owner, Context context) {
        super(context);
        this.owner = owner;
        this.track.setColor(0x4DFFFFFF);
        this.accent.setColor(0xFFFFFFFF);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // The bar is 4 dp high with fully rounded ends, since the corner radius is half the
        // height.
        float h = this.owner.dp(4);
        float top = (getHeight() - h) / 2f;
        float w = getWidth();
        canvas.drawRoundRect(0, top, w, top + h, h / 2f, h / 2f, this.track);
        canvas.drawRoundRect(0, top, w * this.progress, top + h, h / 2f, h / 2f, this.accent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A view that is not laid out yet has zero width; returning false avoids dividing by it.
        if (getWidth() == 0) return false;
        // Every touch event moves the fill to the finger, clamped to 0..1. For example, x = 150 on
        // a 300 px view gives 0.5, and dragging past an edge stops at that end.
        this.progress = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.scrubbing = true;
                break;
            case MotionEvent.ACTION_UP: {
                this.scrubbing = false;
                MediaController controller = this.owner.controller;
                // No seek is sent without a controller or a positive duration. With a 200000 ms
                // duration and progress 0.5, the seek goes to 100000 ms.
                if (controller != null && this.owner.duration > 0) {
                    controller.getTransportControls().seekTo((long) (this.progress * this.owner.duration));
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                this.scrubbing = false;
                break;
            default:
        }
        invalidate();
        return true;
    }
}
