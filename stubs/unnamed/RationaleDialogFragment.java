/* Stand-in for a library internal that PermissionHelper name; only the members they use. */
package unnamed;

import android.app.FragmentManager;
import android.os.Bundle;

public class RationaleDialogFragment extends android.app.DialogFragment {
    public void setArguments(Bundle bundle) {
    }

    public void show(FragmentManager fragmentManager) {
    }
}
