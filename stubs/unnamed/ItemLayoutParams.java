package unnamed;

import android.view.ViewGroup;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
}
