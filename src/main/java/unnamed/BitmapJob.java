package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.talvelor.views.LockScreenEditor;

/**
 * Blurs the editor's new wallpaper for the backdrop off the main thread (a strong downscale and
 * back), and shows it unless a newer wallpaper was picked meanwhile.
 */
public final class BitmapJob implements Runnable {
    public final LockScreenEditor editor;
    public final Bitmap bitmap;
    public final Handler handler;
    public final int generation;
    public final byte kind;

    public BitmapJob(LockScreenEditor editor, Bitmap bitmap, Handler handler, int generation, byte kind) {
        this.editor = editor;
        this.bitmap = bitmap;
        this.handler = handler;
        this.generation = generation;
        this.kind = kind;
    }

    @Override
    public final void run() {
        int w = Math.max(1, this.bitmap.getWidth() / 16);
        int h = Math.max(1, this.bitmap.getHeight() / 16);
        Bitmap small = Bitmap.createScaledBitmap(this.bitmap, w, h, true);
        final Bitmap blurred = Bitmap.createScaledBitmap(small, w * 4, h * 4, true);
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (BitmapJob.this.editor.blurCounter != BitmapJob.this.generation) return;
                BitmapJob.this.editor.backdropImage.setImageBitmap(blurred);
            }
        });
    }
}
