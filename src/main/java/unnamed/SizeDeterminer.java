/*
 * Works out a target dimension for an ImageView from its measured size, its layout parameter size
 * and its padding. For a wrap-content size on a view with no layout pending, it falls back to the
 * largest screen dimension. That screen value is cached in a static field after the first lookup,
 * so all instances share it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.ArrayList;

public final class SizeDeterminer {
  // Returned while the size is not known yet.
  private static final int PENDING_SIZE = 0;

  public final ArrayList callbacks = new ArrayList();
  public final ImageView view;

  // Largest screen dimension, computed once and shared by all instances.
  public static Integer cachedDisplayDimension;

  public SizeRequest request;

  public SizeDeterminer(ImageView view) {
    this.view = view;
  }

  /**
   * dimen is tried before paramDimen, each minus padding. dimen 100 with padding 20 gives 80;
   * dimen 0, paramDimen 200 and padding 20 give 180. When both results are 0 or negative, the
   * screen fallback or PENDING_SIZE is returned.
   */
  public final int getSize(int paramDimen, int dimen, int padding) {
    // Take the padding into consideration, negative values are not allowed
    int adjustedParamSize = dimen - padding;
    if (adjustedParamSize > 0) {
      return adjustedParamSize;
    }

    int adjustedTargetSize = paramDimen - padding;
    if (adjustedTargetSize > 0) {
      return adjustedTargetSize;
    }

    // A WRAP_CONTENT size on a view that is already laid out falls back to the screen size.
    boolean isWrapContentSize = dimen == ViewGroup.LayoutParams.WRAP_CONTENT;
    // Only when no layout pass is pending; otherwise PENDING_SIZE is returned.
    if (!view.isLayoutRequested() && isWrapContentSize) {
      if (Log.isLoggable("ViewTarget", Log.INFO)) {
        Log.i(
            "ViewTarget",
            "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size of this"
                + " device's screen dimensions. If you want to load the original image and are ok"
                + " with the corresponding memory cost and OOMs (depending on the input size), use"
                + " override(Target.SIZE_ORIGINAL). Otherwise, use LayoutParams.MATCH_PARENT, set"
                + " layout_width and layout_height to fixed dimension, or use .override() with"
                + " fixed dimensions.");
      }
      return getMaxDisplayLength(view.getContext());
    } else {
      return PENDING_SIZE;
    }
  }

  private static int getMaxDisplayLength(Context context) {
    // The default display is read only on the first call. A 1080 by 2340 display caches 2340,
    // which then serves both width and height requests.
    if (cachedDisplayDimension == null) {
      WindowManager windowManager =
          (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      ArgumentChecks.checkNotNull(windowManager, "Argument must not be null");
      Display display = windowManager.getDefaultDisplay();
      int displayWidth;
      int displayHeight;

      Point displayDimensions = new Point();
      display.getSize(displayDimensions);
      displayWidth = displayDimensions.x;
      displayHeight = displayDimensions.y;
      cachedDisplayDimension = Math.max(displayWidth, displayHeight);
    }
    return cachedDisplayDimension;
  }
}
