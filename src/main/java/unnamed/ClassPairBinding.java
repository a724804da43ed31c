/*
 * Immutable holder that pairs a source class and a target class with the ValueConverter given for
 * that pair.
 */
package unnamed;

public final class ClassPairBinding {
    public final ValueConverter converter;
    public final Class sourceClass;
    public final Class targetClass;

    public ClassPairBinding(final Class sourceClass, final Class targetClass, final ValueConverter converter) {
        this.converter = converter;
        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
    }
}
