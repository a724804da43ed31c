/*
 * Builder subclass that only passes its message to LiteBuilder's constructor.
 */
package unnamed;

public final class ValueBuilder extends LiteBuilder {
    public ValueBuilder(LiteMessage message) {
        super(message);
    }
}
