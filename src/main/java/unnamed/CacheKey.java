/*
 * Value key made of an int kind, two version ints and a byte array. Equality and hashing compare
 * the array's contents, so two distinct arrays holding the same bytes match. The array is stored
 * as given, so changing its contents after the key is placed in a hash map changes its hash.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {
    public final int kind;
    public final byte[] key;
    public final int majorVersion;
    public final int minorVersion;

    public CacheKey(int kind, int majorVersion, int minorVersion, byte[] bArr) {
        this.kind = kind;
        this.key = bArr;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        if (this.kind == cacheKey.kind && this.majorVersion == cacheKey.majorVersion && this.minorVersion == cacheKey.minorVersion && Arrays.equals(this.key, cacheKey.key)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Standard 31-multiplier combination in the order kind, key, major, minor; it must stay
        // consistent with equals.
        return (((((this.kind * 31) + Arrays.hashCode(this.key)) * 31) + this.majorVersion) * 31) + this.minorVersion;
    }
}
