package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class wb1 {
    public int read(byte[] bArr, int i, int i2) {
        return 0;
    }
}
