package unnamed;

import android.view.View;

import com.talvelor.views.NowBarView;

/**
 * Keeps a Now Bar lined up with its anchor whenever the anchor is laid out again.
 */
public final class AnchorLayoutListener implements View.OnLayoutChangeListener {
    public final NowBarView nowBarView;
    public final byte kind;

    public AnchorLayoutListener(NowBarView nowBarView, byte kind) {
        this.nowBarView = nowBarView;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.nowBarView.alignWithAnchor();
    }
}
