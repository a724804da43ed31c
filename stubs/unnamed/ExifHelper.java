package unnamed;

import java.io.File;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ExifHelper {
    public ExifHelper() {
    }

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
