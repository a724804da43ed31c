/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public class FileStore {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public SessionFiles sessionFiles;

    public void writeCustomKeys(String str, Map map, boolean z) {
    }

    public void writeInternalKeys(String str, List list) {
    }
}
