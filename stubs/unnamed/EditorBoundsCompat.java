/* Stand-in for Compose's API 34 helper that makes the input method's editor bounds builder. */
package unnamed;

import android.view.inputmethod.EditorBoundsInfo;

public class EditorBoundsCompat {
    public static EditorBoundsInfo.Builder newBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}
