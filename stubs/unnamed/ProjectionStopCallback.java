package unnamed;

import android.media.projection.MediaProjection;
import com.talvelor.activites.ScreenshotCaptureActivity;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ProjectionStopCallback extends MediaProjection.Callback implements Callback {
    public ScreenshotCaptureActivity activity;
}
