/* Stand-in for a library internal that TaskRunner name; only the members they use. */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import androidx.work.impl.WorkDatabase;

public class DatabaseCalls {
    public static Object run(Object obj, boolean z, boolean z2, QueryBlock queryBlock) {
        return null;
    }
}
