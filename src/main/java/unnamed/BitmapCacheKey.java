/*
 * Key for a bitmap pool, made of a byte size and a Bitmap.Config. Both fields are mutable so that
 * a key object can be refilled and reused. release() hands the key back to the pool it was created
 * with.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapCacheKey implements Poolable {
    public int size;
    public final BitmapPool pool;
    public Bitmap.Config config;

    public BitmapCacheKey(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public final void release() {
        // The key goes back to the pool that created it rather than being dropped.
        this.pool.put(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BitmapCacheKey)) {
            return false;
        }
        BitmapCacheKey key = (BitmapCacheKey) o;
        // Two keys match when their sizes are equal and ModifierResolver.equal accepts their
        // configs.
        return size == key.size && ModifierResolver.equal(config, key.config);
    }

    @Override
    public final int hashCode() {
        // A null config adds 0. For example, size 4 with no config hashes to 124.
        int hash = size * 31;
        Bitmap.Config config = this.config;
        return hash + (config != null ? config.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return BitmapDescriber.describe(size, config);
    }
}
