/*
 * IllegalStateException subtype that carries only the given message text.
 */
package unnamed;

public final class InvalidStateException extends IllegalStateException {
    public InvalidStateException(String validationMessage) {
        super(validationMessage);
    }
}
