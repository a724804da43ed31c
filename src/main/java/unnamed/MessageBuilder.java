/*
 * Builder that passes its GeneratedMessage straight to the base wrapper and adds nothing of its
 * own.
 */
package unnamed;

public final class MessageBuilder extends BaseWrapper {
    public MessageBuilder(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
