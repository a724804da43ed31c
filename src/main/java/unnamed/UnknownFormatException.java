/*
 * Checked exception that carries no message or cause of its own.
 */
package unnamed;

public final class UnknownFormatException extends Exception {
    public UnknownFormatException() {
        super();
    }
}
