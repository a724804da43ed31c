/*
 * Runnable that places lock-screen views just below an edge computed from a depth wallpaper. run
 * measures the wallpaper view and asks DepthRenderer.getClockEdge for an edge in that view's
 * pixels. It turns that edge into a screen y plus a 12 dp gap, then sets the top margins of the
 * header and content views relative to their own parents. It reads sizes and screen positions, so
 * the views must already be laid out, and it reads and writes LockScreenView state (rootView,
 * service, savedDatetimeMargin).
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.talvelor.depth.DepthRenderer;
import com.talvelor.depth.DepthWallpaper;
import com.talvelor.views.LockScreenView;
import com.silky.studio.os13.lock.R;

import java.util.concurrent.ExecutorService;

public final class DepthLayoutTask implements Runnable {
    public final boolean reverseX;
    public final boolean reverseY;
    public final LockScreenView screen;
    public final View container;
    public final View headerView;
    public final View contentView;
    public final DepthWallpaper wallpaper;

    public DepthLayoutTask(LockScreenView lockScreenView, View view, DepthWallpaper depthWallpaper, boolean z, boolean z2, View view2, View view3) {
        this.screen = lockScreenView;
        this.container = view;
        this.wallpaper = depthWallpaper;
        this.reverseX = z;
        this.reverseY = z2;
        this.headerView = view2;
        this.contentView = view3;
    }

    @Override
    public final void run() {
        ExecutorService executorService = LockScreenView.executor;
        View view = this.container;
        // The depth_bg child is used only when it exists and has a width; otherwise sizes and
        // positions come from the container itself.
        View findViewById = view.findViewById(R.id.depth_bg);
        if (findViewById != null && findViewById.getWidth() > 0) {
            view = findViewById;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        float clockEdge = DepthRenderer.getClockEdge(this.wallpaper, width, height, this.reverseX, this.reverseY);
        // A NaN edge means there is nothing to align to, and every margin is left unchanged.
        if (!Float.isNaN(clockEdge)) {
            int[] iArr = new int[2];
            view.getLocationOnScreen(iArr);
            LockScreenView lockScreenView = this.screen;
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this converts 12 dp to pixels and
            // truncates the result; at density 2.75 it is 33.
            int applyDimension = (int) TypedValue.applyDimension(1, 12.0f, lockScreenView.service.getResources().getDisplayMetrics());
            // Gives the target line as an absolute screen y. Example: edge 300.4, view top at
            // screen y 0 and gap 33 give 300 + 0 + 33 = 333.
            int round = Math.round(clockEdge) + iArr[1] + applyDimension;
            View view2 = this.headerView;
            if (view2 != null && (view2.getParent() instanceof View)) {
                View findViewById2 = lockScreenView.rootView.findViewById(R.id.topbar_inc);
                int i = 0;
                ((View) view2.getParent()).getLocationOnScreen(iArr);
                if (findViewById2 != null && findViewById2.getParent() == view2.getParent()) {
                    i = findViewById2.getBottom();
                }
                // Example: round 333, parent at y 80 and topbar bottom 100 give a margin of 153;
                // max stops the margin going negative when the edge lies above the parent.
                LockScreenView.setTopMargin(view2, Math.max(0, (round - iArr[1]) - i));
            }
            View view3 = this.contentView;
            if (view3 != null && (view3.getParent() instanceof View)) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view3.getLayoutParams();
                // A negative value marks the original top margin as not yet saved, so only the
                // first run records it. The cast above needs layout params that are
                // MarginLayoutParams.
                if (lockScreenView.savedDatetimeMargin < 0) {
                    lockScreenView.savedDatetimeMargin = marginLayoutParams.topMargin;
                }
                ((View) view3.getParent()).getLocationOnScreen(iArr);
                LockScreenView.setTopMargin(view3, Math.max(0, round - iArr[1]));
            }
        }
    }
}
