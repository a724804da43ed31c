package unnamed;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class CueTextParser {
    public static Pattern CUE_PATTERN;

    public static void parseSettings(String str, CueInfoBuilder cueInfoBuilder) {
    }

    public static CharSequence parseText(Object obj, String str, List<Object> list) {
        return null;
    }
}
