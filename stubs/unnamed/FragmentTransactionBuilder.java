/* Stand-in for androidx.fragment.app.FragmentTransaction (BackStackRecord): collects operations
 * (1 add, 2 replace, 3 remove) and carries them out on commit. */
package unnamed;

import java.util.ArrayList;

public class FragmentTransactionBuilder {
    public final FragmentManagerHost host;
    public final ArrayList<Object[]> operations = new ArrayList<>();

    public FragmentTransactionBuilder(FragmentManagerHost host) {
        this.host = host;
    }

    public FragmentTransactionBuilder addOperation(int containerId, BaseFragment fragment, String tag, int op) {
        this.operations.add(new Object[]{containerId, fragment, tag, op});
        return this;
    }

    /** Runs the operations now; allowStateLoss only lets it run after the state was saved. */
    public int commit(boolean allowStateLoss) {
        if (this.host.stateSaved && !allowStateLoss) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        for (Object[] operation : this.operations) {
            int containerId = (Integer) operation[0];
            BaseFragment fragment = (BaseFragment) operation[1];
            String tag = (String) operation[2];
            int op = (Integer) operation[3];
            if (op == 1) {
                this.host.add(containerId, fragment, tag);
            } else if (op == 2) {
                this.host.replace(containerId, fragment, tag);
            } else if (op == 3) {
                this.host.remove(fragment);
            }
        }
        this.operations.clear();
        return 0;
    }
}
