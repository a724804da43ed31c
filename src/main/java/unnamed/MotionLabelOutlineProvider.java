/*
 * Gives its MotionLabel a rounded-rectangle outline that covers the whole label; the shape byte
 * chooses how the corner radius is found.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionLabel;

public final class MotionLabelOutlineProvider extends ViewOutlineProvider {
    public final byte shape;
    public final MotionLabel label;

    public MotionLabelOutlineProvider(MotionLabel motionLabel, byte shape) {
        this.shape = shape;
        this.label = motionLabel;
    }

    @Override  public final void getOutline(View view, Outline outline) {
        byte shape = this.shape;
        MotionLabel label = this.label;
        switch (shape) {
            case 0: {
                int width = label.getWidth();
                int height = label.getHeight();
                // The radius scales with the shorter side: a 100 by 40 label with s 0.5 gets 40 *
                // 0.5 / 2 = 10.
                float corner = Math.min(width, height) * label.s / 2.0F;
                outline.setRoundRect(0, 0, width, height, corner);
                return;
            }
            default: {
               // Any shape value other than 0 uses t directly as the radius.
               outline.setRoundRect(0, 0, label.getWidth(), label.getHeight(), label.t);
            }
        }
    }
}
