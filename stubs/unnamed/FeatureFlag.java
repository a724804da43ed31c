package unnamed;

/**
 * Stand-in for the Mobile Ads SDK's flag holder: a key and its default value. No remote flag
 * values are loaded here, so a flag always reads as its default.
 */
public final class FeatureFlag {
    public final String key;
    public final Object defaultValue;

    public FeatureFlag(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static FeatureFlag of(String key, Object defaultValue) {
        return new FeatureFlag(key, defaultValue);
    }

    public Object get() {
        return this.defaultValue;
    }
}
