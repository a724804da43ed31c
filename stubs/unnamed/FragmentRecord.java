package unnamed;

import android.view.View;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class FragmentRecord {
    public View rootView;
}
