/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class Pings {
    public static void flush(SQLiteDatabase sQLiteDatabase, Ping ping) {
    }
}
