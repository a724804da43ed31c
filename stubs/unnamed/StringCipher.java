/* Stand-in for a library internal that TaskRunnable name; only the members they use. */
package unnamed;

public class StringCipher {
    public static byte[] decode(String str, String str2) {
        return null;
    }

    public static byte[] decode(String str, byte[] bArr) {
        return null;
    }
}
