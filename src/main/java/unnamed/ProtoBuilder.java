/*
 * Message builder that hands its message straight to the shared builder base.
 */
package unnamed;

public final class ProtoBuilder extends ProtoMessageBuilder {
    public ProtoBuilder(ProtoMessage message) {
        super(message);
    }
}
