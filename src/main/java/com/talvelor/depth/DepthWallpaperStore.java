package com.talvelor.depth;

import android.content.Context;

/** The lock screen's view of the applied depth wallpaper; the data is DepthWallpaperHelper's. */
public final class DepthWallpaperStore {

    /** The active wallpaper with the user's style, null when depth is off. */
    public static DepthWallpaper getApplied(Context context) {
        return DepthWallpaperHelper.getActiveWallpaper(context);
    }

    /** The active wallpaper as saved, for editing its style. */
    public static DepthWallpaper load(Context context) {
        return DepthWallpaperHelper.loadSavedWallpaper(context);
    }
}
