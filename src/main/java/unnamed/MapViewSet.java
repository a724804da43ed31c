/*
 * Live Set view over a LinkedNodeMap: kind 0 is the entry set, and any other kind is the key set.
 * Reads and removals go straight to the map, so changes show up in the map and in every other view
 * of it. clear and size behave the same for both kinds.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapViewSet extends AbstractSet {
    public final LinkedNodeMap map;
    public final byte kind;

    public MapViewSet(LinkedNodeMap map, byte kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                map.clear();
                return;
            default:
                map.clear();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        // Kind 0 matches only Map.Entry objects whose key is present and whose value equals the
        // stored one.
        switch (kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object k = entry.getKey();
                    MapNode node = null;
                    MapNode target = null;
                    // A null key is never looked up, so an entry with a null key is always
                    // reported as absent.
                    if (k != null) {
                        try {
                            target = this.map.findNode(k, false);
                        } catch (ClassCastException e) {
                            target = null;
                        }
                    }
                    // Objects.equals treats two null values as equal. For example, the entry (k,
                    // null) matches a node for k that holds null.
                    if (target != null && Objects.equals(target.value, entry.getValue())) {
                        node = target;
                    }
                    if (node != null) {
                        return true;
                    }
                }
                return false;
            default:
                // Key-set kind: membership is plain key presence in the map.
                return map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                // Each iterator gets the same kind byte, so it yields entries for kind 0 and keys
                // otherwise.
                return new MapViewIterator(map, (byte) 0);
            default:
                return new MapViewIterator(map, (byte) 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object k = entry.getKey();
                    MapNode node = null;
                    MapNode target = null;
                    if (k != null) {
                        try {
                            target = this.map.findNode(k, false);
                        } catch (ClassCastException e) {
                            target = null;
                        }
                    }
                    // The entry is removed only when both key and value match. A matching key with
                    // a different value leaves the map unchanged and returns false.
                    if (target != null && Objects.equals(target.value, entry.getValue())) {
                        node = target;
                    }
                    if (node != null) {
                        this.map.removeNode(node, true);
                        return true;
                    }
                }
                return false;
            default:
                // Key-set removal uses the same null-key and ClassCastException rules as the
                // lookup above.
                MapNode entry = null;
                if (obj != null) {
                    try {
                        entry = this.map.findNode(obj, false);
                    } catch (ClassCastException e) {
                        entry = null;
                    }
                }
                if (entry != null) {
                    map.removeNode(entry, true);
                }
                // Returns true only when a node was found and removed.
                return entry != null;
        }
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0:
                return map.size;
            default:
                return map.size;
        }
    }
}
