package unnamed;

import com.talvelor.views.LockScreenEditor;

/**
 * Editor steps run later: kind 0 re-stacks the clock and widgets once the depth preview is laid
 * out; kind 2 (after a save closed the editor) shows the saved edits on the lock screen.
 */
public final class EditorAction implements Runnable {
    public final LockScreenEditor editor;
    public final byte kind;

    public EditorAction(LockScreenEditor editor, byte kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 0) {
            this.editor.reorderClockFrames();
            return;
        }
        this.editor.lockView.refreshTheme();
    }
}
