/* Stand-in for Volley's BasicNetwork over an HTTP stack. */
package unnamed;

public class NetworkClient {
    public final UrlConnectionStack stack;

    public NetworkClient(UrlConnectionStack stack) {
        this.stack = stack;
    }
}
