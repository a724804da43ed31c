/* The condition TaskRunner2 kind 0 checks before the app's pending ad tasks run. Nothing in the build
 * constructs kind 0, so nothing reaches it. */
package unnamed;

public class TaskCondition {
    public boolean isMet() {
        return false;
    }
}
