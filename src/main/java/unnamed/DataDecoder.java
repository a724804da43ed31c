/*
 * Lets a caller check a source with canHandle before decode builds a resource of the given size.
 */
package unnamed;

import java.io.IOException;

public interface DataDecoder {

    boolean canHandle(Object source, LoadOptions options);

    DecodedResource decode(Object source, int width, int height, LoadOptions options) throws IOException;
}
