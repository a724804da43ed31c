/*
 * Measures a string's width and ascent with one anti-aliased TextPaint and caches both until a
 * style change marks them stale. setStyle also copies the host's drawable state onto the paint and
 * notifies the weakly held host.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class TextMeasurer {
    public float ascent;
    /**
     * Cleared by refreshMetrics and set again only by a non-null style change.
     */
    public boolean needsMeasure;
    public final FontLoadCallback callback;
    public final TextPaint paint;
    public TextStyleSpec style;
    /**
     * Weak, so the host can be collected; every read checks for null.
     */
    public WeakReference viewRef;
    public float width;

    public TextMeasurer(TextHost view) {
        TextPaint textPaint = new TextPaint(1);
        this.paint = textPaint;
        this.callback = new FontLoadCallback(this, (byte) 1);
        this.needsMeasure = true;
        this.viewRef = new WeakReference(null);
        this.viewRef = new WeakReference(view);
    }

    /**
     * The cached width is returned for any string until needsMeasure is set again.
     */
    public final float measure(String text) {
        if (!this.needsMeasure) {
            return this.width;
        }
        refreshMetrics(text);
        return this.width;
    }

    public final void refreshMetrics(String text) {
        Paint textPaint = this.paint;
        this.width = text == null ? 0.0F : textPaint.measureText(text, 0, text.length());
        // Null text gives 0 for both. Ascent is stored positive because font-metric ascent is
        // negative above the baseline.
        this.ascent = text != null ? Math.abs(textPaint.getFontMetrics().ascent) : 0.0F;
        this.needsMeasure = false;
    }

    public final void setStyle(TextStyleSpec newStyle, Context context) {
        // Compared by reference. A null style skips the paint setup but still notifies the host.
        if (this.style != newStyle) {
            this.style = newStyle;
            Reference reference = this.viewRef;
            if (newStyle != null) {
                TextPaint textPaint = this.paint;
                FontLoadCallback loadCallback = this.callback;
                newStyle.applyToMeasurePaint(context, textPaint, loadCallback);
                TextHost host = (TextHost) reference.get();
                if (host != null) {
                    textPaint.drawableState = host.getState();
                }
                newStyle.applyToDrawPaint(context, textPaint, loadCallback);
                this.needsMeasure = true;
            }
            TextHost host = (TextHost) reference.get();
            if (host != null) {
                host.onTextSizeChange();
                host.onStateChange(host.getState());
            }
        }
    }
}
