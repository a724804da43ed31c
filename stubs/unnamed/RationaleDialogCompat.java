/* Stand-in for a library internal that PermissionHelper name; only the members they use. */
package unnamed;

import android.os.Bundle;

public class RationaleDialogCompat extends BaseFragment {
    public void setArguments(Bundle bundle) {
    }

    public void show(FragmentManagerHost fragmentManagerHost, String str) {
    }
}
