package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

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
        File temp = new File(target.getParentFile(), target.getName() + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(60000);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[16384];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            }
            if (temp.length() == 0L || !temp.renameTo(target)) {
                throw new IOException("Could not store " + url);
            }
        } finally {
            connection.disconnect();
            temp.delete();
        }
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
