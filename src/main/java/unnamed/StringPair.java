/*
 * Immutable string pair whose key must not be null, while value may be.
 */
package unnamed;

public final class StringPair {
    public final String key;
    public final String value;

    public StringPair(String key, String value) {
        key.getClass();
        this.key = key;
        this.value = value;
    }
}
