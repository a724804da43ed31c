/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class FlagProvider {
    public static final FlagProvider INSTANCE = new FlagProvider();
    public FlagRegistry2 registry = new FlagRegistry2();
}
