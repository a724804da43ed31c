/* Stand-in for a library internal that Response, StoreServer name; only the members they use. */
package unnamed;

public class HttpExchange {
}
