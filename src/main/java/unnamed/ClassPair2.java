/*
 * Immutable holder that ties a source class and a target class to the TypeConverter kept with
 * them.
 */
package unnamed;

public final class ClassPair2 {
    public final Class sourceType;
    public final Class targetType;
    public final TypeConverter converter;

    public ClassPair2(Class cls, Class cls2, TypeConverter typeConverter) {
        this.sourceType = cls;
        this.targetType = cls2;
        this.converter = typeConverter;
    }
}
