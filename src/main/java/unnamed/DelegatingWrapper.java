/*
 * Passes the message straight to BaseWrapper and adds no behaviour.
 */
package unnamed;

public final class DelegatingWrapper extends BaseWrapper {

    public DelegatingWrapper(iy8 message) {
        super(message);
    }
}
