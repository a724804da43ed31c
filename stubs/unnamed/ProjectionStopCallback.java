package unnamed;

import com.talvelor.activites.ScreenshotCaptureActivity;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ProjectionStopCallback {
    public ScreenshotCaptureActivity activity;
}
