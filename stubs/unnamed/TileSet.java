/* Stand-in for a library internal that ComposeColorConverter name; only the members they use. */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class TileSet {
    public static HashMap cache;

    public TileSet(ArrayList arrayList) {
    }
}
