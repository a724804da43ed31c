package unnamed;

import android.os.Build;

/**
 * Whether LauncherApp should report API 33 to the code (it rewrites Build.VERSION.SDK_INT, once
 * per process: applied). Only a device above API 33 is rewritten; on 33 and below the real level
 * stays, as reporting a higher level than the device has would call APIs it lacks.
 */
public final class SdkOverride {
    public static boolean applied;

    public static boolean shouldOverride() {
        return Build.VERSION.SDK_INT > 33;
    }
}
