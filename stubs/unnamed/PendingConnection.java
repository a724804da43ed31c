/* Stand-in for the services client's blocking connection holder that MultiRoleHandler clears when
 * the connection fails: waiters sleep on lock until result or pending change. */
package unnamed;

public class PendingConnection {
    public final Object lock = new Object();
    public Object result;
    public Object pending;
}
