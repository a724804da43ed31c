/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

import com.talvelor.views.PhonePreviewView;

public class PreviewUpdateListener {
    public PreviewUpdateListener(PhonePreviewView phonePreviewView, byte b) {
    }
}
