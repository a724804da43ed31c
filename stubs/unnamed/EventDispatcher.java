package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class EventDispatcher {
    public Object callback;

    public void dispatch(DispatchEvent dispatchEvent, int i) {
    }
}
