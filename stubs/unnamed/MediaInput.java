package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class MediaInput {
    public void readFully(byte[] bArr, int i, int i2, boolean z) {
    }
}
