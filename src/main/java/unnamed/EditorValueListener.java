package unnamed;

import com.talvelor.views.LockScreenEditor;

import java.util.function.IntConsumer;

/**
 * A colour picked in an editor swatch row: kind 0 the depth clock's colour, other kinds the
 * clock colour. The preview follows at once.
 */
public final class EditorValueListener implements IntConsumer {
    public final LockScreenEditor editor;
    public final byte kind;

    public EditorValueListener(LockScreenEditor editor, byte kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public final void accept(int color) {
        if (this.kind == 0) {
            this.editor.depthColor = color;
            this.editor.refreshDepthView();
        } else {
            this.editor.clockColor = color;
            this.editor.refreshViews();
        }
    }
}
