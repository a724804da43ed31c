/* Stand-in for kotlin.Lazy: a value made on first use. */
package unnamed;

public interface Lazy {
    Object getValue();
}
