/*
 * Draws a live wallpaper for a MotionItem as either a tilt-driven parallax image or a muted
 * looping video. updateWallpaper reads the item: the "pending" draft in preview, otherwise "home".
 * When the item changes it bumps generation, drops the player and renderer, and either starts
 * loading or forces a new surface. Surface callbacks track surfaceValid and the size, and
 * visibility starts and stops the tilt sensor and the player. currentMode records which of canvas
 * ("parallax") or MediaPlayer ("video") last used the surface. It is reset to null for each new
 * surface, so one mode never takes over a surface the other has used. Preference changes and draw
 * requests are posted to the main looper.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

import com.talvelor.motion.MotionWallpaperService;

public final class MotionWallpaperEngine extends WallpaperService.Engine implements WallpaperListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public final MotionWallpaperService service;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Switches between RGBX_8888 and RGBA_8888; each switch makes the holder recreate the surface.
     */
    public int surfaceFormat = PixelFormat.RGBX_8888;
    public final EngineTask drawTask = new EngineTask(this, (byte) 0);

    /**
     * True between onSurfaceCreated and onSurfaceDestroyed, and also cleared when a mode switch
     * asks for a fresh surface.
     */
    public boolean surfaceValid;
    public boolean drawScheduled;
    public int surfaceWidth;
    public int surfaceHeight;
    public ParallaxRenderer parallaxRenderer;
    public MediaPlayer videoPlayer;
    public boolean visible;
    public ParallaxSensor parallaxController;
    /**
     * Incremented on every wallpaper change and handed to each decode task, so a result can be
     * matched to the change that started it.
     */
    public int generation;
    public MotionItem wallpaperInfo;
    /**
     * One of null, "parallax" or "video", naming what last used the current surface.
     */
    public String currentMode;
    /**
     * Set false whenever a player is created or released; onVisibilityChanged starts or pauses the
     * player only while this is true.
     */
    public boolean videoPrepared;

    public MotionWallpaperEngine(MotionWallpaperService service) {
        service.super();
        this.service = service;
    }

    @Override
    public final void scheduleDraw() {
        // While drawScheduled is set, further calls post nothing, so requests collapse into one
        // posted drawTask.
        if (drawScheduled) return;
        drawScheduled = true;
        mainHandler.post(drawTask);
    }

    public final void drawParallax() {
        ParallaxRenderer rendererInstance = parallaxRenderer;
        if (rendererInstance == null || !surfaceValid || surfaceWidth == 0) {
            return;
        }
        // A surface the video player uses is never locked for a canvas.
        if ("video".equals(currentMode)) return;

        Canvas surface = null;
        try {
            SurfaceHolder holder = getSurfaceHolder();
            // Uses a hardware canvas on API 26 and later. A lock that throws is treated like one
            // that returns null.
            surface = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O? holder.lockHardwareCanvas() : holder.lockCanvas();
        } catch (Exception ignored) {
        }
        if (surface == null) return;
        // Claims the surface for parallax, and startVideo then refuses it.
        currentMode = "parallax";
        try {
            int width = surfaceWidth;
            int height = surfaceHeight;
            ParallaxSensor tilt = parallaxController;
            rendererInstance.draw(tilt.smoothedRoll, tilt.smoothedPitch, width, height, surface);
        } finally {
            // Posts the frame even if the renderer throws, so the canvas is never left locked.
            unlockCanvas(surface);
        }
    }

    public final void updateWallpaper() {
        MotionItem draftItem = null;
       // A preview shows the "pending" draft and falls back to "home" when no draft exists.
       if(this.isPreview()) draftItem=MotionStateStore.readState(service, "pending");
        MotionItem resolvedInfo = draftItem;
       if(draftItem==null) resolvedInfo=MotionStateStore.readState(service,"home");
        if(resolvedInfo!=null&&!resolvedInfo.isValid()) resolvedInfo=null;
        boolean changed;
        MotionItem current = wallpaperInfo;
        // Two nulls count as unchanged, and exactly one null counts as a change. Otherwise a null
        // current id, a different id or a different type counts as a change. For example, id "a"
        // with type X, then id "a" with type Y, is a change.
        if (current==null || resolvedInfo==null) changed=current!=resolvedInfo;
        else changed=current.id==null || !current.id.equals(resolvedInfo.id) || !current.type.equals(resolvedInfo.type);
        // Also reloads an unchanged item when neither renderer nor player exists. The
        // non-short-circuit | evaluates both sides.
        if (changed|(parallaxRenderer == null && videoPlayer == null)) {
            wallpaperInfo = resolvedInfo;
            int gen = ++generation;
            releaseVideoPlayer();
            parallaxRenderer = null;
            parallaxController.stop();

            if (wallpaperInfo != null) {
                String newMode = wallpaperInfo.isVideo()? "video" : "parallax";
                // The surface was used by the other mode, so it is dropped. The format switch
                // brings a new surface, and onSurfaceChanged then reloads, because the renderer
                // and player were just cleared.
                if (currentMode != null && !currentMode.equals(newMode)) {
                    currentMode = null;
                    surfaceValid = false;
                    // Toggle the pixel format so the surface is recreated for the new mode.
                    surfaceFormat = surfaceFormat != PixelFormat.RGBX_8888 ? PixelFormat.RGBX_8888 : PixelFormat.RGBA_8888;
                    getSurfaceHolder().setFormat(surfaceFormat);
                } else {
                    loadParallaxImage(gen);
                }
            } else if (surfaceValid && !"video".equals(currentMode)) {
                Canvas canvas = null;
                try {
                    SurfaceHolder sh = getSurfaceHolder();
                    canvas = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? sh.lockHardwareCanvas() : sh.lockCanvas();
                } catch (Exception ignored) {}
                if (canvas != null) {
                    currentMode = "parallax";
                    try { canvas.drawColor(Color.BLACK); }
                    finally { unlockCanvas(canvas); }
                }
            }
        }
    }

    public final void releaseVideoPlayer() {
        MediaPlayer player = videoPlayer;
        // The field is cleared before release, and any exception from release is ignored.
        videoPlayer = null;
        videoPrepared = false;
        if (player == null) return;
        try { player.release(); } catch (Exception ignored) {}
    }

    /*
     * Starts the video, or decodes the image for the given generation off the main thread.
     */
    public final void loadParallaxImage(int gen) {
        MotionItem info = wallpaperInfo;
        if (info==null || !surfaceValid) return;
        if (info.isVideo()){
            startVideo();
            return;}
        // Longest surface side, at least 1. A 1080x2400 surface gives 2400, and a 0x0 surface
        // gives 1.
        int maxDim = Math.max(Math.max(surfaceWidth, surfaceHeight), 1);
        // Decodes on the service executor, tagged with gen.
        MotionWallpaperService.EXEC.execute(new BitmapDecodeTask(this, info, maxDim, gen, (byte) 2));
    }

    public final void startVideo() {
        MotionItem info = wallpaperInfo;
        if (info == null || !surfaceValid) return;
        // A surface already drawn with a canvas is not handed to the player; a mode switch must
        // first get a new surface.
        if ("parallax".equals(currentMode)) return;
        releaseVideoPlayer();
        try {
            MediaPlayer player = new MediaPlayer();
            videoPlayer = player;
            videoPrepared = false;
            // Mode is claimed before the surface is attached, so drawParallax stays off it from
            // here on.
            currentMode = "video";
            player.setSurface(getSurfaceHolder().getSurface());
            player.setDataSource(info.videoFile);
            player.setLooping(true);
            player.setVolume(0.0F, 0.0F);
            player.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            player.setOnPreparedListener(new VideoPreparedListener(this, (byte) 1));
            player.setOnErrorListener(new VideoErrorListener((byte) 1));
            // Returns at once; preparation finishes asynchronously and reports to the listeners
            // set above.
            player.prepareAsync();
        } catch (Exception e) {
            Log.w("MotionWallpaper", "video", e);
            // Any half-built player is released, so videoPlayer goes back to null.
            releaseVideoPlayer();
        }
    }

    public final void unlockCanvas(Canvas canvas) {
        try {
            getSurfaceHolder().unlockCanvasAndPost(canvas);
        } catch (Exception e) {
            Log.w("MotionWallpaper", "unlock", e);
        }
    }

    @Override
    public final void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        // The format is applied before the first surface exists.
        surfaceHolder.setFormat(surfaceFormat);
        // The sensor must exist before updateWallpaper runs, because updateWallpaper calls stop on
        // it.
        parallaxController = new ParallaxSensor(service, this);
        SharedPreferences prefs=this.service.getApplicationContext().getSharedPreferences("motion_wallpaper", Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(this);
        updateWallpaper();
    }

    @Override
    public final void onDestroy() {
        SharedPreferences prefs=this.service.getApplicationContext().getSharedPreferences("motion_wallpaper", Context.MODE_PRIVATE);
        prefs.unregisterOnSharedPreferenceChangeListener(this);
        parallaxController.stop();
        releaseVideoPlayer();
        // Drops any posted drawTask or update task so none runs after destruction.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // A null key, as reported when the preferences are cleared, also triggers an update. The
        // update is posted rather than run here.
        if (key==null || "home".equals(key)|"pending".equals(key)) {
            Runnable update=new EngineTask(this, (byte) 1);
            mainHandler.post(update);
        }
    }

    @Override
    public final void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        super.onSurfaceChanged(surfaceHolder, format, width, height);
        // & binds tighter than |, so this is width == 0 OR (no renderer AND no player). The first
        // resize reloads; later resizes with a renderer present only redraw.
        int needsReload = surfaceWidth == 0 | parallaxRenderer == null & videoPlayer == null  ? 1 : 0;
        // The size is stored before loading, since loadParallaxImage and drawParallax read it.
        surfaceWidth = width;
        surfaceHeight = height;
        if (needsReload==1) {
            loadParallaxImage(generation);
            return;
        }
        drawParallax();
    }

    @Override
    public final void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        surfaceValid = true;
        // A new surface starts with no owner, so either mode may claim it.
        currentMode = null;
    }

    @Override
    public final void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        surfaceValid = false;
        // The sensor and player are stopped before super so neither outlives the surface.
        parallaxController.stop();
        releaseVideoPlayer();
        super.onSurfaceDestroyed(surfaceHolder);
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        this.visible = visible;
        // The tilt sensor runs only while visible and while there is a renderer to drive.
        if (visible && parallaxRenderer != null) {
            parallaxController.start();
        } else {
            parallaxController.stop();
        }
        MediaPlayer player = videoPlayer;
        if (player != null && videoPrepared) {
            try {
                if (visible){player.start();
                }
                else {
                    player.pause();
                }
            } catch (Exception e) {
                Log.w("MotionWallpaper", "player", e);
            }
        } else if (visible) {
            MotionItem info = wallpaperInfo;
            if (info != null && info.isVideo() && videoPlayer == null && surfaceValid) {
                startVideo();
            }
        }
        if (visible) {
            // drawParallax returns early for video, so this redraw affects only parallax.
            drawParallax();
        }
    }
}
