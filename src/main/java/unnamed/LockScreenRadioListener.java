/*
 * Applies an editor choice from a radio group. Mode 0 sets the depth font and any other mode sets
 * the clock style, each read from the checked button's String tag.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talvelor.views.LockScreenEditor;

public final class LockScreenRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final byte mode;
    public final LockScreenEditor editor;

    public LockScreenRadioListener(LockScreenEditor editor, byte mode) {
        this.mode = mode;
        this.editor = editor;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        byte mode = this.mode;
        LockScreenEditor editor = this.editor;
        switch (mode) {
            case 0:
                // findViewById returns null for -1, the id reported when the group is cleared, so
                // a cleared group changes nothing.
                RadioButton selectedFont = group.findViewById(checkedId);
                if (selectedFont != null) {
                    editor.depthFont = (String) selectedFont.getTag();
                    // The view refreshes before the font loads. The loader then runs on its own
                    // thread named depth-font and is given a main-looper Handler.
                    editor.refreshDepthView();
                    String typeface = editor.depthFont;
                    if (typeface != null) {
                        // Loads the selected font off the main thread.
                        new Thread(
                                new DepthFontLoader(
                                        editor, typeface, new Handler(Looper.getMainLooper()),
                                        (byte) 8),
                                "depth-font")
                                .start();
                    }
                }
                break;
            default:
                RadioButton selectedPattern = group.findViewById(checkedId);
                if (selectedPattern != null) {
                    editor.clockStyle = (String) selectedPattern.getTag();
                    editor.refreshViews();
                }
        }
    }
}
