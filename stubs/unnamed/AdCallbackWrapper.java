/* Stand-in for the ad request the depth preview builds around its AdCallback. */
package unnamed;

public class AdCallbackWrapper {
    public final AdCallback callback;

    public AdCallbackWrapper(AdCallback callback) {
        this.callback = callback;
    }
}
