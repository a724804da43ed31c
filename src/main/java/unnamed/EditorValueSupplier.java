package unnamed;

import com.talvelor.views.LockScreenEditor;

import java.util.function.IntSupplier;

public final class EditorValueSupplier implements IntSupplier {
    public final byte type;
    public final LockScreenEditor editor;

    public EditorValueSupplier(LockScreenEditor source, byte type) {
        this.type = type;
        this.editor = source;
    }

    @Override
    public final int getAsInt() {
        // Type 0 reads depthColor and any other type reads clockColor. The value is read on
        // every call, so it tracks the editor's current state.
        switch(this.type) {
            case 0:
                return this.editor.depthColor;
            default:
                return this.editor.clockColor;
        }
    }
}
