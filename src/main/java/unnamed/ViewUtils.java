package unnamed;

import android.view.View;

/** Small view helpers. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Hides (GONE) the child with the id, when the view has one. */
    public static void hideChild(View view, int id) {
        View child = view.findViewById(id);
        if (child != null) {
            child.setVisibility(View.GONE);
        }
    }
}
