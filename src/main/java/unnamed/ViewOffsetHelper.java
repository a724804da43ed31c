/*
 * Positions a view so that its top sits offsetTop pixels from the recorded layoutTop and its left
 * returns to layoutLeft. setTopAndBottomOffset reapplies the offset only when the value changes.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewOffsetHelper {
  public final View view;

  public int layoutLeft;
  public int layoutTop;

  public int offsetTop;

  public ViewOffsetHelper(View view) {
    this.view = view;
  }

  public final void applyOffsets() {
    int currentTop = view.getTop();
    // Example: with layoutTop 100, a current top of 110 and offsetTop 20, the delta is 10, which
    // moves the top to 120.
    int topDelta = offsetTop - (currentTop - layoutTop);
    WeakHashMap views = ViewHelper.views;
    view.offsetTopAndBottom(topDelta);

    int currentLeft = view.getLeft();
    // There is no horizontal offset, so the left edge is moved back to layoutLeft.
    view.offsetLeftAndRight(0 - (currentLeft - layoutLeft));
  }

  /**
   * Returns true only when the offset changed and was applied.
   */
  public final boolean setTopAndBottomOffset(int offset) {
    if (offsetTop != offset) {
      offsetTop = offset;
      applyOffsets();
      return true;
    }
    return false;
  }
}
