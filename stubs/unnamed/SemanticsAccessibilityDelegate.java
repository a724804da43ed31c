package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class SemanticsAccessibilityDelegate {
    public AndroidComposeView composeView;
    public boolean semanticsCheckPending;

    public void checkForSemanticsChanges() {
    }
}
