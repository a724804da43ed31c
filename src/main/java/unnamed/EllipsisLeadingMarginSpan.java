/*
 * Reserves no margin, since getLeadingMargin returns 0. When drawing the last line of a layout and
 * that line is ellipsized, it shifts the canvas right by the sum of v54.s and v54.t for that line.
 * Other lines, a zero sum, or a call without layout or paint leave the canvas untouched.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisLeadingMarginSpan implements LeadingMarginSpan {
    @Override  // android.text.style.LeadingMarginSpan
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        if(layout != null && paint != null) {
            int line = layout.getLineForOffset(start);
            if(line == layout.getLineCount() - 1) {
                ThreadLocal threadLocal = k35.a;
                if(layout.getEllipsisCount(line) > 0) {
                    float padding = v54.s(layout, line, paint) + v54.t(layout, line, paint);
                    if(padding != 0.0f) {
                        canvas.getClass();
                        canvas.translate(padding, 0.0f);
                    }
                }
            }
        }
    }

    @Override  // android.text.style.LeadingMarginSpan
    public final int getLeadingMargin(boolean first) {
        return 0;
    }
}
