/* Stand-in for com.android.volley.toolbox.HurlStack. */
package unnamed;

public class UrlConnectionStack {
}
