/*
 * Declares a cancellable value that can be awaited directly or inside a select, read once
 * completed, or iterated.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface DeferredValue extends ContextElement {
    public static final DeferredKey DEFAULT_KEY = DeferredKey.INSTANCE;

    void cancel(CancellationException cancellationException);

    Object await(ResumeCallback callback);

    Object awaitSelect(SelectHandler handler);

    Object getCompleted();

    ValueIterator iterator();
}
