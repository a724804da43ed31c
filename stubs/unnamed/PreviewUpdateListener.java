/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

import com.talvelor.views.PhonePreviewView;

/** Per-frame callback of the highlight animation (kind 7); this build draws no highlight from it. */
public class PreviewUpdateListener implements FloatCallback {
    public final PhonePreviewView view;
    public final byte kind;

    public PreviewUpdateListener(PhonePreviewView phonePreviewView, byte b) {
        this.view = phonePreviewView;
        this.kind = b;
    }

    @Override
    public void setAlpha(float alpha) {
    }
}
