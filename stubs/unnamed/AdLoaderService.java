/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class AdLoaderService {
    /** A binder call: it may fail with RemoteException. No ad is loaded here. */
    public void loadAd(Object obj) throws android.os.RemoteException {
    }
}
