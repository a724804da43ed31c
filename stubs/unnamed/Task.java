/* Stand-in for a library internal that CallbackTask, CommonUtils, Deferred, DelegatingTask and others name; only the members they use. */
package unnamed;

import java.util.concurrent.Executor;

public class Task {
    /** The continuation's task; the ads SDK's config chain only needs the type here. */
    public Task then(Executor executor, Object continuation) {
        return new Task();
    }

    public Task onComplete(Executor executor, Object listener) {
        return this;
    }
}
