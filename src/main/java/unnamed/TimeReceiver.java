package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvelor.depth.DepthWallpaperView;

/** Minute ticks, clock and zone changes and screen-on redraw the depth clock. */
public final class TimeReceiver extends BroadcastReceiver {
    public final DepthWallpaperView view;
    public final byte kind;

    public TimeReceiver(DepthWallpaperView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.view.invalidate();
    }
}
