/* Stand-in for a library internal that EventForwarder name; only the members they use. */
package unnamed;

import java.util.ArrayList;

public class SourceEntry {
    public ArrayList activeItems;
    public Object index;
    public Object uid;
}
