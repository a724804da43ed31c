/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class ResultListener2 {
    public void deliver(AdLoadErrorCallback adLoadErrorCallback, boolean z) {
    }
}
