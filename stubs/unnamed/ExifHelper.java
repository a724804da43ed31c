/* Stand-in for a library internal that MultiModeTask name; only the members they use. */
package unnamed;

import java.io.File;

public class ExifHelper {
    public ExifHelper(File file) {
    }

    public String getAttribute(String str) {
        return null;
    }

    public void saveAttributes() {
    }

    public void setAttribute(String str, String str2) {
    }
}
