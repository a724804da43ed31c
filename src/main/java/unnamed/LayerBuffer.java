package unnamed;

import android.graphics.Bitmap;

/** An offscreen copy of the clock or the date at (left, top) of the view, with its shade and fade. */
public final class LayerBuffer {
    public Bitmap bitmap;
    public Bitmap shadowBitmap;
    public int left;
    public int top;
    public float alpha = 1f;
}
