package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public interface ByteReader {
    int read(int i, byte[] bArr);

    int readUInt16();

    short readUInt8();

    long skip(long j);
}
