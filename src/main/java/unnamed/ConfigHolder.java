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
}
