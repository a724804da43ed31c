/*
 * Marks the owning FadeHolder as dismissed when the auto-complete dropdown closes. It stamps the
 * time with SystemClock.uptimeMillis, which pauses in deep sleep, then calls refresh(false).
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class AutoCompleteDismissListener implements AutoCompleteTextView.OnDismissListener {

    public final FadeHolder owner;

    public AutoCompleteDismissListener(FadeHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        FadeHolder fadeHolder = owner;
        fadeHolder.dismissed = true;
        fadeHolder.dismissedAt = SystemClock.uptimeMillis();
        fadeHolder.refresh(false);
    }
}
