/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class RemoteAdListener {
    public void onAdClosed() {
    }

    public void onAdOpened() {
    }
}
