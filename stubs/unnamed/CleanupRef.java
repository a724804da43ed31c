package unnamed;

import java.lang.ref.WeakReference;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class CleanupRef extends WeakReference {
}
