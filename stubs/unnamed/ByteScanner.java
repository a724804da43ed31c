/* Stand-in for a library internal that MultiRoleHandler, SampleTableIterator name; only the members they use. */
package unnamed;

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
