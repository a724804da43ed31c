/*
 * Holds print settings for newline text, indent text and a compact flag, checked at construction;
 * DEFAULT uses empty strings and false.
 */
package unnamed;

public final class PrintOptions {
    public static final PrintOptions DEFAULT = new PrintOptions("", "", false);
    public final String newline;
    public final String indent;
    public final boolean compact;

    static {
        // A second instance is built and discarded, running the same checks at class load.
        new PrintOptions("\n", "  ", true);
    }

    public PrintOptions(String newline, String indent, boolean compact) {
        // Each string must match its pattern, or construction stops before any field is set.
        if (!newline.matches("")) {
            Checks.illegalArgument("Only combinations of \\n and \\r are allowed in newline.");
            throw null;
        }
        if (!indent.matches("")) {
            Checks.illegalArgument("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        }
        this.newline = newline;
        this.indent = indent;
        this.compact = compact;
    }
}
