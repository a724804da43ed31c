/*
 * Gives every BaseProvider a default value of ValueType.DEFAULT.
 */
package unnamed;

public interface DefaultValueProvider extends BaseProvider {
    default ValueType getDefaultValue() {
        return ValueType.DEFAULT;
    }
}
