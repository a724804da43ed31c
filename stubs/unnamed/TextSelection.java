/* Stand-in for a library internal that CommonUtils name; only the members they use. */
package unnamed;

public class TextSelection {
    public static int end(long j) {
        return 0;
    }

    public static int start(long j) {
        return 0;
    }
}
