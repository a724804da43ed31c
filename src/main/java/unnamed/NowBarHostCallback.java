package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talvelor.entity.Notification;
import com.talvelor.views.LockScreenView;
import com.talvelor.views.NowBarHostAdapter;
import com.talvelor.views.NowBarMediaView;
import com.talvelor.views.NowBarView;

/**
 * A tap on the Now Bar's media card opens the expanded player over the lock screen. It is made on
 * first use; the views it covers fade out and come back when it closes (NowBarHostAdapter).
 */
public final class NowBarHostCallback implements NowBarView.Host {
    public final LockScreenView lockScreenView;
    public final byte kind;

    public NowBarHostCallback(LockScreenView lockScreenView, byte kind) {
        this.lockScreenView = lockScreenView;
        this.kind = kind;
    }

    @Override
    public final void onNotification(Notification entry) {
        LockScreenView lockScreenView = this.lockScreenView;
        NowBarMediaView mediaView = lockScreenView.mediaView;
        if (mediaView == null) {
            if (!(lockScreenView.rootView instanceof ViewGroup)) return;
            mediaView = new NowBarMediaView(lockScreenView.rootView.getContext());
            mediaView.setHost(new NowBarHostAdapter(lockScreenView));
            ((ViewGroup) lockScreenView.rootView).addView(mediaView, new ViewGroup.LayoutParams(-1, -1));
            lockScreenView.mediaView = mediaView;
        }
        View[] covered = {lockScreenView.nowBar, lockScreenView.rootView.findViewById(com.silky.studio.os13.lock.R.id.more2),
                lockScreenView.rootView.findViewById(com.silky.studio.os13.lock.R.id.fl_shortcut_right_legacy), lockScreenView.legacyNowBar};
        for (View view : covered) {
            if (view != null) view.animate().alpha(0f).setDuration(200L).start();
        }
        // progressRunning is the player's shown flag; hide() clears it.
        mediaView.progressRunning = true;
        mediaView.setVisibility(View.VISIBLE);
        mediaView.bringToFront();
        mediaView.bind(entry);
    }
}
