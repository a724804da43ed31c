/* Stand-in for androidx.cursoradapter's CursorAdapter state: the cursor (p), whether its data is
 * valid (n) and whether it requeries itself on content changes (o). */
package unnamed;

import android.database.Cursor;

public class tn0 {
    public boolean n;
    public boolean o;
    public Cursor p;
}
