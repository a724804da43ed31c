/* Stand-in for a library internal that MultiRoleHandler name; only the members they use. */
package unnamed;

public interface CueParser {
    void parse(byte[] bArr, int i, int i2, CueSink cueSink);
}
