/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

public class MediaInput {
    public void readFully(byte[] bArr, int i, int i2, boolean z) {
    }
}
