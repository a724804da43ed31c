/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class OverlayLogger {
    public void error(Throwable throwable, String str, String str2) {
    }
}
