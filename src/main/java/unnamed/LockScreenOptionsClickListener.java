package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.talvelor.activites.EditHelperActivity;
import com.talvelor.views.LockScreenEditor;

/**
 * One listener class serves every lock screen editor button. mode picks the action, and any mode
 * above 8 sets depth style 1.
 */
public final class LockScreenOptionsClickListener implements View.OnClickListener {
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
            // Builds the depth clock panel: a colour row, a font choice, an explanatory note and a
            // link that turns the depth effect off.
            case 0:
                LinearLayout linearLayoutCreateSection = lockScreenEditor.createSection("Depth clock");
                linearLayoutCreateSection.addView(lockScreenEditor.createLabel("Colour"));
                lockScreenEditor.addRow(linearLayoutCreateSection, new EditorValueSupplier(lockScreenEditor, (byte) 0), new EditorValueListener(lockScreenEditor, (byte) 0));
                linearLayoutCreateSection.addView(lockScreenEditor.createLabel("Font"));
                RadioGroup radioGroup = new RadioGroup(lockScreenEditor.activity);
                // Seven fonts, so LABELS and VALUES must each hold at least seven entries, matched
                // by index.
                while (i < 7) {
                    RadioButton radioButtonCreateRadioButton = lockScreenEditor.createRadioButton(LockScreenEditor.LABELS[i]);
                    radioButtonCreateRadioButton.setTag(LockScreenEditor.VALUES[i]);
                    // A null value is the choice that stays checked when nothing is selected; the
                    // comparison never calls equals on null.
                    radioButtonCreateRadioButton.setChecked(LockScreenEditor.VALUES[i] == null ? lockScreenEditor.selectedValue == null : LockScreenEditor.VALUES[i].equals(lockScreenEditor.selectedValue));
                    radioGroup.addView(radioButtonCreateRadioButton);
                    i++;
                }
                radioGroup.setOnCheckedChangeListener(new LockScreenRadioListener(lockScreenEditor, (byte) 0));
                linearLayoutCreateSection.addView(radioGroup);
                TextView textViewCreateLabel = lockScreenEditor.createLabel("The clock's size and place come with the wallpaper, so the photo stays in front of it. Widgets go under the wallpaper's clock and date.");
                textViewCreateLabel.setPadding(0, lockScreenEditor.dp(16), 0, lockScreenEditor.dp(8));
                linearLayoutCreateSection.addView(textViewCreateLabel);
                TextView textView = new TextView(lockScreenEditor.activity);
                textView.setText("Turn off depth effect");
                textView.setTextColor(-15298306);
                textView.setTextSize(16.0f);
                // Style 1 is bold.
                textView.setTypeface(null, 1);
                textView.setPadding(0, lockScreenEditor.dp(12), 0, lockScreenEditor.dp(4));
                // Reuses this class with mode 3, so the link runs the depth-off branch below.
                textView.setOnClickListener(new LockScreenOptionsClickListener(lockScreenEditor, (byte) 3));
                linearLayoutCreateSection.addView(textView);
                lockScreenEditor.show(linearLayoutCreateSection, true, false);
                return;
            case 1:
                lockScreenEditor.closeMenu();
                return;
            case 2:
                lockScreenEditor.closeMenu();
                return;
            case 3:
                // Set before applyChanges so the applied state has depth turned off.
                lockScreenEditor.depthOff = true;
                lockScreenEditor.closeMenu();
                lockScreenEditor.applyChanges();
                return;
            case 4:
                // Closes the menu before starting the wallpaper editing screen.
                lockScreenEditor.closeMenu();
                lockScreenEditor.launch(EditHelperActivity.createIntent(lockScreenEditor.context, "wallpaper"));
                return;
            case 5:
                lockScreenEditor.openEditor();
                return;
            case 6:
                lockScreenEditor.openPicker();
                return;
            case 7:
                lockScreenEditor.closeMenu();
                return;
            case 8:
                lockScreenEditor.setDepthStyle(0);
                return;
            default:
                lockScreenEditor.setDepthStyle(1);
                return;
        }
    }
}
