/* Stand-in for kotlin.text.MatchGroupCollection, read as the groups' texts (null for a group that did not take part). */
package unnamed;

import java.util.regex.MatchResult;

public final class MatchGroupList {
    public final MatchResult result;

    public MatchGroupList(MatchResult result) {
        this.result = result;
    }

    public Object get(int index) {
        return this.result.group(index);
    }
}
