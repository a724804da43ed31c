package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TransportEvent {
    public TransportEvent() {
    }

    public TransportEvent(Object obj, Object obj2, Object obj3) {
    }
}
