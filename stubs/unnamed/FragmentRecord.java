/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.view.View;

public class FragmentRecord {
    public View rootView;
}
