/*
 * Listener that records the width and height from a loaded ad's response body when the
 * CAPTURE_SIZE flag is on; onLoaded does nothing.
 */
package unnamed;

public final class MetadataListener implements AdLoadListener
{
    public int width;
    public int height;
    
    public MetadataListener() {
        super();
    }
    
    @Override
    public final synchronized void onMetadataUpdate(final AdLoadResult result) {
        if (!(boolean)ClientContext.instance.flagStore.read(FeatureFlags.CAPTURE_SIZE)) {
            return;
        }
        // A missing response or body leaves the earlier width and height in place, because the
        // NullPointerException is swallowed.
        try {
            final Request2 request2 = (Request2)result.response.body;
            this.width = request2.width;
            this.height = request2.height;
        }
        catch (NullPointerException ex) {}
    }
    
    @Override
    public final void onLoaded(final RequestConfig requestConfig) {
    }
}
