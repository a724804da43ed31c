package com.talvelor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.view.View;

import com.talvelor.entity.ThemeData;
import com.talvelor.services.MAccessibilityService;
import com.silky.studio.os13.lock.R;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.JsonCodec;
import unnamed.yc6;

/**
 * Lock-screen helpers. The service keeps one instance (its config) holding the vibrator and the
 * context; the static part parses the applied theme and formats values for the screens.
 */
public class LockUtils {
    /** Shared JSON codec for the theme and catalogue models. */
    public static final JsonCodec jsonCodec = new JsonCodec((byte) 3);

    /** The shared instance the PIN keypads' delete key reads (ClickHandler kinds 13 and 16). */
    public static final yc6 shared = new yc6();

    public MAccessibilityService service;
    public Context context;
    public Vibrator vibrator;

    /**
     * Returns null for JSON that does not parse, so callers fall back to the default layout.
     */
    public static ThemeData parseTheme(String json) {
        try {
            return (ThemeData) jsonCodec.fromJson(ThemeData.class, json);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Puts the lock wallpaper (imageDir/backgroundImageName) behind a password screen. Without a
     * saved wallpaper the view keeps its own background.
     */
    public static void applyBackground(Context context, View view) {
        if (view == null) return;
        File file = new File(context.getDir("imageDir", Context.MODE_PRIVATE), context.getString(R.string.backgroundImageName));
        if (!file.exists()) return;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap != null) {
            view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
        }
    }

    /**
     * Bytes as B, KB or MB with one decimal, e.g. 1572864 gives "1.5 MB".
     */
    public static String formatFileSize(long bytes) {
        if (bytes < 1024) return bytes + " B";
        if (bytes < 1024 * 1024) return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
        return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0));
    }

    /**
     * The time stamp of a notification row: "now" under a minute, then minutes and hours ago, and
     * the short date from one day on.
     */
    public String formatRelativeTime(long time) {
        long diff = System.currentTimeMillis() - time;
        if (diff < 60_000L) return "now";
        if (diff < 3_600_000L) return (diff / 60_000L) + "m ago";
        if (diff < 86_400_000L) return (diff / 3_600_000L) + "h ago";
        return DateFormat.getDateInstance(DateFormat.SHORT).format(new Date(time));
    }

    /**
     * Decodes the PNG bytes of a notification image; null or empty bytes give null.
     */
    public Bitmap decodeBitmap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) return null;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
