/*
 * Immutable pair of a Class and a Mapper, both set at construction.
 */
package unnamed;

public final class TypeBinding {
    public final Class type;
    public final Mapper converter;

    public TypeBinding(Class type, Mapper converter) {
        this.type = type;
        this.converter = converter;
    }
}
