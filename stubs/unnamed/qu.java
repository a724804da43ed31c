/* Stand-in for the Compose geometry error helper (obfuscated qu): a failed check throws with its message. */
package unnamed;

public class qu {
    public static void d(String message) {
        throw new IllegalStateException(message);
    }
}
