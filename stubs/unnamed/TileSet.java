package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TileSet {
    public static Object cache;

    public TileSet() {
    }

    public TileSet(ArrayList arrayList) {
    }
}
