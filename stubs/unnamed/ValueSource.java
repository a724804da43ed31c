/* Stand-in for a library internal that LazyHolder, ProvidedValueEntry name; only the members they use. */
package unnamed;

public class ValueSource {
    public Object get() {
        return null;
    }
}
