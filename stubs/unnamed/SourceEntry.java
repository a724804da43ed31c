package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SourceEntry {
    public ArrayList activeItems;
    public Object index;
    public Object uid;
}
