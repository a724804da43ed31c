package unnamed;

import java.nio.MappedByteBuffer;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class MetadataReader {
    public static Object read(MappedByteBuffer mappedByteBuffer) {
        return null;
    }
}
