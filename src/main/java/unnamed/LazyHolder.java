/*
 * Holds a LazyValue that CommonUtils2.createHolder builds from an InitialValueFactory seeded with
 * the given int.
 */
package unnamed;

public final class LazyHolder implements ValueSource {
    public final LazyValue value;

    public LazyHolder(int i) {
        value = CommonUtils2.createHolder(new InitialValueFactory(i));
    }
}
