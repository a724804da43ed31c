/* Stand-in for Volley's HurlStack (HttpURLConnection); Volley's queue does the sending. */
package unnamed;

public class UrlConnectionStack {
}
