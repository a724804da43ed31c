/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;
import java.util.ArrayList;
import java.util.Set;
import kotlinx.coroutines.channels.Channel;

public class ContentCaptureTracker {
    public boolean changeCheckPending;
    public Channel eventChannel;
    public long eventTimestamp;
    public ArrayList pendingEvents;
    public PackedIntSet previousNodeIds;
    public Object previousRoot;
    public AndroidComposeView view;

    public Set currentNodes() {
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
