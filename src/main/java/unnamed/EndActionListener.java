package unnamed;

import android.view.View;

import com.talvelor.views.NowBarView;

/**
 * After a Now Bar card slid out of the front, it goes back into the stack at its new place.
 */
public final class EndActionListener implements Runnable {
    public final NowBarView nowBarView;
    public final View card;
    public final byte kind;

    public EndActionListener(NowBarView nowBarView, View card, byte kind) {
        this.nowBarView = nowBarView;
        this.card = card;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.nowBarView.layoutStack(true);
    }
}
