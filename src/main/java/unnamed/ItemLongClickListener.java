package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * Holds a long press on a notification card, so it does not reach the lock screen's edit-mode
 * gesture, with the usual haptic tick.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        return true;
    }
}
