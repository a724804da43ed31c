/* Stand-in for Kotlin's require: a failed requirement throws with its message. */
package unnamed;

public class Requirement {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
