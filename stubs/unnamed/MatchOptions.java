/* Stand-in for the next-value function of kotlin.text.Regex.findAll (MatchResult::next). */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MatchOptions implements Function1 {
    public static final MatchOptions INSTANCE = new MatchOptions();

    @Override
    public Object invoke(Object match) {
        return ((RegexMatch) match).next();
    }
}
