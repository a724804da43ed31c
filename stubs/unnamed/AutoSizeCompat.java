/* Stand-in for androidx.core.widget.TextViewCompat's uniform auto-size: 11 to 16 sp in 1 sp steps. */
package unnamed;

import android.util.TypedValue;
import android.widget.TextView;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void applyUniformAutoSize(TextView text) {
        text.setAutoSizeTextTypeUniformWithConfiguration(11, 16, 1, TypedValue.COMPLEX_UNIT_SP);
    }
}
