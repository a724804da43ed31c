/* Stand-in for a library internal that EscapableText name; only the members they use. */
package unnamed;

public class TextValue {
    public TextValue content;
    public long selection;
    public String text;
}
