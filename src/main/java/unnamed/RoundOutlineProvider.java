package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * A rounded-rectangle outline over the whole view. Built with a radius, that radius is used; built
 * with a kind (2, the now bar's weather pill), the radius is half the shorter side.
 */
public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final byte kind;
    public final int radius;

    public RoundOutlineProvider(byte kind) {
        this.kind = kind;
        this.radius = -1;
    }

    public RoundOutlineProvider(int radius) {
        this.kind = 0;
        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        int width = view.getWidth();
        int height = view.getHeight();
        float corner = this.radius >= 0 ? this.radius : Math.min(width, height) / 2f;
        outline.setRoundRect(0, 0, width, height, corner);
    }
}
