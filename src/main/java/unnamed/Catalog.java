/*
 * Holds one catalogue snapshot in final fields: a version, six lists (widgets, types, presets,
 * preset categories, categories and themes) and a sync time. One constructor takes deserialized
 * values with a presence bitmask, one takes every value directly, and one applies a default mask.
 * copy and mergeWidgets return new instances and leave this one unchanged. Lookups scan a list for
 * the first matching id, and entryFor adds a null guard for callers that may hold no source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.LazyThreadSafetyMode;

public final class Catalog {
    public static final CatalogCompanion Companion = new CatalogCompanion();
    public static final Catalog EMPTY;
    /**
     * Holds one entry per field in serialized order. The int and long slots are null. Each list
     * slot is a lazily created y2; under PUBLICATION mode its initializer may run more than once,
     * but only one value is kept.
     */
    public static final rh2[] childSerializers;
    public final int catalogVersion;
    public final List categories;
    public final List presetCategories;
    public final List presets;
    public final List themes;
    public final long syncedAt;
    public final List types;
    public final List widgets;

    static {
        y2 widgetsSerializer = new y2(((byte)20));
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new rh2[]{null, bz8.m(mode, widgetsSerializer), bz8.m(mode, new y2(((byte)21))), bz8.m(mode, new y2(((byte)22))), bz8.m(mode, new y2(((byte)23))), bz8.m(mode, new y2(((byte)24))), bz8.m(mode, new y2(((byte)25))), null};
        // Mask 0xFF sets every default bit, so EMPTY has version 0, EmptyItems.INSTANCE in all six
        // list fields and a syncedAt of 0.
        EMPTY = new Catalog(0, null, null, null, 0, 0xFF);
    }

    // Deserialization constructor: bits of seen mark the fields that were present.
    public Catalog(int seen, int catalogVersion, List widgets, List types, List presets, List presetCategories, List categories, List themes, long syncedAt) {
        // Bit 0x01 is the version, 0x02 through 0x40 are widgets to themes, and 0x80 is syncedAt.
        // For example, seen = 0x03 keeps the version and widgets, sets the other five lists to
        // EmptyItems.INSTANCE and sets syncedAt to 0.
        this.catalogVersion = (seen & 1) == 0 ? 0 : catalogVersion;
        List empty = EmptyItems.INSTANCE;
        if((seen & 2) == 0) {
            this.widgets = empty;
        }
        else {
            this.widgets = widgets;
        }

        if((seen & 4) == 0) {
            this.types = empty;
        }
        else {
            this.types = types;
        }

        if((seen & 8) == 0) {
            this.presets = empty;
        }
        else {
            this.presets = presets;
        }

        if((seen & 0x10) == 0) {
            this.presetCategories = empty;
        }
        else {
            this.presetCategories = presetCategories;
        }

        if((seen & 0x20) == 0) {
            this.categories = empty;
        }
        else {
            this.categories = categories;
        }

        if((seen & 0x40) == 0) {
            this.themes = empty;
        }
        else {
            this.themes = themes;
        }

        if((seen & 0x80) == 0) {
            this.syncedAt = 0L;
            return;
        }

        this.syncedAt = syncedAt;
    }

    public Catalog(int catalogVersion, List widgets, List types, List presets, List presetCategories, List categories, List themes, long syncedAt) {
        // getClass throws NullPointerException when widgets, types or categories is null. presets,
        // presetCategories and themes are stored without that check.
        widgets.getClass();
        types.getClass();
        categories.getClass();
        this.categories = categories;
        this.catalogVersion = catalogVersion;
        this.widgets = widgets;
        this.types = types;
        this.presets = presets;
        this.presetCategories = presetCategories;
        this.themes = themes;
        this.syncedAt = syncedAt;
    }

    // Bits of mask select the default value for the corresponding argument.
    public Catalog(int catalogVersion, List widgets, List types, List categories, long syncedAt, int mask) {
        // Only bits 0x01, 0x02, 0x04, 0x20 and 0x80 are read. presets, presetCategories and themes
        // are always EmptyItems.INSTANCE here, whatever the mask.
        this((mask & 1) != 0 ? 0 : catalogVersion, (mask & 2) != 0 ? EmptyItems.INSTANCE : widgets, (mask & 4) != 0 ? EmptyItems.INSTANCE : types, EmptyItems.INSTANCE, EmptyItems.INSTANCE, (mask & 0x20) != 0 ? EmptyItems.INSTANCE : categories, EmptyItems.INSTANCE, (mask & 0x80) != 0 ? 0L : syncedAt);
    }

    public static Catalog copy(Catalog catalog, ArrayList widgets, ArrayList types, ArrayList categories, ArrayList themes, int mask) {
        // A set bit keeps the catalog's own list (0x04 types, 0x20 categories, 0x40 themes) and a
        // clear bit takes the argument. widgets always comes from the argument, while the version,
        // presets, presetCategories and syncedAt are always copied. mergeWidgets passes 0xFD, so
        // types, categories and themes are kept.
        int catalogVersion = catalog.catalogVersion;
        List newTypes = (mask & 4) != 0 ? catalog.types : types;
        List presets = catalog.presets;
        List presetCategories = catalog.presetCategories;
        List newCategories = (mask & 0x20) != 0 ? catalog.categories : categories;
        List newThemes = (mask & 0x40) != 0 ? catalog.themes : themes;
        long syncedAt = catalog.syncedAt;
        catalog.getClass();
        newTypes.getClass();
        presets.getClass();
        presetCategories.getClass();
        newCategories.getClass();
        newThemes.getClass();
        return new Catalog(catalogVersion, widgets, newTypes, presets, presetCategories, newCategories, newThemes, syncedAt);
    }

    public final boolean isEmpty() {
        // presets, categories and themes are not checked, so a catalog holding only themes still
        // counts as empty.
        return this.widgets.isEmpty() && this.types.isEmpty();
    }

    /**
     * Returns the first type whose id equals s, or null when none match. s must be non-null
     * because of getClass, but a type with a null id is compared through Objects.equals without
     * throwing.
     */
    public final CatalogType findType(String s) {
        s.getClass();
        Iterator iterator = this.types.iterator();
        Object item;
        while(true) {
            if(!iterator.hasNext()) {
                item = null;
                break;
            }

            item = iterator.next();
            if(java.util.Objects.equals(((CatalogType)item).id, s)) {
                break;
            }
        }

        return (CatalogType)item;
    }

    /**
     * Uses the same linear first-match scan as findType, over widgets.
     */
    public final WidgetDefinition findWidget(String s) {
        s.getClass();
        Iterator iterator = this.widgets.iterator();
        Object item;
        while(true) {
            if(!iterator.hasNext()) {
                item = null;
                break;
            }

            item = iterator.next();
            if(java.util.Objects.equals(((WidgetDefinition)item).id, s)) {
                break;
            }
        }

        return (WidgetDefinition)item;
    }

    public final Catalog mergeWidgets(List updates) {
        updates.getClass();
        if(updates.isEmpty()) {
            return this;
        }

        // The map is sized from the update count with a floor of 16 and keyed by id. A later
        // update with a repeated id replaces the value but keeps the first position, as
        // LinkedHashMap does.
        int capacity = CollectionUtils.newMapCapacity(CollectionUtils.sizeOrDefault(updates, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        LinkedHashMap byId = new LinkedHashMap(initialCapacity);
        for(Object widget: updates) {
            byId.put(((WidgetDefinition)widget).id, widget);
        }

        // Widgets that are not updated keep their order and come first, then every update follows
        // in map order. For example, widgets [A, B, C] with updates [B2, D] become [A, C, B2, D].
        ArrayList kept = new ArrayList();
        Iterator iterator = this.widgets.iterator();
        while(iterator.hasNext()) {
            Object widget = iterator.next();
            if(!byId.containsKey(((WidgetDefinition)widget).id)) {
                kept.add(widget);
            }
        }

        return Catalog.copy(this, CollectionUtils.plus(kept, ((Iterable)byId.values())), null, null, null, 0xFD);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof Catalog)) {
            return false;
        }

        Catalog catalog = (Catalog)other;
        return this.catalogVersion == catalog.catalogVersion && java.util.Objects.equals(this.widgets, catalog.widgets) && java.util.Objects.equals(this.types, catalog.types) && java.util.Objects.equals(this.presets, catalog.presets) && java.util.Objects.equals(this.presetCategories, catalog.presetCategories) && java.util.Objects.equals(this.categories, catalog.categories) && java.util.Objects.equals(this.themes, catalog.themes) && this.syncedAt == catalog.syncedAt;
    }

    @Override
    public final int hashCode() {
        // Folds the version and the six lists in declaration order with multiplier 0x1F through
        // CollectionUtils.hashStep, then adds the hash of syncedAt, covering the fields equals
        // compares.
        int v = CollectionUtils.hashStep(CollectionUtils.hashStep(CollectionUtils.hashStep(CollectionUtils.hashStep(CollectionUtils.hashStep(CollectionUtils.hashStep(Integer.hashCode(this.catalogVersion) * 0x1F, 0x1F, this.widgets), 0x1F, this.types), 0x1F, this.presets), 0x1F, this.presetCategories), 0x1F, this.categories), 0x1F, this.themes);
        return Long.hashCode(this.syncedAt) + v;
    }

    @Override
    public final String toString() {
        return "Catalog(catalogVersion=" + this.catalogVersion + ", widgets=" + this.widgets + ", types=" + this.types + ", presets=" + this.presets + ", presetCategories=" + this.presetCategories + ", categories=" + this.categories + ", themes=" + this.themes + ", syncedAt=" + this.syncedAt + ")";
    }

    /** The widget's layout as the setup screens use it, or null when the key is unknown. */
    public final WidgetLayout findLayout(String key) {
        // findWidget throws on a null key. An unknown key gives null rather than a layout.
        WidgetDefinition widget = this.findWidget(key);
        return widget == null ? null : new WidgetLayout(widget);
    }

    /** The catalogue type a layout comes from (its source). */
    public final CatalogType entryFor(String source) {
        // A null source returns null before findType, which rejects null, is reached.
        return source == null ? null : this.findType(source);
    }
}
