/*
 * Checked exception that carries a numeric code plus either a message or a cause. The code is cast
 * to short, so 70000 is stored as 4464.
 */
package unnamed;

public final class ProtocolException extends Exception {
    public final short code;

    public ProtocolException(int errorCode, String message) {
        super(message);
        this.code = (short) errorCode;
    }

    public ProtocolException(int errorCode, Exception cause) {
        super(cause);
        this.code = (short) errorCode;
    }
}
