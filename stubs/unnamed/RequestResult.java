/* Stand-in for a library internal that Requester, ServiceHost name; only the members they use. */
package unnamed;

public class RequestResult {
    public static final RequestResult SUCCESS = new RequestResult();
}
