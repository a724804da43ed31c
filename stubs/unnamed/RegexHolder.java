/* Stand-in for kotlin.text.Regex: holds the compiled java.util.regex pattern. */
package unnamed;

import java.util.regex.Pattern;

public final class RegexHolder {
    public final Pattern pattern;

    public RegexHolder(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }
}
