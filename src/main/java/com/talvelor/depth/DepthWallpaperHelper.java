package com.talvelor.depth;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;

import com.silky.studio.os13.lock.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import unnamed.GlassTransform;
import unnamed.JsonCodec;
import unnamed.WallpaperLoadTask;

/**
 * Where the applied depth wallpaper lives: its JSON (with the stored files under files/depth)
 * in the "depth_wallpaper" prefs, with a stamp of the background image it was applied with. Any
 * other background set afterwards changes the image, so the stamp no longer matches and the depth
 * wallpaper is off. The user's clock colour and font are kept beside it.
 */
public final class DepthWallpaperHelper {
    public static final String PREFS = "depth_wallpaper";
    public static final JsonCodec codec = new JsonCodec((byte) 3);

    public static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The background image file the app (and the lock screen) shows. */
    public static File backgroundFile(Context context) {
        return new File(context.getDir("imageDir", Context.MODE_PRIVATE), context.getString(R.string.backgroundImageName));
    }

    /** Identifies the current background image; empty when there is none. */
    public static String computeStamp(Context context) {
        File file = backgroundFile(context);
        if (!file.isFile()) {
            return "";
        }
        return file.lastModified() + ":" + file.length();
    }

    /** The applied wallpaper as saved, without the user's style; null when none is active. */
    public static DepthWallpaper loadSavedWallpaper(Context context) {
        SharedPreferences prefs = prefs(context);
        String json = prefs.getString("json", null);
        String stamp = prefs.getString("stamp", null);
        if (json == null || stamp == null || stamp.isEmpty() || !stamp.equals(computeStamp(context))) {
            return null;
        }
        try {
            DepthWallpaper wallpaper = codec.fromJson(DepthWallpaper.class, json);
            return wallpaper != null && wallpaper.layers != null ? wallpaper : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static DepthWallpaper findDepthWallpaper(Context context) {
        return loadSavedWallpaper(context);
    }

    /** The applied wallpaper with the user's clock colour and font. */
    public static DepthWallpaper getActiveWallpaper(Context context) {
        DepthWallpaper wallpaper = loadSavedWallpaper(context);
        if (wallpaper == null) {
            return null;
        }
        SharedPreferences prefs = prefs(context);
        return applyStyle(wallpaper, prefs.getInt("color", 0), prefs.getString("font", null));
    }

    /**
     * A copy with the clock (and date) in the given colour and the clock in the given font; colour
     * 0 and a null font keep the wallpaper's own. The copy loses decoded bitmaps; the view takes
     * them over from the wallpaper it shows.
     */
    public static DepthWallpaper applyStyle(DepthWallpaper wallpaper, int color, String font) {
        if (wallpaper == null || (color == 0 && font == null)) {
            return wallpaper;
        }
        DepthWallpaper copy = codec.fromJson(DepthWallpaper.class, codec.toJson(wallpaper));
        String hex = String.format("#%08X", color);
        if (copy.clock != null) {
            if (color != 0) {
                copy.clock.color = hex;
                copy.clock.minutes_color = null;
                copy.clock.gradient = null;
            }
            if (font != null) {
                copy.clock.font_id = font;
                copy.clock.font_url = null;
            }
        }
        if (copy.date != null && color != 0) {
            copy.date.color = hex;
            copy.date.gradient = null;
        }
        return copy;
    }

    /** Turns the depth effect off; the background image stays. */
    public static void clearStamp(Context context) {
        prefs(context).edit().remove("stamp").commit();
    }

    /** Fetches url into target (through a temporary file); throws when it cannot. */
    public static void downloadImage(Context context, String url, File target) throws IOException {
        File temp = new File(target.getParentFile(), target.getName() + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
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
    }

    /**
     * The flat picture of the wallpaper at screen size: its stacked photo layers without the
     * clock, for the background image while depth is off or not drawn.
     */
    public static Bitmap renderWallpaper(Context context, DepthWallpaper wallpaper, File firstImage) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = Math.min(metrics.widthPixels, metrics.heightPixels);
        int height = Math.max(metrics.widthPixels, metrics.heightPixels);
        if (width <= 0 || height <= 0) {
            return null;
        }
        float wallpaperWidth = wallpaper.width > 0 ? wallpaper.width : 1080f;
        float wallpaperHeight = wallpaper.height > 0 ? wallpaper.height : 2400f;
        GlassTransform transform = DepthRenderer.computeViewport(wallpaperWidth, wallpaperHeight, width, height, wallpaper.focus, DepthRenderer.collectClockRects(wallpaper));
        Bitmap first = WallpaperLoadTask.decode(firstImage.getAbsolutePath(), height);
        if (first == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(0xFF000000 | DepthRenderer.parseColorOr(0xFF000000, wallpaper.placeholder_color));
        boolean firstDrawn = false;
        for (DepthWallpaper.Layer layer : wallpaper.layers) {
            if (!layer.drawnInStack() || layer.file == null) {
                continue;
            }
            Bitmap bitmap = !firstDrawn && firstImage.getAbsolutePath().equals(layer.file) ? first : WallpaperLoadTask.decode(layer.file, height);
            firstDrawn |= bitmap == first;
            if (bitmap != null) {
                DepthRenderer.drawImageLayer(canvas, layer, bitmap, transform, wallpaperWidth, wallpaperHeight, 1f, null);
            }
        }
        return result;
    }
}
