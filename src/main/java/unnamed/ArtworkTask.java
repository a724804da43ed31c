/*
 * Runs one of two jobs, chosen by which constructor built the task. The (Context, String)
 * constructor sets mode 0, and running it shows the string as a short toast. The (String, Context)
 * constructor sets mode 1, and running it loads artwork for a URI. A loaded bitmap is put in
 * ArtworkCache.cache, its failure record is cleared and a widget repaint is scheduled. If nothing
 * loads, the failure time is stored instead. Either way the key is finally dropped from
 * ArtworkCache.pending.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

public final class ArtworkTask implements Runnable {
    public final Context context;

    public final String uri;

    public final byte mode;

    /**
     * Sets mode 0, the toast job; the order of the two arguments is the only thing that tells this
     * constructor apart from the mode 1 one.
     */
    public ArtworkTask(Context context, String uri) {
        mode = 0;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                Context ctx = context;
                String value = uri;
                // Anything the toast throws is swallowed, so running this task never fails.
                try {
                    android.widget.Toast.makeText(ctx, value, Toast.LENGTH_SHORT).show();
                } catch (Throwable ignored) {
                }
                break;
            }
            default: {
                String key = uri;
                Context ctx = context;
                try {
                    // Reading the artwork bytes may raise; catch Throwable, not just Exception.
                    Object result;
                    try {
                        // A thrown error is wrapped in a FailureResult, so success and failure
                        // both go through the same result checks below.
                        result = ArtworkCache.loadArtwork(ctx, android.net.Uri.parse(key));
                    } catch (Throwable t) {
                        result = new FailureResult(t);
                    }
                    Throwable error = Results.exceptionOrNull(result);
                    if (error != null) {
                        Log.w("MusicController", "Could not read artwork at ".concat(key), error);
                    }
                    // A FailureResult becomes a null bitmap. A load that returns null also lands
                    // in the failure branch.
                    Bitmap bmp = (Bitmap) (result instanceof FailureResult ? null : result);
                    if (bmp != null) {
                        ArtworkCache.cache.put(key, bmp);
                        ArtworkCache.failures.remove(key);
                        Context app = MusicSession.appContext;
                        // The repaint is skipped while MusicSession.appContext is null; the bitmap
                        // stays cached either way.
                        if (app != null) WidgetUpdater.scheduleRepaint(app);
                    } else {
                        // Remember when loading this URI failed.
                        ArtworkCache.failures.put(key, SystemClock.elapsedRealtime());
                    }
                } finally {
                    // Runs in finally, so the pending entry is removed even when caching or
                    // repainting throws.
                    ArtworkCache.pending.remove(key);
                }
                break;
            }
        }
    }

    /**
     * Sets mode 1, the artwork load, for which uri is the cache key.
     */
    public ArtworkTask(String uri, Context context) {
        this.mode = 1;
        this.uri = uri;
        this.context = context;
    }
}
