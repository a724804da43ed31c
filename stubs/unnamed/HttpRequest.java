/* Stand-in for a library internal that Response name; only the members they use. */
package unnamed;

public class HttpRequest {
    public Object url;
}
