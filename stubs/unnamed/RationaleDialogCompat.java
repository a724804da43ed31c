package unnamed;

import android.os.Bundle;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RationaleDialogCompat extends BaseFragment {
    public void setArguments(Bundle bundle) {
    }

    public void show(FragmentManagerHost fragmentManagerHost, String str) {
    }
}
