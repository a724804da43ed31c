/*
 * Command that moves a side sheet to a stored state whenever it runs, ignoring the view and
 * reporting it handled.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSettleAction implements ViewCommand {
    public final SideSheetBehavior behavior;
    public final byte state;

    public SideSheetSettleAction(SideSheetBehavior sideSheetBehavior, int state) {
        this.behavior = sideSheetBehavior;
        // The state is stored as a byte, so it must fit in -128..127 to reach setState unchanged.
        this.state = (byte) state;
    }

    @Override
    public final boolean settle(View view) {
        this.behavior.setState(this.state);
        // Reports success on every call.
        return true;
    }
}
