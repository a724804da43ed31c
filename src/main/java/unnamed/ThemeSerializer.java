/*
 * Encodes and decodes `Theme` as a structure of 17 indexed elements. The descriptor, built once,
 * fixes the element names. `c` lists one serializer per element, `b` reads elements in any order
 * into locals before constructing a `Theme`, and `a` writes them back. Element indices must match
 * across the descriptor, `c`, `b` and `a`. Reordering any one of them misroutes every later field.
 */
package unnamed;

import java.util.List;

public final class ThemeSerializer implements cr1 {
    public static final ThemeSerializer INSTANCE = new ThemeSerializer();
    private static final sf4 descriptor;

    static {
        // The last argument is the element count. `themeId` is the only element added with false,
        // and it is also the only element `a` writes unconditionally.
        go3 go = new go3("com.game.studio.launcherwidgets.data.model.Theme", INSTANCE, 17);
        go.l("themeId", false);
        go.l("name", true);
        go.l("category", true);
        go.l("description", true);
        go.l("rows", true);
        go.l("columns", true);
        go.l("backgroundColor", true);
        go.l("wallpaperUrl", true);
        go.l("thumbnailUrl", true);
        go.l("items", true);
        go.l("widgets", true);
        go.l("widgetCount", true);
        go.l("isPremium", true);
        go.l("isFeatured", true);
        go.l("sortOrder", true);
        go.l("version", true);
        go.l("updatedAt", true);
        descriptor = go;
    }

    @Override
    public final lb2[] c() {
        wg2[] serializers = Theme.childSerializers;
        lb2 nullableDescription = se5.p(ys4.a);
        lb2 nullableWallpaperUrl = se5.p(ys4.a);
        lb2 nullableThumbnailUrl = se5.p(ys4.a);
        // Position i serves element i. Indices 3, 7 and 8, the nullable strings, are wrapped by
        // `se5.p`. The `r52.a` entries align with the int elements read by `q` (4, 5, 11, 14, 15),
        // the `rv.a` entries with the booleans read by `w` (12, 13), and indices 9 and 10 with the
        // lazily fetched list serializers.
        return new lb2[]{ys4.a, ys4.a, ys4.a, nullableDescription, r52.a, r52.a, ys4.a, nullableWallpaperUrl, nullableThumbnailUrl, (lb2) serializers[9].getValue(), (lb2) serializers[10].getValue(), r52.a, rv.a, rv.a, r52.a, r52.a, ys4.a};
    }

