/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import androidx.work.impl.WorkDatabase;
import java.util.List;

public class WorkCleanup {
    public static void cleanup(JsonCodec jsonCodec, WorkDatabase workDatabase, List<RefreshTarget> list) {
    }
}
