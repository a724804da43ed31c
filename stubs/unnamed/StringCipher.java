package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class StringCipher {
    public static byte[] decode(String str, String str2) {
        return null;
    }

    public static byte[] decode(String str, byte[] bArr) {
        return null;
    }
}
