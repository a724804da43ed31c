/* The app's own MediaProjection stop callback of ScreenshotCaptureActivity, as TaskRunnable kind 0
 * reads it. Nothing in the build constructs kind 0 or starts that screen, so nothing reaches it. */
package unnamed;

import android.media.projection.MediaProjection;
import com.talvelor.activites.ScreenshotCaptureActivity;

public class ProjectionStopCallback extends MediaProjection.Callback {
    public ScreenshotCaptureActivity activity;
}
