/*
 * A live wallpaper service whose onCreateEngine returns a new MotionWallpaperEngine, bound to this
 * service, for each engine the system requests.
 */
package com.talvelor.motion;

import android.service.wallpaper.WallpaperService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.MotionWallpaperEngine;

// The motion live wallpaper service.
public class MotionWallpaperService extends WallpaperService {

    public static final ExecutorService EXEC = Executors.newSingleThreadExecutor();

    @Override
    public final WallpaperService.Engine onCreateEngine() {
        return new MotionWallpaperEngine(this);
    }
}
