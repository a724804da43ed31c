package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TextValue {
    public TextValue content;
    public long selection;
    public String text;
}
