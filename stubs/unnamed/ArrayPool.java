/* Stand-in for Glide's ArrayPool (LruArrayPool): hands out byte buffers of at least the asked size
 * and takes them back for reuse. */
package unnamed;

import java.util.ArrayList;

public final class ArrayPool {
    private final ArrayList<byte[]> free = new ArrayList<>();

    public synchronized Object get(int size, Class<?> type) {
        for (int i = 0; i < this.free.size(); i++) {
            if (this.free.get(i).length >= size) return this.free.remove(i);
        }
        return new byte[size];
    }

    public synchronized void put(Object array) {
        if (array instanceof byte[] && this.free.size() < 8) this.free.add((byte[]) array);
    }
}
