package unnamed;

import android.view.View;

import com.talvelor.views.NowBarMediaView;

/**
 * Work of the expanded media player: kind 1 moves the progress on (every 500 ms while playing),
 * kind 0 finishes hiding it and tells the host.
 */
public final class UpdateRunnable implements Runnable {
    public final NowBarMediaView view;
    public final byte kind;

    public UpdateRunnable(NowBarMediaView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        NowBarMediaView view = this.view;
        if (this.kind == 1) {
            view.updateProgress();
            return;
        }
        view.setVisibility(View.GONE);
        view.scrimView.setAlpha(1f);
        view.contentLayout.setAlpha(1f);
        view.contentLayout.setTranslationY(0f);
        view.contentLayout.setScaleX(1f);
        view.contentLayout.setScaleY(1f);
        if (view.host != null) view.host.onHostClosed();
    }
}
