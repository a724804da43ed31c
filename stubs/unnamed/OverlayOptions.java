/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class OverlayOptions {
    public String appId;
    public String sessionToken;
}
