package unnamed;

/** Kind 7: a social link made of a fixed prefix and the user's handle (type only: nothing builds the links yet). */
public final class UrlTemplate {
    public final String prefix;
    public final byte kind;

    public UrlTemplate(String prefix, byte kind) {
        this.prefix = prefix;
        this.kind = kind;
    }
}
