package unnamed;

/**
 * Callbacks for when something is shown and when it is hidden.
 */
public interface PlaybackCallbacks
{
    void onShow();
    
    void onHide();
}
