/* Stand-in for a library internal that ActionClickListener3, ComposeColorConverter, SettingsClickListener name; only the members they use. */
package unnamed;

import android.app.Activity;
import android.view.View;

public class BottomSheetDialog {
    public BottomSheetDialog(Activity activity) {
    }

    public void setContentView(View view) {
    }

    public void setOnShowListener(SheetShowListener sheetShowListener) {
    }

    public void show() {
    }
}
