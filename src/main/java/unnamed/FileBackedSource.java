/*
 * A DataSource whose reported size is the current length of its file.
 */
package unnamed;

import java.io.File;

public final class FileBackedSource extends DataSource {
    public File file;

    // ===== Functions =====

    @Override
    public long getSize() {
        return file.length();
    }
}
