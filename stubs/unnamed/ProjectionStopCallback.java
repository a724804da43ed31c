/* Stand-in for a library internal that TaskRunnable name; only the members they use. */
package unnamed;

import android.media.projection.MediaProjection;
import com.talvelor.activites.ScreenshotCaptureActivity;

public class ProjectionStopCallback extends MediaProjection.Callback {
    public ScreenshotCaptureActivity activity;
}
