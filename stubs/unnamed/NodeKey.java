/* Stand-in for a composable's lambda parameter (type only). */
package unnamed;

import kotlin.Unit;

public class NodeKey {

    /** Runs the lambda with its argument. */
    public Object invoke(Object argument) {
        return Unit.INSTANCE;
    }
}
