/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class OverlayController {
    public static OverlayLogger LOGGER;
    public String callerPackage;
    public OverlayServiceHolder holder;

    public static boolean isBlank(Object obj) {
        return false;
    }

    public static boolean isBlank(String str) {
        return false;
    }
}
