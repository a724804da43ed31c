/* Stand-in for a library internal that Response name; only the members they use. */
package unnamed;

public class ResponsePayload {
    public static final ResponsePayload EMPTY = new ResponsePayload();

    public void close() {
    }
}
