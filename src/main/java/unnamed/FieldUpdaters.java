/*
 * Implements the atomic node operations of CollectionArrays through five injected
 * AtomicReferenceFieldUpdater instances. Writes to a waiter's next link and thread use lazySet, an
 * ordered store that other threads may not see at once. Changes to a future's state, item and
 * successor go through Preconditions.compareAndSet, and its boolean result is returned to the
 * caller.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaters extends CollectionArrays {
     public final AtomicReferenceFieldUpdater threadUpdater;
     public final AtomicReferenceFieldUpdater nextUpdater;
     public final AtomicReferenceFieldUpdater successorUpdater;
     public final AtomicReferenceFieldUpdater stateUpdater;
     public final AtomicReferenceFieldUpdater itemUpdater;

    @Override
    public final void setNext(WaiterNode node, WaiterNode value) {
        this.nextUpdater.lazySet(node, value);
    }

    @Override
    public final void setThread(WaiterNode node, Thread thread) {
        this.threadUpdater.lazySet(node, thread);
    }

    @Override
    public final boolean casState(FutureCore future, ListenerNode oldValue, ListenerNode newValue) {
        return Preconditions.compareAndSet(this.stateUpdater, future, oldValue, newValue);
    }

    @Override
    public final boolean casItem(FutureCore future, Object oldValue, Object newValue) {
        return Preconditions.compareAndSet(this.itemUpdater, future, oldValue, newValue);
    }

    @Override
    public final boolean casNext(FutureCore future, WaiterNode oldValue, WaiterNode newValue) {
        return Preconditions.compareAndSet(this.successorUpdater, future, oldValue, newValue);
    }

     /**
      * Stores the updaters in argument order without checks. Each one must fit the node or future
      * type that its method passes in, or the updater throws ClassCastException on use.
      */
     public FieldUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater successorUpdater, AtomicReferenceFieldUpdater stateUpdater, AtomicReferenceFieldUpdater itemUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.successorUpdater = successorUpdater;
        this.stateUpdater = stateUpdater;
        this.itemUpdater = itemUpdater;
    }
}
