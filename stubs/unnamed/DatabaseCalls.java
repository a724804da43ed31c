package unnamed;

import android.database.sqlite.SQLiteDatabase;
import androidx.work.impl.WorkDatabase;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class DatabaseCalls {
    public static Object run(Object obj, boolean z, boolean z2, QueryBlock queryBlock) {
        return null;
    }
}
