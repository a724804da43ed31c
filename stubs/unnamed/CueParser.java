package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public interface CueParser {
    void parse(byte[] bArr, int i, int i2, CueSink cueSink);
}
