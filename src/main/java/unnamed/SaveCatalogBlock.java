/*
 * Persists a catalogue. Its serialized JSON goes to the store's catalogue file, then the text 5
 * goes to catalog-schema.txt in the files directory. Only after both writes does the store's
 * in-memory cache take the catalogue. An I/O failure surfaces as IllegalStateException and leaves
 * the cache untouched.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import kotlin.Unit;

/** Kind 1: writes a catalogue to catalog.json with catalog-schema.txt 5, and caches it in the store. */
public final class SaveCatalogBlock implements BinaryFunction {
    public final LocalStore store;
    public final Catalog catalog;
    public final byte kind;

    public SaveCatalogBlock(LocalStore store, Catalog catalog, Object continuation, byte kind) {
        this.store = store;
        this.catalog = catalog;
        this.kind = kind;
    }

    @Override
    public Object apply(Object scope, Object continuation) {
        Context context = (Context) this.store.context;
        try {
            write(this.store.catalogFile(), Catalog.Companion.serializer().serialize(this.catalog));
            write(new File(context.getFilesDir(), "catalog-schema.txt"), "5");
        } catch (IOException e) {
            throw new IllegalStateException("Could not store the catalogue", e);
        }
        this.store.cache = this.catalog;
        return Unit.INSTANCE;
    }

    private static void write(File file, String text) throws IOException {
        // Each file is written to a .tmp sibling and then renamed over the target, so readers see
        // the old or the new text and never a half-written one.
        File temp = new File(file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(temp)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        if (!temp.renameTo(file)) {
            temp.delete();
            throw new IOException("Could not replace " + file);
        }
    }
}
