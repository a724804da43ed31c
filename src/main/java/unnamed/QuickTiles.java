/*
 * Holds a fixed list of nine quick-setting tiles, each with a key, a label and an action string,
 * and finds a tile by its key.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class QuickTiles {

    /**
     * Order matters here, because findTile falls back to the first entry in this list.
     */
    public static final List TILES = Lists.of(
        new Tile[]{
            new Tile("wifi", "Wi-Fi", "open_wifi_settings"),
            new Tile("bluetooth", "Bluetooth", "open_bluetooth_settings"),
            new Tile("flashlight", "Torch", "toggle_flashlight"),
            new Tile("airplane", "Airplane", "open_airplane_settings"),
            new Tile("rotation", "Rotation", "open_rotation_settings"),
            new Tile("dnd", "Do Not Disturb", "open_dnd_settings"),
            new Tile("location", "Location", "open_location_settings"),
            new Tile("data", "Mobile Data", "open_data_settings"),
            new Tile("settings", "Settings", "open_settings")
        }
    );


    // Falls back to the first tile when no tile has the given key
    public static Tile findTile(String key) {
        List tiles = TILES;
        Iterator iterator = tiles.iterator();
        Object found;

        // Scans in list order and stops at the first tile whose key equals the argument; when the
        // iterator runs out, found is set to null so the fallback below applies.
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!((Tile) found).key.equals(key));

        Tile tile = (Tile) found;

        if (tile == null) {
            return (Tile) CollectionUtils.first(tiles);
        }
        
        return tile;
    }

}
