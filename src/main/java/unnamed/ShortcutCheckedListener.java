/*
 * Applies a choice from the editor's shortcut sheet to the slot fixed at construction, left or
 * right, then redraws the editor and closes the sheet.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.talvelor.views.LockScreenEditor;

/**
 * A choice in the editor's shortcut sheet: the radio's tag is the ShortcutAction, none for the
 * theme's default.
 */
public final class ShortcutCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final LockScreenEditor editor;
    public final boolean left;

    public ShortcutCheckedListener(LockScreenEditor editor, boolean left) {
        this.editor = editor;
        this.left = left;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        View radio = group.findViewById(checkedId);
        // A cleared group reports id -1, which finds no view; that case and an untagged radio both
        // store null, the theme default.
        ShortcutAction action = radio != null && radio.getTag() instanceof ShortcutAction ? (ShortcutAction) radio.getTag() : null;
        if (this.left) {
            this.editor.leftShortcut = action;
        } else {
            this.editor.rightShortcut = action;
        }
        this.editor.refreshViews();
        this.editor.hideSheet();
    }
}
