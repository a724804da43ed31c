/* Stand-in for a library internal that CommonUtils, ComposeColorConverter name; only the members they use. */
package unnamed;

public class ByteKey {
    public ByteKey(byte b) {
    }
}
