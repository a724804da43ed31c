/*
 * get resolves a font id to a Typeface from memory, then from its file, then from a built-in
 * family, and caches whichever it finds. load first downloads a missing file, then evicts the id
 * so get reads the fresh file. The one map is shared across threads and is locked on itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * The clock and date fonts of depth wallpapers: downloaded once to files/depth_fonts, then kept
 * in memory. An id without a file maps to the closest built-in family.
 */
public final class FontLoader {
    /**
     * Fallback faces are cached too, so a font downloaded later appears only after load evicts its
     * id.
     */
    public static final HashMap<String, Typeface> cache = new HashMap<>();

    /** Downloads the font if needed; call it off the main thread. */
    public static Typeface load(Context context, String fontId, String fontUrl) {
        if (fontId == null) {
            return Typeface.DEFAULT_BOLD;
        }
        File file = fontFile(context, fontId);
        // A missing file also has length 0, so one test covers absent and empty files. A file that
        // already has bytes is never downloaded again.
        if (fontUrl != null && file.length() == 0L) {
            try {
                download(fontUrl, file);
            } catch (Exception e) {
                Log.w("FontLoader", "No font " + fontId, e);
                // The partial file is deleted so get falls back instead of parsing it, and the
                // next load tries again.
                file.delete();
            }
        }
        synchronized (cache) {
            cache.remove(fontId);
        }
        return get(context, fontId, fontUrl);
    }

    public static Typeface get(Context context, String fontId, String fontUrl) {
        if (fontId == null) {
            return Typeface.DEFAULT_BOLD;
        }
        synchronized (cache) {
            Typeface typeface = cache.get(fontId);
            if (typeface != null) {
                return typeface;
            }
            File file = fontFile(context, fontId);
            // An unreadable file makes createFromFile throw a RuntimeException, which leads to the
            // built-in fallback and no crash.
            if (file.length() > 0L) {
                try {
                    typeface = Typeface.createFromFile(file);
                } catch (RuntimeException e) {
                    typeface = null;
                }
            }
            if (typeface == null) {
                typeface = builtIn(fontId);
            }
            cache.put(fontId, typeface);
            return typeface;
        }
    }

    public static Typeface builtIn(String fontId) {
        // Matching is by prefix in this order: "serif_classic" gives bold serif, "mono2" gives
        // monospace, and any other id gives the default bold face.
        if (fontId.startsWith("condensed")) {
            return Typeface.create("sans-serif-condensed", Typeface.BOLD);
        }
        if (fontId.startsWith("serif")) {
            return Typeface.create(Typeface.SERIF, Typeface.BOLD);
        }
        if (fontId.startsWith("thin")) {
            return Typeface.create("sans-serif-thin", Typeface.NORMAL);
        }
        if (fontId.startsWith("mono")) {
            return Typeface.MONOSPACE;
        }
        return Typeface.DEFAULT_BOLD;
    }

    public static File fontFile(Context context, String fontId) {
        File folder = new File(context.getApplicationContext().getFilesDir(), "depth_fonts");
        folder.mkdirs();
        // Any character outside letters, digits, '_' and '-' becomes '_', e.g. "my font.v2"
        // becomes "my_font_v2.ttf". Different ids can therefore share one file.
        return new File(folder, fontId.replaceAll("[^A-Za-z0-9_-]", "_") + ".ttf");
    }

    public static void download(String url, File target) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connecting may take up to 15 seconds and each read up to 30; a timeout throws to the
        // caller in load.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream, which ends the copy.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            connection.disconnect();
        }
    }
}
