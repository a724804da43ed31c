/*
 * Stand-in for BlurView's PreDrawBlurController: before each frame it draws the root view, as it
 * lies behind the BlurView, into a bitmap 1/6 of the view's size, blurs it, and draws it scaled
 * up behind the BlurView's children with the overlay colour on top. A BlurAlgorithm passed in
 * does the blur; anything else gets a box blur.
 */
package eightbitlab.com.blurview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class PreDrawBlurController implements BlurController {
    private static final float SCALE = 6f;

    public final BlurView blurView;
    public final ViewGroup rootView;
    public final Object algorithm;
    public int overlayColor;
    public float blurRadius = 16f;
    /** Drawn under the root's content, e.g. the window background. */
    public Drawable frameClearDrawable;
    private Bitmap internalBitmap;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /** True while the pre-draw runs update(): that frame's draw follows, so no new frame is asked for. */
    private boolean inPreDraw;
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        this.inPreDraw = true;
        try {
            update();
        } finally {
            this.inPreDraw = false;
        }
        return true;
    };

    public PreDrawBlurController(BlurView blurView, ViewGroup rootView, int overlayColor, Object algorithm) {
        this.blurView = blurView;
        this.rootView = rootView;
        this.overlayColor = overlayColor;
        this.algorithm = algorithm;
        rootView.getViewTreeObserver().addOnPreDrawListener(this.preDrawListener);
    }

    /** Redraws the root into the small bitmap and blurs it. */
    public void update() {
        int width = this.blurView.getWidth();
        int height = this.blurView.getHeight();
        if (width <= 0 || height <= 0 || (this.blurView.isAttachedToWindow() && !this.blurView.isShown())) {
            return;
        }
        int small = (int) Math.ceil(width / SCALE);
        int smallHeight = (int) Math.ceil(height / SCALE);
        // A new bitmap each frame: the host's legacy canvas keeps a growing record of what a reused one was drawn.
        this.internalBitmap = Bitmap.createBitmap(small, smallHeight, Bitmap.Config.ARGB_8888);
        int[] root = new int[2];
        int[] view = new int[2];
        this.rootView.getLocationOnScreen(root);
        this.blurView.getLocationOnScreen(view);
        Canvas canvas = new Canvas(this.internalBitmap);
        canvas.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR);
        canvas.scale(1f / SCALE, 1f / SCALE);
        canvas.translate(root[0] - view[0], root[1] - view[1]);
        if (this.frameClearDrawable != null) {
            this.frameClearDrawable.setBounds(0, 0, this.rootView.getWidth(), this.rootView.getHeight());
            this.frameClearDrawable.draw(canvas);
        }
        this.blurView.capturing = true;
        try {
            this.rootView.draw(canvas);
        } finally {
            this.blurView.capturing = false;
        }
        float radius = this.blurRadius / SCALE;
        if (this.algorithm instanceof BlurAlgorithm) {
            this.internalBitmap = ((BlurAlgorithm) this.algorithm).blur(this.internalBitmap, radius);
        } else {
            boxBlur(this.internalBitmap, Math.max(1, Math.round(radius)));
        }
        if (!this.inPreDraw) {
            this.blurView.invalidate();
        }
    }

    @Override
    public boolean draw(Canvas canvas) {
        if (this.internalBitmap == null) {
            update();
        }
        if (this.internalBitmap != null) {
            int save = canvas.save();
            canvas.scale(this.blurView.getWidth() / (float) this.internalBitmap.getWidth(),
                    this.blurView.getHeight() / (float) this.internalBitmap.getHeight());
            canvas.drawBitmap(this.internalBitmap, 0, 0, this.paint);
            canvas.restoreToCount(save);
        }
        canvas.drawColor(this.overlayColor);
        return true;
    }

    @Override
    public void updateBlurViewSize() {
        this.internalBitmap = null;
    }

    @Override
    public void destroy() {
        this.rootView.getViewTreeObserver().removeOnPreDrawListener(this.preDrawListener);
        this.internalBitmap = null;
    }

    /** Three passes of a horizontal and a vertical running-average blur of the given radius. */
    public static void boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            blurLine(pixels, temp, w, h, radius, 1, w);
            blurLine(temp, pixels, h, w, radius, w, 1);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * Blurs along lines of length count (step apart), lines lineStride apart, from source into
     * target.
     */
    private static void blurLine(int[] source, int[] target, int count, int lines, int radius, int step, int lineStride) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStride;
            for (int i = 0; i < count; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(count - 1, i + radius); k++) {
                    int c = source[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                    n++;
                }
                target[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
