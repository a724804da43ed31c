package unnamed;

import android.view.View;

/**
 * A tap on the dim area around a house ad dialog's card. It only takes the tap, so the dialog
 * stays until its close button or Back.
 */
public final class DismissClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
