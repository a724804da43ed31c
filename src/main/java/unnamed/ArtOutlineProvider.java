/*
 * Gives the view it is set on a rounded-rectangle outline of that view's size, with a 24 dp corner
 * radius converted through the media view's dp helper.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.talvelor.views.NowBarMediaView;

/**
 * The artwork card's rounded corners (24 dp).
 */
public final class ArtOutlineProvider extends ViewOutlineProvider {
    public final NowBarMediaView view;
    public final byte kind;

    public ArtOutlineProvider(NowBarMediaView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void getOutline(View v, Outline outline) {
        // The bounds come from the outlined view, so the outline follows its current size.
        outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), this.view.dp(24));
    }
}
