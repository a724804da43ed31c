/* Stand-in for a library internal that CallbackRunner name; only the members they use. */
package unnamed;

public class AdEventCallback {
}
