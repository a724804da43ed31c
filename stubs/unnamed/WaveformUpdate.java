package unnamed;

import com.talvelor.views.WaveformBarsView;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class WaveformUpdate implements Runnable {
    public WaveformUpdate() {
    }

    public WaveformUpdate(byte b, WaveformBarsView waveformBarsView, boolean z) {
    }
}
