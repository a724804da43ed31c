/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

public class wb1 {
    public int read(byte[] bArr, int i, int i2) {
        return 0;
    }
}
