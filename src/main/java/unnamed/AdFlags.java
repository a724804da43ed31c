package unnamed;

public abstract class AdFlags {
    /**
     * Feature flag read under this key; false when unset.
     */
    public static final FeatureFlag LIMIT_SCAR_SERVICE_THREAD = FeatureFlag.of("gads:limit_scar_service_thread_ph:enabled", false);
}
