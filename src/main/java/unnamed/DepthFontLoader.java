package unnamed;

import android.graphics.Typeface;
import android.os.Handler;

import com.talvelor.views.LockScreenEditor;

/**
 * Resolves the chosen depth-clock font off the main thread, then redraws the depth preview if the
 * choice is still the same.
 */
public final class DepthFontLoader implements Runnable {
    public final LockScreenEditor editor;
    public final String family;
    public final Handler handler;
    public final byte kind;

    public DepthFontLoader(LockScreenEditor editor, String family, Handler handler, byte kind) {
        this.editor = editor;
        this.family = family;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Typeface.create(this.family, Typeface.NORMAL);
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (DepthFontLoader.this.family.equals(DepthFontLoader.this.editor.depthFont)) {
                    DepthFontLoader.this.editor.refreshDepthView();
                }
            }
        });
    }
}
