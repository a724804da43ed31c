/*
 * Handles the lock-screen editor's option taps, with the mode byte choosing the action. Mode 0
 * builds and shows the depth-clock sheet: a colour row, a font radio group, an explanatory note
 * and a link that reuses this class in mode 3 to turn depth off. Most other modes close the sheet,
 * save, or open a picker or the wallpaper settings screen. Every action works on the shared
 * LockScreenEditor instance, whose state the editor's helper methods read and change.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvelor.activites.EditHelperActivity;
import com.talvelor.depth.DepthEditActivity;
import com.talvelor.views.LockScreenEditor;

public final class LockScreenOptionsClickListener implements View.OnClickListener {
    /**
     * Editor whose helpers build views and whose fields hold the current depth settings.
     */
    public final LockScreenEditor editor;
    public final byte mode;

    public LockScreenOptionsClickListener(LockScreenEditor lockScreenEditor, byte b) {
        this.mode = b;
        this.editor = lockScreenEditor;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        LockScreenEditor lockScreenEditor = this.editor;
        switch (this.mode) {
            case 0:
                LinearLayout linearLayoutCreateSection = lockScreenEditor.createSection("Depth clock");
                linearLayoutCreateSection.addView(lockScreenEditor.createSubtitle("Colour"));
                lockScreenEditor.buildColorRow(linearLayoutCreateSection, new EditorValueSupplier(lockScreenEditor, (byte) 0), new EditorValueListener(lockScreenEditor, (byte) 0));
                linearLayoutCreateSection.addView(lockScreenEditor.createSubtitle("Font"));
                RadioGroup radioGroup = new RadioGroup(lockScreenEditor.themedContext);
                // Exactly seven fonts are listed, so fontLabels and fontFamilies must each hold at
                // least seven entries or this throws ArrayIndexOutOfBoundsException.
                while (i < 7) {
                    RadioButton radioButtonCreateRadioButton = lockScreenEditor.makeRadio(DepthEditActivity.fontLabels[i]);
                    // The tag carries the font family for whatever reads the checked button, since
                    // the label text is not the family.
                    radioButtonCreateRadioButton.setTag(DepthEditActivity.fontFamilies[i]);
                    // A null family is the default-font entry: it is checked only when depthFont
                    // is also null. Otherwise the button is checked when its family equals
                    // depthFont.
                    radioButtonCreateRadioButton.setChecked(DepthEditActivity.fontFamilies[i] == null ? lockScreenEditor.depthFont == null : DepthEditActivity.fontFamilies[i].equals(lockScreenEditor.depthFont));
                    radioGroup.addView(radioButtonCreateRadioButton);
                    i++;
                }
                radioGroup.setOnCheckedChangeListener(new LockScreenRadioListener(lockScreenEditor, (byte) 0));
                linearLayoutCreateSection.addView(radioGroup);
                TextView textViewCreateLabel = lockScreenEditor.createSubtitle("The clock's size and place come with the wallpaper, so the photo stays in front of it. Widgets go under the wallpaper's clock and date.");
                textViewCreateLabel.setPadding(0, lockScreenEditor.dp(16), 0, lockScreenEditor.dp(8));
                linearLayoutCreateSection.addView(textViewCreateLabel);
                TextView textView = new TextView(lockScreenEditor.themedContext);
                textView.setText("Turn off depth effect");
                textView.setTextColor(-15298306);
                textView.setTextSize(16.0f);
                // Style 1 is Typeface.BOLD; a null typeface keeps the default family.
                textView.setTypeface(null, 1);
                textView.setPadding(0, lockScreenEditor.dp(12), 0, lockScreenEditor.dp(4));
                // Tapping this link reuses this listener in mode 3, which turns the depth effect
                // off.
                textView.setOnClickListener(new LockScreenOptionsClickListener(lockScreenEditor, (byte) 3));
                linearLayoutCreateSection.addView(textView);
                lockScreenEditor.showSheet(linearLayoutCreateSection, true, false);
                return;
            case 1:
                lockScreenEditor.hideSheet();
                return;
            case 2:
                lockScreenEditor.hideSheet();
                return;
            case 3:
                // Set before refreshDepthView so the preview has depth turned off.
                lockScreenEditor.resetDepth = true;
                lockScreenEditor.hideSheet();
                lockScreenEditor.refreshDepthView();
                return;
            case 4:
                lockScreenEditor.hideSheet();
                // The sheet closes before the settings screen opens, so it is not left showing on
                // return.
                lockScreenEditor.launchSettings(EditHelperActivity.createIntent(lockScreenEditor.service, "wallpaper"));
                return;
            case 5:
                lockScreenEditor.saveEdits();
                return;
            case 6:
                lockScreenEditor.showWallpaperPicker();
                return;
            case 7:
                lockScreenEditor.hideSheet();
                return;
            case 8:
                // Modes 8 and the default open the same picker, for slot 0 and slot 1
                // respectively.
                lockScreenEditor.showShortcutPicker(0);
                return;
            default:
                lockScreenEditor.showShortcutPicker(1);
                return;
        }
    }
}
