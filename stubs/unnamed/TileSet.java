package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TileSet {
    public static HashMap cache;

    public TileSet() {
    }

    public TileSet(ArrayList arrayList) {
    }
}
