/* Stand-in for a library internal that ActionRunnable, PairDispatchTask, TaskRunnable name; only the members they use. */
package unnamed;

import kotlin.jvm.functions.Function0;

public class EventDispatcher {
    public Function0 callback;

    public void dispatch(DispatchEvent dispatchEvent, int i) {
    }
}
