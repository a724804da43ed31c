/*
 * Downloads a store sticker into app storage and records its id in a shared-preferences string
 * set, so a repeated save is answered from the set without touching the network.
 */
package unnamed;

import android.content.Context;

import com.talvelor.entity.StickerItem;
import com.talvelor.utils.ServerConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

/**
 * The stickers saved from the sticker store: each image under filesDir/stickers, and the saved ids
 * in prefs "stickers" (key "saved_ids").
 */
public final class StickerStore {
    private StickerStore() {
    }

    public static Set getSavedIds(Context context) {
        // Returns a new set, because the set getStringSet returns must not be modified. save adds
        // to this copy and writes it back. When nothing is saved yet, the result is an empty set.
        return new HashSet(context.getSharedPreferences("stickers", 0).getStringSet("saved_ids", new HashSet<String>()));
    }

    /** Saves one sticker: 0 saved, 1 already saved, 2 failed. Runs off the main thread. */
    public static int save(Context context, StickerItem item) {
        Set ids = getSavedIds(context);
        // A missing id or url fails before any directory or file is touched.
        if (item.stickerId == null || item.url == null) {
            return 2;
        }
        if (ids.contains(item.stickerId)) {
            return 1;
        }
        File dir = new File(context.getFilesDir(), "stickers");
        dir.mkdirs();
        // Characters other than letters, digits, _, . and - become _, so the id "a/b" gives the
        // file a_b.png inside the stickers directory.
        File file = new File(dir, item.stickerId.replaceAll("[^A-Za-z0-9_.-]", "_") + ".png");
        try (InputStream in = new URL(ServerConfig.url(item.url)).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // The partial file is removed and the id is not recorded, so a later save retries the
            // download.
            file.delete();
            return 2;
        }
        ids.add(item.stickerId);
        // The id is stored only after the whole image is written; apply() saves asynchronously.
        context.getSharedPreferences("stickers", 0).edit().putStringSet("saved_ids", ids).apply();
        return 0;
    }
}
