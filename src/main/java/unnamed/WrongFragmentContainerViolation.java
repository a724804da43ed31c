/*
 * Records a fragment placed in an unsuitable container as a Violation. Its message depends on how
 * the fragment was added.
 */
package unnamed;

import android.view.ViewGroup;

public final class WrongFragmentContainerViolation extends Violation {

    public final ViewGroup container;

    public WrongFragmentContainerViolation(final BaseFragment fragment, final ViewGroup container,
                                           byte variant) {
        // A variant of 1 reports adding to a container that is not a FragmentContainerView; any
        // other value reports use of the <fragment> tag.
        super(
                fragment,
                variant == 1
                        ? "Attempting to add fragment "
                        + fragment
                        + " to container "
                        + container
                        + " which is not a FragmentContainerView"
                        : "Attempting to use <fragment> tag to add fragment "
                        + fragment
                        + " to container "
                        + container);
        // Kept so handlers of the violation can inspect the offending container.
        this.container = container;
    }

}
