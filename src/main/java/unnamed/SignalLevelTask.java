package unnamed;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.talvelor.services.MAccessibilityService;
import com.silky.studio.os13.lock.R;

/**
 * Shows a signal level in the top bar on the main thread: kind 0 the Wi-Fi level (-1 hides the
 * icon), kind 1 the mobile bars 0..4. The icon animations hold one frame per level.
 */
public final class SignalLevelTask implements Runnable {
    public final MAccessibilityService service;
    public final int level;
    public final byte kind;

    public SignalLevelTask(MAccessibilityService service, int level, byte kind) {
        this.service = service;
        this.level = level;
        this.kind = kind;
    }

    @Override
    public final void run() {
        int[] ids = this.kind == 0 ? new int[]{R.id.top_wifi_iv, R.id.top_wifi_iv_2} : new int[]{R.id.top_data_iv, R.id.top_data_iv_2};
        for (int id : ids) {
            for (View v : this.service.findTopbarViews(id)) {
                if (this.kind == 0) v.setVisibility(this.level < 0 ? View.GONE : View.VISIBLE);
                if (v instanceof LottieAnimationView && this.level >= 0) {
                    MAccessibilityService.setLottieMarker((LottieAnimationView) v, this.level);
                }
            }
        }
    }
}
