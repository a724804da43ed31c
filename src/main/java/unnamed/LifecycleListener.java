package unnamed;

/**
 * Lifecycle interface for tracking the resume, pause, and destroy states of an object.
 */
public interface LifecycleListener {
    /**
     * Callbacks for the resume, pause and destroy stages.
     */
    void onResume();
    void onPause();
    void onDestroy();
}
