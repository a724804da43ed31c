/*
 * Receives a preview bitmap from any thread and moves to the view's thread with post. There it
 * stores the bitmap in the tile and redraws, but only if the view's generation still equals the
 * one captured at request time.
 */
package unnamed;

import android.graphics.Bitmap;

import com.talvelor.widgets.ThemePreviewView;

/**
 * Puts a rendered widget bitmap into its tile, unless the preview was rebuilt meanwhile.
 */
public final class TileLoadCallback implements BitmapCallback {
    public final ThemePreviewView view;
    public final int generation;
    public final Tile tile;

    public TileLoadCallback(ThemePreviewView view, int generation, Tile tile) {
        this.view = view;
        this.generation = generation;
        this.tile = tile;
    }

    @Override
    public final void onBitmapReady(final Bitmap bitmap, boolean fromCache) {
        this.view.post(new Runnable() {
            @Override
            public void run() {
                // A mismatch means the preview was rebuilt: if generation 3 was captured and the
                // view now holds 4, the bitmap belongs to a discarded tile and is dropped.
                if (TileLoadCallback.this.view.generation != TileLoadCallback.this.generation) return;
                TileLoadCallback.this.tile.bitmap = bitmap;
                TileLoadCallback.this.view.invalidate();
            }
        });
    }
}
