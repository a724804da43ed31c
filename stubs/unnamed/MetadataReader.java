/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

import java.nio.MappedByteBuffer;

public class MetadataReader {
    public static Object read(MappedByteBuffer mappedByteBuffer) {
        return null;
    }
}
