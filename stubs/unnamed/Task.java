/* Stand-in for a library internal that CallbackTask, CommonUtils, Deferred, DelegatingTask and others name; only the members they use. */
package unnamed;

public class Task {
}
