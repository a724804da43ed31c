/* Stands in for androidx.fragment's view lifecycle owner: exists from a fragment's onCreateView to its
   onDestroyView (FragmentManagerHost sets and clears it). */
package unnamed;

/** The lifetime of a fragment's view. */
public final class ViewLifecycleOwner {
}
