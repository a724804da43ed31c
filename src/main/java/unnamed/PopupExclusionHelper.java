package unnamed;

import android.graphics.Rect;

import androidx.compose.ui.window.PopupLayout;

/**
 * Excludes the whole popup area from system gestures.
 */
public class PopupExclusionHelper extends PopupGestureHelper {

    @Override
    public final void applyGestureExclusion(PopupLayout v, int width, int height) {
        // Coordinates are the popup's own, so one rect from 0,0 covers width×height.
        v.setSystemGestureExclusionRects(CollectionUtils.listOf(new Rect[]{new Rect(0, 0, width, height)}));
    }
}
