/* Stand-in for a library internal that TaskRunnable2, TimeoutTask name; only the members they use. */
package unnamed;

public class AdLoadErrorCallback {
}
