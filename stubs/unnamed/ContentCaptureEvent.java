package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ContentCaptureEvent {
    public ContentCaptureEvent() {
    }

    public ContentCaptureEvent(int i, Object obj, Object obj2, Object obj3) {
    }
}
