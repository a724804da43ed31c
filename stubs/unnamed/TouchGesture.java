/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

import com.talvelor.views.PhonePreviewView;

public class TouchGesture {
    public TouchGesture(PhonePreviewView phonePreviewView, float f, float f2, byte b) {
    }
}
