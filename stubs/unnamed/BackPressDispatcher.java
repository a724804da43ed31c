/* Stands in for androidx.activity's OnBackPressedDispatcher. */
package unnamed;

import java.util.ArrayList;

/** Hands a back press to the newest enabled callback; with none, the activity's own back runs. */
public final class BackPressDispatcher {
    public final Runnable fallback;
    public final ArrayList<BackPressedCallback> callbacks = new ArrayList<>();

    public BackPressDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(BackPressedCallback callback, Object owner) {
        if (!this.callbacks.contains(callback)) {
            this.callbacks.add(callback);
        }
    }

    public void removeCallback(BackPressedCallback callback) {
        this.callbacks.remove(callback);
    }

    public void onBackPressed() {
        for (int i = this.callbacks.size() - 1; i >= 0; i--) {
            BackPressedCallback callback = this.callbacks.get(i);
            if (callback.isEnabled()) {
                callback.handleOnBackPressed();
                return;
            }
        }
        if (this.fallback != null) {
            this.fallback.run();
        }
    }
}
