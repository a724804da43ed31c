package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import com.talvelor.depth.DepthWallpaperHelper;

/** Fetches the media of motion wallpapers into files/motion; a file already there is reused. */
public final class MotionDownloads {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Returns the file's path once it holds the url's content; throws when it cannot. */
    public static String fetch(File target, String url) throws IOException {
        if (url == null || url.isEmpty()) {
            throw new IOException("No url for " + target.getName());
        }
        if (target.length() > 0L) {
            return target.getAbsolutePath();
        }
        DepthWallpaperHelper.downloadImage(null, url, target);
        return target.getAbsolutePath();
    }

    /** The image extension of a url (query and fragment ignored), ".img" when it has none. */
    public static String extension(String url) {
        if (url == null) {
            return ".img";
        }
        String path = url.replaceAll("[?#].*$", "").toLowerCase(Locale.ROOT);
        for (String ext : new String[]{".png", ".jpg", ".jpeg", ".webp"}) {
            if (path.endsWith(ext)) {
                return ext;
            }
        }
        return ".img";
    }
}
