/* Stand-in for a library internal that MultiRoleHandler, TaggedWrapper name; only the members they use. */
package unnamed;

public interface ByteReader {
    int read(int i, byte[] bArr);

    int readUInt16();

    short readUInt8();

    long skip(long j);
}
