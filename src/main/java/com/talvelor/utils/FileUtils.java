package com.talvelor.utils;

import java.io.File;

/**
 * File helpers for the app's own storage: clearing the downloaded ringtone and sticker folders.
 */
public final class FileUtils {

    /** Deletes a file, or a folder with everything under it; a missing path is left alone. */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
