/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class HeaderParts {
    public Object fileStore;
    public Object userId;
}
