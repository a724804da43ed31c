/*
 * Declares feature flags as shared constants, each built by FeatureFlag.of from a colon-separated
 * key and a default value. The switches default to false, while the background launch pool limit,
 * the pool size and the signal-init retry count take numeric defaults of 0, 1 and 0, so code
 * reading those three must treat them as numbers.
 */
package unnamed;

public abstract class AdFlags {
    public static final FeatureFlag LIMIT_SCAR_SERVICE_THREAD = FeatureFlag.of("gads:limit_scar_service_thread_ph:enabled", false);
    /** Flags the merged ad classes read; each reads as its default (see FeatureFlag). */
    public static final FeatureFlag REPORT_ENGINE_FAILURE = FeatureFlag.of("gads:js_engine_report_failure:enabled", false);
    public static final FeatureFlag shieldEnabled = FeatureFlag.of("gads:ad_shield:enabled", false);
    public static final FeatureFlag loadOnBackground = FeatureFlag.of("gads:load_on_background:enabled", false);
    public static final FeatureFlag webViewSignalInit = FeatureFlag.of("gads:webview_signal_init:enabled", false);
    public static final FeatureFlag LAUNCH_ENABLED = FeatureFlag.of("gads:background_launch:enabled", false);
    public static final FeatureFlag CUSTOM_POOL_ENABLED = FeatureFlag.of("gads:background_launch:custom_pool", false);
    public static final FeatureFlag POOL_LIMIT = FeatureFlag.of("gads:background_launch:pool_limit", 0);
    public static final FeatureFlag POOL_SIZE = FeatureFlag.of("gads:background_launch:pool_size", 1);
    public static final FeatureFlag webViewSignalInitRetries = FeatureFlag.of("gads:webview_signal_init:retries", 0);
}
