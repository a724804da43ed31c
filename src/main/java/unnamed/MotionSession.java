package unnamed;

import java.lang.ref.WeakReference;

/**
 * A weak reference the motion code keeps. The lock-screen apply of the motion preview
 * (IndexedTaskRunnable kind 2) reads it as it starts and uses no value; nothing in this version sets it.
 */
public final class MotionSession {
    public static WeakReference activityRef;
}
