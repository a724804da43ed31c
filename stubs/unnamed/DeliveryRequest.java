/* Stand-in for the request a delivery runnable (TaskRunnable2 kind 8) hands its result to: a
 * plain type, as nothing in the build starts that kind. */
package unnamed;

public class DeliveryRequest {
    public final Object lock = new Object();
    public ResultCallback callback;

    public void deliverResponse(Object payload) {
    }

    public void markIntermediate(String marker) {
    }

    public void finish(String reason) {
    }
}
