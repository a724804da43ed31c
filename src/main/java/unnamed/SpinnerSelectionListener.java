/*
 * Item-selection listener shared by three widgets, with mode choosing which one. Mode 0 writes the
 * selected string into a DropDownPreference. Mode 1 shows the selection in a popup's drop-down
 * list again. Any other mode passes the position to a SearchView. Each branch casts target, so the
 * object passed in must match the mode.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;
import androidx.preference.DropDownPreference;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final byte mode;
    public final Object target;

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // Does nothing for every mode.
        byte mode = this.mode;
    }

    private final void nothingSelectedInDropDown(AdapterView<?> adapterView) {}

    private final void nothingSelectedInPopup(AdapterView<?> adapterView) {}

    private final void nothingSelectedInSearch(AdapterView<?> adapterView) {}

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View itemView, int position, long id) {
        switch (mode) {

            // ── mode 0 — set the preference to the selected entry value if it changed ─
            case 0:
                DropDownPreference preference = (DropDownPreference) target;
                // A negative position is skipped. The string at that index of g0 goes to setValue
                // only when it differs from h0 by equals, so picking the same string again makes
                // no call.
                if (position >= 0) {
                    String string = preference.g0[position].toString();
                    if (!string.equals(preference.h0)) {
                        preference.setValue(string);
                    }
                }
                return;

            // ── mode 1 — show the list selection again once an item is selected ─
            case 1: {
                // Position -1 means no selection and leaves the list alone; a null dropDownList is
                // also skipped.
                if (position != -1) {
                    SelectableView selectableView = ((PopupListWindow) target).dropDownList;
                    if (selectableView != null) {
                        selectableView.setListSelectionHidden(false);
                    }
                    return;
                }
                break;
            }

            // ── other modes — pass the position to the search view ─
            default:
                ((SearchView) target).o(position);
                break;
        }
    }

     /**
      * mode chooses the branch, and target must be the object type that the branch casts to.
      */
     public SpinnerSelectionListener(Object obj, byte b) {
        mode   = b;
        target = obj;
    }
}
