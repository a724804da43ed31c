/*
 * Builds SQL_TYPE_FACTORIES once at class load: when java.sql.Date can be loaded it holds the
 * date, time and timestamp adapter factories in that order, otherwise it is empty.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Type adapters for classes in java.sql. */
public abstract class SqlTypeAdapters {

    public static List SQL_TYPE_FACTORIES;

    static {
        List sqlTypeFactories;

        boolean useSqlTimestampAdapter;
        try {
            // A ClassNotFoundException here selects the empty list.
            Class.forName("java.sql.Date");
            useSqlTimestampAdapter = true;
        } catch (ClassNotFoundException exception) {
            useSqlTimestampAdapter = false;
        }

        if (useSqlTimestampAdapter) {
            new DateKind(Date.class, (byte) 0);
            new DateKind(Timestamp.class, (byte) 1);
            sqlTypeFactories =
                    Collections.unmodifiableList(Arrays.asList(new AdapterFactory[]{SqlDateAdapters.FACTORY, SqlTimeAdapters.FACTORY, SqlTimestampAdapters.FACTORY}));
        } else {
            sqlTypeFactories = Collections.emptyList();
        }

        // Both outcomes are lists that cannot be modified.
        SQL_TYPE_FACTORIES  = sqlTypeFactories;
    }

}
