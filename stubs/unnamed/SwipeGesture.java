/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

import com.talvelor.views.PhonePreviewView;

public class SwipeGesture {
    public SwipeGesture(PhonePreviewView phonePreviewView, float f) {
    }
}
