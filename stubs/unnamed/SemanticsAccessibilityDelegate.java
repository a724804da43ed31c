/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public class SemanticsAccessibilityDelegate {
    public AndroidComposeView composeView;
    public boolean semanticsCheckPending;

    public void checkForSemanticsChanges() {
    }
}
