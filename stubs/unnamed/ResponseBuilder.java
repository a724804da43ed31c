/* Stand-in for a library internal that Response name; only the members they use. */
package unnamed;

public class ResponseBuilder {
    public Object body;
    public Object cacheResponse;
    public Object code;
    public Object exchange;
    public Object handshake;
    public Object headers;
    public Object message;
    public Object networkResponse;
    public Object priorResponse;
    public Object protocol;
    public Object receivedResponseAtMillis;
    public Object redirectResponse;
    public Object request;
    public Object sentRequestAtMillis;
    public Object trailers;

    public ResponseBuilder(int i) {
    }
}
