/* Stand-in for a library internal that MultiRoleHandler name; only the members they use. */
package unnamed;

import java.util.List;
import java.util.regex.Pattern;

public class CueTextParser {
    public static Pattern CUE_PATTERN;

    public static void parseSettings(String str, CueInfoBuilder cueInfoBuilder) {
    }

    public static CharSequence parseText(Object obj, String str, List<Object> list) {
        return null;
    }
}
