/*
 * An immutable value holding stream header fields: bitrate, genre, name, url, a public flag and a
 * metadata interval. `a` copies name and genre into a builder, and the class provides
 * field-by-field equality, hashing and a readable `toString`.
 */
package unnamed;

import java.util.Objects;

public final class IcyHeaders implements r66 {
    public final String genre;
    public final String name;
    public final String url;

    public final boolean isPublic;
    public final int bitrate;
    public final int metadataInterval;

    public IcyHeaders(int bitrate, int metadataInterval, String genre, String name, String url, boolean isPublic) {
        // `metadataInterval` must be -1 or positive, so 0 or any other negative fails `gs1.E`.
        gs1.E(metadataInterval == -1 || metadataInterval > 0);
        this.bitrate = bitrate;
        this.genre = genre;
        this.name = name;
        this.url = url;
        this.isPublic = isPublic;
        this.metadataInterval = metadataInterval;
    }

    @Override
    public final void a(f56 builder) {
        String name = this.name;
        if (name != null) {
            builder.y = name;
        }
        String genre = this.genre;
        if (genre != null) {
            builder.x = genre;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class<?> cls = obj.getClass();
        // This checks for an exact class match, so even a subclass instance with equal fields
        // compares unequal.
        if (IcyHeaders.class != cls) {
            return false;
        }
        IcyHeaders icyHeaders = (IcyHeaders) obj;
        return this.bitrate == icyHeaders.bitrate && Objects.equals(this.genre, icyHeaders.genre) && Objects.equals(this.name, icyHeaders.name) && Objects.equals(this.url, icyHeaders.url) && this.isPublic == icyHeaders.isPublic && this.metadataInterval == icyHeaders.metadataInterval;
    }

    public final int hashCode() {
        String genre = this.genre;
        int genreHash = genre != null ? genre.hashCode() : 0;
        String name = this.name;
        int nameHash = name != null ? name.hashCode() : 0;
        String url = this.url;
        // 527 is 17*31, and each field is folded in with 31 in the same order `equals` checks
        // them. Null strings add 0, and `isPublic` adds 1 or 0.
        return ((((((this.bitrate + 527) * 31 + genreHash) * 31 + nameHash) * 31 + (url != null ? url.hashCode() : 0)) * 31 + (this.isPublic ? 1 : 0)) * 31) + this.metadataInterval;
    }

    public final String toString() {
        String name = this.name;
        int length = String.valueOf(name).length();
        String genre = this.genre;
        int length2 = String.valueOf(genre).length();
        int bitrate = this.bitrate;
        int length3 = String.valueOf(bitrate).length();
        int metadataInterval = this.metadataInterval;
        // The fixed lengths 28, 11 and 19 are the literal texts (18+10, 11 and 19 characters). A
        // null name or genre counts as the 4 characters of "null".
        StringBuilder sb = new StringBuilder(length + 28 + length2 + 11 + length3 + 19 + String.valueOf(metadataInterval).length());
        MathUtil.appendAll(sb, "IcyHeaders: name=\"", name, "\", genre=\"", genre);
        return StringUtils.appendIntsAndBuild(bitrate, metadataInterval, "\", bitrate=", ", metadataInterval=", sb);
    }
}