    @Override
    public final Object b(ks0 decoder) {
        sf4 descriptor = ThemeSerializer.descriptor;
        // The structure opened here is closed by `n` after the loop.
        tc0 input = decoder.s(descriptor);
        wg2[] serializers = Theme.childSerializers;
        String themeId = null;
        String name = null;
        String category = null;
        String description = null;
        String backgroundColor = null;
        String wallpaperUrl = null;
        String thumbnailUrl = null;
        List items = null;
        List widgets = null;
        String updatedAt = null;
        // one bit per element read, handed to the model so it can fill in defaults
        int seenMask = 0;
        int rows = 0;
        int columns = 0;
        int widgetCount = 0;
        boolean isPremium = false;
        boolean isFeatured = false;
        int sortOrder = 0;
        int version = 0;
        int reading = 1;
        while (reading != 0) {
            // An index of -1 ends the loop. Index k sets bit 1<<k, so reading `items` at index 9
            // adds 512.
            int index = input.f(descriptor);
            switch (index) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    themeId = input.j(descriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    name = input.j(descriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    category = input.j(descriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    // Nullable and list elements pass in their current value, which `v` and `p`
                    // receive alongside the element serializer.
                    description = (String) input.v(descriptor, 3, ys4.a, description);
                    seenMask |= 8;
                    break;
                case 4:
                    rows = input.q(descriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    columns = input.q(descriptor, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    backgroundColor = input.j(descriptor, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    wallpaperUrl = (String) input.v(descriptor, 7, ys4.a, wallpaperUrl);
                    seenMask |= 128;
                    break;
                case 8:
                    thumbnailUrl = (String) input.v(descriptor, 8, ys4.a, thumbnailUrl);
                    seenMask |= 256;
                    break;
                case 9:
                    items = (List) input.p(descriptor, 9, (lb2) serializers[9].getValue(), items);
                    seenMask |= 512;
                    break;
                case 10:
                    widgets = (List) input.p(descriptor, 10, (lb2) serializers[10].getValue(), widgets);
                    seenMask |= 1024;
                    break;
                case 11:
                    widgetCount = input.q(descriptor, 11);
                    seenMask |= 2048;
                    break;
                case 12:
                    isPremium = input.w(descriptor, 12);
                    seenMask |= 4096;
                    break;
                case 13:
                    isFeatured = input.w(descriptor, 13);
                    seenMask |= 8192;
                    break;
                case 14:
                    sortOrder = input.q(descriptor, 14);
                    seenMask |= 16384;
                    break;
                case 15:
                    version = input.q(descriptor, 15);
                    seenMask |= 32768;
                    break;
                case 16:
                    updatedAt = input.j(descriptor, 16);
                    seenMask |= 65536;
                    break;
                default:
                    // An index outside 0..16 is handed to `yd4.e`, and decoding yields null if
                    // that call returns.
                    yd4.e(index);
                    return null;
            }
        }
        input.n(descriptor);
        // Elements never read reach the constructor as null, 0 or false, with their bits clear in
        // `seenMask`.
        return new Theme(seenMask, themeId, name, category, description, rows, columns, backgroundColor, wallpaperUrl, thumbnailUrl, items, widgets, widgetCount, isPremium, isFeatured, sortOrder, version, updatedAt);
    }

    @Override
    public final sf4 d() {
        return descriptor;
    }

    @Override
    public final void a(os4 encoder, Object obj) {
        Theme theme = (Theme) obj;
        // Calling `getClass` throws `NullPointerException` for a null theme before any output is
        // opened.
        theme.getClass();
        sf4 descriptor = ThemeSerializer.descriptor;
        os4 output = encoder.a(descriptor);
        wg2[] serializers = Theme.childSerializers;
        output.v(descriptor, 0, theme.themeId);
        // Each later element is written when `output.x` says so or when the value differs from its
        // default. The name's default is the theme's own `themeId`.
        if (output.x(descriptor) || !n62.k(theme.name, theme.themeId)) {
            output.v(descriptor, 1, theme.name);
        }
        if (output.x(descriptor) || !n62.k(theme.category, "")) {
            output.v(descriptor, 2, theme.category);
        }
        if (output.x(descriptor) || theme.description != null) {
            output.q(descriptor, 3, ys4.a, theme.description);
        }
        // For example, rows 6 with columns 5 skips rows and writes columns.
        if (output.x(descriptor) || theme.rows != 6) {
            output.m(4, theme.rows, descriptor);
        }
        if (output.x(descriptor) || theme.columns != 4) {
            output.m(5, theme.columns, descriptor);
        }
        if (output.x(descriptor) || !n62.k(theme.backgroundColor, "")) {
            output.v(descriptor, 6, theme.backgroundColor);
        }
        if (output.x(descriptor) || theme.wallpaperUrl != null) {
            output.q(descriptor, 7, ys4.a, theme.wallpaperUrl);
        }
        if (output.x(descriptor) || theme.thumbnailUrl != null) {
            output.q(descriptor, 8, ys4.a, theme.thumbnailUrl);
        }
        // Both lists are compared with `d91.n` as their default.
        if (output.x(descriptor) || !n62.k(theme.items, d91.n)) {
            output.r(descriptor, 9, (lb2) serializers[9].getValue(), theme.items);
        }
        if (output.x(descriptor) || !n62.k(theme.widgets, d91.n)) {
            output.r(descriptor, 10, (lb2) serializers[10].getValue(), theme.widgets);
        }
        if (output.x(descriptor) || theme.widgetCount != 0) {
            output.m(11, theme.widgetCount, descriptor);
        }
        if (output.x(descriptor) || theme.isPremium) {
            output.c(descriptor, 12, theme.isPremium);
        }
        if (output.x(descriptor) || theme.isFeatured) {
            output.c(descriptor, 13, theme.isFeatured);
        }
        if (output.x(descriptor) || theme.sortOrder != 0) {
            output.m(14, theme.sortOrder, descriptor);
        }
        // Unlike the other int elements, `version` defaults to 1 rather than 0.
        if (output.x(descriptor) || theme.version != 1) {
            output.m(15, theme.version, descriptor);
        }
        if (output.x(descriptor) || !n62.k(theme.updatedAt, "")) {
            output.v(descriptor, 16, theme.updatedAt);
        }
        output.w(descriptor);
    }
}
