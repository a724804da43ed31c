/*
 * Toggle view that carries a mode byte and, on setActive, updates both the base view and its
 * delegate.
 */
package unnamed;

import android.content.Context;

public final class PreferenceToggleView extends BaseToggleView {

    public final byte mode;

    public PreferenceToggleView(
            Context context,
            ToggleTarget data,
            ToggleStyle uiConfig,
            byte mode) {
        super(context, data, uiConfig);
        this.mode = mode;
    }

    @Override
    public void setActive(boolean setOn) {
        switch (mode) {
            case 0:
                // The base view updates first, then the delegate inherited from BaseToggleView,
                // with the same on or off value.
                super.setActive(setOn);
                delegate.setActive(setOn);
                break;

            default:
                super.setActive(setOn);
                delegate.setActive(setOn);
                break;
        }
    }
}
