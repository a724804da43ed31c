/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import java.io.File;

public class SessionFiles {
    public File getSessionFile(String str, String str2) {
        return null;
    }
}
