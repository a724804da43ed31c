/*
 * Holds a catalog version and its category list as a deserialised response value, with value-based
 * equality, hashing and a readable string form. The constructor takes a presence bitmask, so
 * absent fields get defaults. The companion and the child-serializer table are static hooks for
 * the serialization layer.
 */
package unnamed;

import java.util.List;

public final class CategoriesResponse2 {
    public static final SerializerProvider Companion = new SerializerProvider();
    /**
     * Slot 0, the version int, needs no child serializer; slot 1 lazily builds the list serializer
     * once, in publication mode.
     */
    public static final LazyValue[] CHILD_SERIALIZERS = {null, LazyFactory.create(SynchronizationMode.PUBLICATION, new SerializerSupplier((byte) 26))};
    public final int catalogVersion;
    public final List categories;

    /**
     * Bit 0 of the mask marks catalogVersion present and bit 1 marks categories. For example, mask
     * 2 with list L gives version 0 and categories L, and mask 0 gives version 0 and the shared
     * empty list.
     */
    public CategoriesResponse2(int i, int i2, List list) {
        if ((i & 1) == 0) {
            this.catalogVersion = 0;
        } else {
            this.catalogVersion = i2;
        }
        if ((i & 2) == 0) {
            this.categories = EmptyListValue.INSTANCE;
        } else {
            this.categories = list;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoriesResponse2)) {
            return false;
        }
        CategoriesResponse2 response = (CategoriesResponse2) other;
        if (this.catalogVersion != response.catalogVersion) {
            return false;
        }
        return Equality.areEqual(this.categories, response.categories);
    }

    @Override
    public final int hashCode() {
        // Combines 31 times the version hash with the list hash, which matches equals because both
        // compare exactly these two fields.
        return this.categories.hashCode() + (Integer.hashCode(this.catalogVersion) * 31);
    }

    @Override
    public final String toString() {
        return "CategoriesResponse(catalogVersion=" + this.catalogVersion + ", categories=" + this.categories + ")";
    }
}
