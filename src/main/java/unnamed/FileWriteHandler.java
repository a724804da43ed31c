/*
 * Contract for writing an object to a file under the given load options, reporting a boolean
 * outcome.
 */
package unnamed;

import java.io.File;

public interface FileWriteHandler {

	boolean write(Object obj, File file, LoadOptions settings);
}
