package unnamed;

import com.talvelor.views.PhonePreviewView;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TouchGesture {
    public TouchGesture() {
    }

    public TouchGesture(PhonePreviewView phonePreviewView, float f, float f2, byte b) {
    }
}
