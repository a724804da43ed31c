/* Stands in for androidx.fragment's FragmentHostCallback as the code names it: the activity a fragment is attached to. */
package unnamed;

/** What a fragment is attached to: the hosting activity (androidx FragmentHostCallback's role). */
public final class FragmentHost {
    public final BaseActivity hostActivity;

    public FragmentHost(BaseActivity hostActivity) {
        this.hostActivity = hostActivity;
    }
}
