/*
 * Starts a delayed transition on a view hierarchy: the scene root is recorded in a shared list so
 * it is not started twice, running transitions on it are paused, a clone of the given or default
 * transition captures start values, and a listener is registered for attach-state and pre-draw
 * events on the root. Running transitions live in a per-thread map held through a weak reference.
 */
package unnamed;

import android.view.ViewGroup;

import com.silky.studio.os13.lock.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class TransitionManager2 {
    public static final DefaultTransition defaultTransition = new DefaultTransition();
    public static final ThreadLocal runningTransitions = new ThreadLocal();
    public static final ArrayList sceneRoots = new ArrayList();

    public static void beginDelayedTransition(ViewGroup sceneRoot, AnimationTransition transition) {
        ArrayList roots = sceneRoots;
        // Roots already pending or not yet laid out are skipped, so the call does nothing for
        // them.
        if (!roots.contains(sceneRoot) && sceneRoot.isLaidOut()) {
            roots.add(sceneRoot);
            AnimationTransition transitionClone = (transition != null ? transition : defaultTransition).clone();
            ArrayList running = (ArrayList) getRunningTransitions().get(sceneRoot);
            if (running != null && running.size() > 0) {
                int size = running.size();
                for (int i = 0; i < size; i++) {
                    ((AnimationTransition) running.get(i)).pause(sceneRoot);
                }
            }
            transitionClone.captureValues(sceneRoot, true);
            // The listener is installed only when the root has no current-scene tag; otherwise an
            // error is reported and the root stays in the list.
            if (sceneRoot.getTag(R.id.transition_current_scene) == null) {
                sceneRoot.setTag(R.id.transition_current_scene, null);
                SceneChangeListener listener = new SceneChangeListener();
                listener.transition = transitionClone;
                listener.sceneRoot = sceneRoot;
                sceneRoot.addOnAttachStateChangeListener(listener);
                sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
                return;
            }
            ServiceLogger.reportError();
        }
    }

    /**
     * Recreates the map when this thread has none or its weak reference has been cleared.
     */
    public static IndexedMap getRunningTransitions() {
        ThreadLocal local = runningTransitions;
        Reference reference = (WeakReference) local.get();
        if (reference != null) {
            IndexedMap existing = (IndexedMap) reference.get();
            if (existing != null) {
                return existing;
            }
        }
        IndexedMap map = new IndexedMap(0);
        local.set(new WeakReference(map));
        return map;
    }
}
