/*
 * Passes a generated message to the base wrapper without adding any behaviour.
 */
package unnamed;

public final class LiteMessageWrapper extends BaseWrapper {
    public LiteMessageWrapper(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
