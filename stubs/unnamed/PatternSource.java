/* Stand-in for the first-value function of kotlin.text.Regex.findAll: the first match in the input, or null. */
package unnamed;

import java.util.regex.Matcher;

public final class PatternSource {
    public final RegexHolder regex;
    public final CharSequence input;
    public final byte kind;

    public PatternSource(RegexHolder regex, CharSequence input, byte kind) {
        this.regex = regex;
        this.input = input;
        this.kind = kind;
    }

    public RegexMatch invoke() {
        Matcher matcher = this.regex.pattern.matcher(this.input);
        return matcher.find(0) ? new RegexMatch(matcher, this.input) : null;
    }
}
