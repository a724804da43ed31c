/* Stand-in for a library internal that AdLoadListener, AppOpenAdWrapper, BitOps, CallbackRunner and others name; only the members they use. */
package unnamed;

public class AdFailure {
    public AdFailure(int i, String str, String str2, Object obj, Object obj2) {
    }
}
