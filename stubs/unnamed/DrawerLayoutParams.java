package unnamed;

import android.view.ViewGroup;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class DrawerLayoutParams extends ViewGroup.MarginLayoutParams {
    public boolean closing;
}
