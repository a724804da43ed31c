package unnamed;

import android.app.FragmentManager;
import android.os.Bundle;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RationaleDialogFragment extends android.app.DialogFragment {
    public void setArguments(Bundle bundle) {
    }

    public void show(FragmentManager fragmentManager) {
    }
}
