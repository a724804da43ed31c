package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class EventDispatcher {
    public Function0 callback;

    public void dispatch(DispatchEvent dispatchEvent, int i) {
    }
}
