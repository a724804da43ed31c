/* Stand-in for a library internal that ActionRunnable (kind 19) names as ResultListener; that name is
 * taken by another role here. Only the member it calls. */
package unnamed;

public interface ResultValueListener {
    void onResult(Object value, boolean changed);
}
