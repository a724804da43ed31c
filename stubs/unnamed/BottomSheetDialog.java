package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class BottomSheetDialog {
    public BottomSheetDialog() {
    }

    public BottomSheetDialog(Activity activity) {
    }

    public void setContentView(View view) {
    }

    public void setOnShowListener(SheetShowListener sheetShowListener) {
    }

    public void show() {
    }
}
