package unnamed;

/**
 * Linked list nodes of queued waiter threads.
 */
public final class Waiter {
  // Marker node; does not capture a thread.
  public static final Waiter SENTINEL = new Waiter(0);

  public volatile Thread thread;
  public volatile Waiter next;

  public Waiter() {
    Thread current = Thread.currentThread();
    // Hands this node and the calling thread to the shared helper.
    QueueHelper.HELPER.pushWaiter(this, current);
  }

  /**
   * Builds a node without registering any thread; SENTINEL uses this.
   */
  public Waiter(int unused) {}
}
