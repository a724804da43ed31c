/*
 * Immutable pair of two Class objects compared by value: equals needs both classes to be equal,
 * hashCode combines them through Objects.hash, and toString names both by their simple names.
 */
package unnamed;

import java.util.Objects;

public final class ClassPair {
    public final Class boxedClass;
    public final Class primitiveClass;

    public ClassPair(Class cls, Class cls2) {
        this.boxedClass = cls;
        this.primitiveClass = cls2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ClassPair) {
            ClassPair classPair = (ClassPair) obj;
            if (classPair.boxedClass.equals(this.boxedClass) && classPair.primitiveClass.equals(this.primitiveClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.boxedClass, this.primitiveClass);
    }

    @Override
    public final String toString() {
        // Example: Integer and int give "Integer with primitive type: int"; the middle text is 22
        // characters, so the capacity 7 + 22 + 3 = 32 fits the result exactly.
        String simpleName = this.boxedClass.getSimpleName();
        String simpleName2 = this.primitiveClass.getSimpleName();
        int length = simpleName.length();
        int length2 = simpleName2.length();
        StringBuilder sb = new StringBuilder(length + 22 + length2);
        sb.append(simpleName);
        sb.append(" with primitive type: ");
        sb.append(simpleName2);
        return sb.toString();
    }
}
