/*
 * Supplies the phone preview's outline as a rounded rectangle covering the whole view. The
 * preview's cornerRadius is read on each call, so a changed radius takes effect the next time the
 * outline is rebuilt.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.talvelor.views.PhonePreviewView;

/**
 * The phone preview's rounded outline, for its clip and shadow.
 */
public final class ViewOutline extends ViewOutlineProvider {
    public final PhonePreviewView view;
    public final byte kind;

    public ViewOutline(PhonePreviewView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void getOutline(View v, Outline outline) {
        outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), this.view.cornerRadius);
    }
}
