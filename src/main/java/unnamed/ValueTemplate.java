package unnamed;

/** Kinds 26-28: the WhatsApp, e-mail and website link builders (type only: nothing builds the links yet). */
public final class ValueTemplate {
    public final byte kind;

    public ValueTemplate(byte kind) {
        this.kind = kind;
    }
}
