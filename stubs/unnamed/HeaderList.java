/* Stand-in for a library internal that Response name; only the members they use. */
package unnamed;

public class HeaderList {
    /** A builder holding a copy of these headers (none in this stand-in). */
    public HeaderList newBuilder() {
        return new HeaderList();
    }
}
