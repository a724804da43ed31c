/* Stand-in for androidx.core.view.WindowInsetsControllerCompat / SoftwareKeyboardControllerCompat. */
package unnamed;

public class InsetsHolder {
}
