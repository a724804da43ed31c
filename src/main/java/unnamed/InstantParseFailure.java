/*
 * Failed Instant parse result whose toInstant never returns a value and always throws
 * InstantFormatException.
 */
package unnamed;

public final class InstantParseFailure implements InstantParseResult {
    public final String prefix;
    public final String input;

    public InstantParseFailure(String str, String str2) {
        this.prefix = str;
        this.input = str2;
    }

    @Override
    public ParsedInstant toInstant() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.prefix);
        sb.append(" when parsing an Instant from \"");
        // The input is cut by TextHelper.truncate with a limit of 64, so a long input does not
        // flood the message; the prefix comes first, then the quoted input.
        sb.append(TextHelper.truncate(64, this.input));
        sb.append('\"');
        throw new InstantFormatException(sb.toString());
    }
}
