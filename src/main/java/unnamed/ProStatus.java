package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The Pro state the Settings screen shows: Pro is the ad-free purchase. The debug "free" switch
 * exists only in debuggable builds and is only remembered; it opens no gate.
 */
public final class ProStatus {
    private ProStatus() {
    }

    public static boolean isPro(Context context) {
        return CommonUtils.isAdRemovedOrActive(context);
    }

    public static boolean isDebugAvailable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugFree(Context context) {
        return isDebugAvailable(context) && context.getSharedPreferences("debug", 0).getBoolean("free", false);
    }

    public static void setDebugFree(Context context, boolean free) {
        context.getSharedPreferences("debug", 0).edit().putBoolean("free", free).apply();
    }
}
