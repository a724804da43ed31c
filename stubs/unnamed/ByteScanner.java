package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ByteScanner {
    public byte[] data;
    public int position;

    public int bytesLeft() {
        return 0;
    }

    public int readInt() {
        return 0;
    }

    public void reset(int i, byte[] bArr) {
    }

    public void setPosition(int i) {
    }

    public void skipBytes(int i) {
    }
}
