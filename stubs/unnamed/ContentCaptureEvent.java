/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

public class ContentCaptureEvent {
    public ContentCaptureEvent(int i, Object obj, Object obj2, Object obj3) {
    }
}
