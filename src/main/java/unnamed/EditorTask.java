package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.talvelor.services.MAccessibilityService;
import com.talvelor.views.LockScreenEditor;

import java.util.function.IntSupplier;

/**
 * The lock screen editor's own jobs. Kind 9 redraws a colour swatch row so that only the swatch of
 * the current colour carries the selection ring. Kind 10 runs on the save thread: it stores the
 * picked wallpaper as the lock background file, then reloads the lock background on the main thread.
 */
public final class EditorTask implements Runnable {
    public final LockScreenEditor editor;
    public final Object first;
    public final Object second;
    public final byte kind;

    public EditorTask(LockScreenEditor editor, Object first, Object second, byte kind) {
        this.editor = editor;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 9) {
            LinearLayout row = (LinearLayout) this.first;
            int current = ((IntSupplier) this.second).getAsInt();
            for (int i = 0; i < row.getChildCount(); i++) {
                View swatch = row.getChildAt(i);
                int c = (Integer) swatch.getTag();
                GradientDrawable ring = new GradientDrawable();
                ring.setShape(GradientDrawable.OVAL);
                // Colour 0 (the theme's own colour) has no fill of its own, so it gets a light grey.
                ring.setColor(c == 0 ? 0xFFEEEEEE : c);
                boolean on = c == current;
                ring.setStroke(this.editor.dp(on ? 3 : 1), on ? 0xFF4DA3FF : 0x66FFFFFF);
                swatch.setBackground(ring);
            }
            return;
        }
        final MAccessibilityService service = this.editor.service;
        try {
            CommonUtils.saveBackgroundImage(service, (Bitmap) this.first);
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        ((Handler) this.second).post(new Runnable() {
            @Override
            public void run() {
                if (service.mainBackground != null) {
                    service.loadBackground(service.mainBackground);
                }
            }
        });
    }
}
