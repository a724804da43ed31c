/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class Config2 {
    public Object getSessionTimeout() {
        return null;
    }
}
