package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ContentCaptureTracker {
    public Object changeCheckPending;
    public Object eventChannel;
    public Object eventTimestamp;
    public Object pendingEvents;
    public PackedIntSet previousNodeIds;
    public Object previousRoot;
    public AndroidComposeView view;

    public Object currentNodes() {
        return null;
    }

    public void flushEvents() {
    }

    public boolean isEnabled() {
        return false;
    }

    public void sendAppearEvents(Object obj, Object obj2) {
    }

    public void updateSnapshot(Object obj) {
    }
}
