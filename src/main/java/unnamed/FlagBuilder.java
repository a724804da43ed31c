/*
 * Builder subclass that only passes its message to LiteBuilder's constructor.
 */
package unnamed;

public final class FlagBuilder extends LiteBuilder {
    public FlagBuilder(LiteMessage message) {
        super(message);
    }
}
