/*
 * Mutable record that ties a fragment to a state code, request and result codes, an added flag,
 * maximum and next lifecycle states, and enter and exit animation ids. Both constructors that take
 * arguments start both lifecycle states at RESUMED.
 */
package unnamed;

public final class StateHolder {
    public BaseFragment fragment;
    public int state;
    public int requestCode;
    public int resultCode;
    public boolean isAdded;

    public LifecycleState maxState;
    public LifecycleState nextState;

    public int enterAnim;
    public int exitAnim;

    public StateHolder(int state, BaseFragment fragment) {
        this.state = state;
        this.fragment = fragment;
        this.isAdded = false;
        this.maxState = LifecycleState.RESUMED;
        this.nextState = LifecycleState.RESUMED;

    }

    /**
     * Same as the first constructor, except isAdded starts true and requestCode is stored.
     */
    public StateHolder(int state, BaseFragment fragment, int requestCode) {
        this.state = state;
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.isAdded = true;
        this.maxState = LifecycleState.RESUMED;
        this.nextState = LifecycleState.RESUMED;
    }

    /**
     * Leaves maxState and nextState null and isAdded false, unlike the other two constructors.
     */
    public StateHolder() {

    }
}
