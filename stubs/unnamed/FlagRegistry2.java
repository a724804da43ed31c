/* Stand-in for the Mobile Ads SDK's startup flag registry: with no remote values loaded, each flag
 * reads as its default. */
package unnamed;

public class FlagRegistry2 {
    public Object get(Flag flag) {
        return flag.defaultValue;
    }
}
