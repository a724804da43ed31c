package unnamed;

/**
 * Whether LauncherApp should report API 33 to the code (it rewrites Build.VERSION.SDK_INT). The
 * rewrite is asked for with the system property "debug.lockapp.sdk33" set to "true"; by default
 * the real level stays.
 */
public final class SdkOverride {
    public static boolean applied;

    public static boolean shouldOverride() {
        return "true".equals(System.getProperty("debug.lockapp.sdk33"));
    }
}
