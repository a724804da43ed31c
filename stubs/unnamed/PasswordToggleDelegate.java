/* Stand-in for a library internal that ClickDispatcher name; only the members they use. */
package unnamed;

import android.widget.EditText;

public class PasswordToggleDelegate {
    public EditText textField;

    public void refreshIconState() {
    }
}
