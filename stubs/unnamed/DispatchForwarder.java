/* Stand-in for a library internal that ActionRunnable (kind 21) names as EventForwarder; that name is
 * taken by another role here. Only the member it reads. */
package unnamed;

public class DispatchForwarder {
    public Object target;
}
