package unnamed;

import android.view.View;

import com.talvelor.views.NowBarMediaView;

/**
 * Taps in the expanded player: kind 0 the scrim closes it, kind 1 the artwork opens the player's
 * app, kind 2 the output button opens the output switcher (both through the host).
 */
public final class NowBarClickListener implements View.OnClickListener {
    public final NowBarMediaView view;
    public final byte kind;

    public NowBarClickListener(NowBarMediaView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        NowBarMediaView view = this.view;
        if (this.kind == 0) {
            view.hide(true);
            return;
        }
        if (view.host == null || view.notification == null) return;
        if (this.kind == 1) {
            view.host.openPlayerApp(view.notification);
        } else {
            view.host.openOutputSwitcher(view.notification);
        }
    }
}
