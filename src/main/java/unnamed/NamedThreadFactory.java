/*
 * Thread factory whose kind byte, fixed at construction, selects the name given to each new
 * thread.
 */
package unnamed;

import android.net.Uri;

import com.talvelor.activites.ThemePreviewActivity;
import com.talvelor.services.MAccessibilityService;
import com.talvelor.views.LockScreenView;
import com.talvelor.views.WaveformBarsView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
	public final byte kind;

	public NamedThreadFactory(byte kind) {
		this.kind = kind;
	}
	@Override
	public Thread newThread(Runnable r) {
		Thread thread = null;
		// Kinds 0, 1 and 2 get plain threads named for their use; any other value falls to the
		// default branch, which names the thread waveform-bars and marks it daemon so it does not
		// keep the JVM alive.
		switch (kind) {
			case 0: {
				ExecutorService imageExecutor = LockScreenView.executor;
				thread = new Thread(r, "notification-images");
				break;
			}
			case 1: {
				Uri statusUri = MAccessibilityService.accessibilityServicesUri;
				thread = new Thread(r, "status-reads");
				break;
			}
			case 2: {
				ExecutorService blurExecutor = ThemePreviewActivity.singleThreadExecutor;
				thread = new Thread(r, "preview-blur");
				break;
			}
			default: {
				ExecutorService barsExecutor = WaveformBarsView.SAMPLER_EXECUTOR;
				Thread t = new Thread(r, "waveform-bars");
				t.setDaemon(true);
				thread = t;
			}
		}
		return thread;
	}
}
