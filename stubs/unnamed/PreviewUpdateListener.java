package unnamed;

import com.talvelor.views.PhonePreviewView;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PreviewUpdateListener {
    public PreviewUpdateListener() {
    }

    public PreviewUpdateListener(PhonePreviewView phonePreviewView, byte b) {
    }
}
