package unnamed;

import com.talvelor.views.PhonePreviewView;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SwipeGesture {
    public SwipeGesture() {
    }

    public SwipeGesture(PhonePreviewView phonePreviewView, float f) {
    }
}
