/*
 * A final BaseWrapper subclass that hands its wrapped message to the superclass unchanged.
 */
package unnamed;

public final class ErrorWrapper extends BaseWrapper {
    public ErrorWrapper(WrappedMessage messageLite) {
        super(messageLite);
    }

}
