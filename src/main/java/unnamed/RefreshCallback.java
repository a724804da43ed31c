package unnamed;

import android.view.View;

import com.talvelor.views.NowBarView;
import com.talvelor.views.WaveformBarsView;

import java.util.ArrayList;

/**
 * Small callbacks picked by kind: 1 runs a worker task and logs its failure, 6 redraws a Now Bar
 * when fresh weather arrived, 19 forgets the scatter followers after the snap-back, 22 polls the
 * audio level of the wave bars again.
 */
public final class RefreshCallback implements Runnable {
    public final Object target;
    public final byte kind;

    public RefreshCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Called by the weather fetch on its worker thread. */
    public final void onRefreshed() {
        if (this.target instanceof View) {
            ((View) this.target).post(this);
        } else {
            run();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                try {
                    ((Runnable) this.target).run();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return;
            case 6: {
                NowBarView nowBarView = (NowBarView) this.target;
                nowBarView.weatherCard.updateWeather();
                nowBarView.refreshCards();
                return;
            }
            case 19:
                ((ArrayList) this.target).clear();
                return;
            default:
                ((WaveformBarsView) this.target).sampleAudioLevel();
        }
    }
}
