package unnamed;

import android.widget.EditText;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PasswordToggleDelegate {
    public EditText textField;

    public void refreshIconState() {
    }
}
