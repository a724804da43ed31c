/*
 * Keeps a ChoiceDialog's selected set in step with checkbox toggles, storing each choice by its
 * string form. The changed flag is OR-ed, so it turns true the first time a toggle really alters
 * the set and then stays true.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.HashSet;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final ChoiceDialog dialog;

    public MultiChoiceListener(ChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {

        ChoiceDialog dialog = this.dialog;

        HashSet set = dialog.selectedItems;
        boolean wasChanged = dialog.changed;
        if (isChecked) {
            // add returns false for a string already present, so checking a duplicate leaves
            // changed as it was.
            dialog.changed = set.add(dialog.choices[which].toString()) | wasChanged;
        } else {
            dialog.changed = set.remove(dialog.choices[which].toString()) | wasChanged;
        }
    }
}
