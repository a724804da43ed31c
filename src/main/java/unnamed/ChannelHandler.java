/*
 * Final BaseWrapper subclass that only hands the given message to the superclass constructor.
 */
package unnamed;

public final class ChannelHandler extends BaseWrapper {

    public ChannelHandler(GeneratedMessage observer) {
        super(observer);
    }
}
