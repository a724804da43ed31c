/* Stand-in for kotlin.text's MatchResult over a java.util.regex Matcher: the groups of one match, and the next match in the same input. */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.MatchResult;
import java.util.regex.Pattern;

public final class RegexMatch {
    public final Pattern pattern;
    public final CharSequence input;
    public final MatchResult result;

    public RegexMatch(Matcher matcher, CharSequence input) {
        this.pattern = matcher.pattern();
        this.input = input;
        this.result = matcher.toMatchResult();
    }

    public MatchGroupList getGroups() {
        return new MatchGroupList(this.result);
    }

    /** The next match after this one (one character further after an empty match), or null. */
    public RegexMatch next() {
        int from = this.result.end() + (this.result.end() == this.result.start() ? 1 : 0);
        if (from > this.input.length()) {
            return null;
        }
        Matcher matcher = this.pattern.matcher(this.input);
        return matcher.find(from) ? new RegexMatch(matcher, this.input) : null;
    }
}
