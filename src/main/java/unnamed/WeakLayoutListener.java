/*
 * Global-layout listener that holds the real listener only through a WeakReference, so registering
 * it on a ViewTreeObserver does not keep that listener alive. attach must be called to register
 * it. On each layout pass it forwards the event while the target is still reachable. After the
 * target has been collected, the next pass removes this wrapper from the view's observer when the
 * view still exists.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakLayoutListener extends ObservableSetBase implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WeakReference listenerRef;

    public WeakLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        // The view is passed to ObservableSetBase, which provides the viewRef read in
        // onGlobalLayout.
        super(view);
        this.listenerRef = new WeakReference(onGlobalLayoutListener);
    }

    public final void attach(ViewTreeObserver observer) {
        observer.addOnGlobalLayoutListener(this);
    }

    public final void onGlobalLayout() {
        ViewTreeObserver observer;
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = (ViewTreeObserver.OnGlobalLayoutListener) this.listenerRef.get();
        if (onGlobalLayoutListener == null) {
            // The wrapped listener is gone: detach from the view if it is still alive.
            View view = (View) ((WeakReference) this.viewRef).get();
            if (view == null) {
                observer = null;
            } else {
                observer = view.getViewTreeObserver();
            }
            // Removing a listener from an observer that is no longer alive would throw
            // IllegalStateException, so a dead observer is skipped and the wrapper simply stays
            // registered.
            if (observer != null && !observer.isAlive()) {
                observer = null;
            }
            if (observer != null) {
                observer.removeOnGlobalLayoutListener(this);
                return;
            }
            return;
        }
        onGlobalLayoutListener.onGlobalLayout();
    }
}
