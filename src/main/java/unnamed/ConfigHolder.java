package unnamed;

/**
 * The name lists are shared by all instances. The value fields stay null until assigned.
 */
public final class ConfigHolder {
    public static final ImmutableNameList OUTER_NAMES = ImmutableNameList.of("ef");
    public static final ImmutableNameList INNER_NAMES = ImmutableNameList.of("nm", "v");
    public AnimatableValueWrapper wrappedValue;
    public AnimatableValue firstValue;
    public AnimatableValue secondValue;
    public AnimatableValue thirdValue;
    public AnimatableValue fourthValue;
    /** The ad request's bundle wrapper, when the ads config loader hands this holder on. */
    public BundleHelper config;

    public ConfigHolder() {
    }

    public ConfigHolder(BundleHelper config) {
        this.config = config;
    }
}
