package unnamed;

import android.graphics.Canvas;
import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.views.ListBounce;

/**
 * Instead of the glow, a pull past the top or bottom of the list moves the rows (ListBounce), and
 * the release springs them back.
 */
public final class BounceEdgeEffect extends EdgeEffect {
    public final ListBounce bounce;
    public final RecyclerView view;
    public final boolean top;

    public BounceEdgeEffect(ListBounce bounce, RecyclerView view, boolean top) {
        super(view.getContext());
        this.bounce = bounce;
        this.view = view;
        this.top = top;
    }

    @Override
    public final void onPull(float deltaDistance) {
        onPull(deltaDistance, 0.5f);
    }

    @Override
    public final void onPull(float deltaDistance, float displacement) {
        ListBounce bounce = this.bounce;
        if (bounce.animator != null) bounce.animator.cancel();
        bounce.animator = null;
        // A third of the finger travel, downwards for the top edge.
        float delta = deltaDistance * this.view.getHeight() / 3f;
        bounce.lastDelta = this.top ? delta : -delta;
        bounce.offset += bounce.lastDelta;
        bounce.updateChildren();
    }

    @Override
    public final void onRelease() {
        if (this.bounce.offset != 0f) this.bounce.startBounce();
    }

    @Override
    public final void onAbsorb(int velocity) {
        this.bounce.releaseVelocity = this.top ? velocity : -velocity;
        this.bounce.startBounce();
    }

    @Override
    public final boolean draw(Canvas canvas) {
        return false;
    }

    @Override
    public final boolean isFinished() {
        return this.bounce.animator == null;
    }
}
