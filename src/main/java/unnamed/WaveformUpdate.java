package unnamed;

import com.talvelor.views.WaveformBarsView;

/**
 * Hands the background check "is music playing" to the waveform bars on their thread; the kind
 * records which check posted it.
 */
public final class WaveformUpdate implements Runnable {
    public final byte kind;
    public final WaveformBarsView view;
    public final boolean playing;

    public WaveformUpdate(byte kind, WaveformBarsView view, boolean playing) {
        this.kind = kind;
        this.view = view;
        this.playing = playing;
    }

    @Override
    public void run() {
        this.view.onPlayingChanged(this.playing);
    }
}
