/* Stand-in for a library internal that MultiRoleHandler name; only the members they use. */
package unnamed;

public class CueInfoBuilder {
    public CharSequence text;

    public CueBuilder toCueBuilder() {
        return null;
    }
}
