/* Stand-in for a library internal that ClickDispatcher name; only the members they use. */
package unnamed;

import android.widget.EditText;

public class ClearTextDelegate {
    public EditText editText;

    public void refreshIconState() {
    }
}
