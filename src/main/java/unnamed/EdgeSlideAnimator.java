/*
 * Slides a view off one screen edge (bottom, left or right) as a MarginItemCallback, with the edge
 * code fixed at construction. The three overrides agree on that edge: the direction code it
 * reports, the distance it needs (the view's measured size plus its margin on that side) and the
 * translation animation that moves it by that distance.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

// edge: 0 bottom, 1 left, otherwise right
public final class EdgeSlideAnimator extends MarginItemCallback {
    public final byte edge;

    public EdgeSlideAnimator(byte edge) {
        this.edge = edge;
    }

    @Override // unnamed.MarginItemCallback
    public final int getDirection() {
        switch (this.edge) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                return 0;
        }
    }

    @Override // unnamed.MarginItemCallback
    public final int getSizeWithMargin(View view, ViewGroup.MarginLayoutParams marginLayoutParams) {
        switch (this.edge) {
            case 0:
                return view.getMeasuredHeight() + marginLayoutParams.bottomMargin;
            case 1:
                return view.getMeasuredWidth() + marginLayoutParams.leftMargin;
            default:
                return view.getMeasuredWidth() + marginLayoutParams.rightMargin;
        }
    }

    @Override // unnamed.MarginItemCallback
    public final ViewPropertyAnimator animateSlide(View view, int distance) {
        switch (this.edge) {
            case 0:
                return view.animate().translationY(distance);
            case 1:
                return view.animate().translationX(-distance);
            default:
                return view.animate().translationX(distance);
        }
    }
}
