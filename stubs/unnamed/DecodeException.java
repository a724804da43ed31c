/* Stand-in for a library internal that TaskRunnable name; only the members they use. */
package unnamed;

public class DecodeException extends RuntimeException {
}
