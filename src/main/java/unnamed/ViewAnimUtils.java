package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Press feedback of the lock-screen cards and rows: a short shrink while touched.
 */
public final class ViewAnimUtils {
    public static final float PRESSED_SCALE = 0.97f;

    /** The listener returns false, so clicks and long presses still reach the view. */
    public static void applyTouchAnimation(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(100L).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(150L).start();
                        break;
                    default:
                }
                return false;
            }
        });
    }

    /** Gives every clickable view in the tree the press feedback. */
    public static void prepare(View root) {
        if (root == null) return;
        if (root.isClickable()) applyTouchAnimation(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) prepare(group.getChildAt(i));
        }
    }

    public static void prepareView(View root) {
        prepare(root);
    }

    /** Ends any press left half-way, e.g. when the screen went off during a touch. */
    public static void reset(View root) {
        if (root == null) return;
        if (root.getScaleX() >= PRESSED_SCALE && root.getScaleX() < 1f) {
            root.animate().cancel();
            root.setScaleX(1f);
            root.setScaleY(1f);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) reset(group.getChildAt(i));
        }
    }
}
