package unnamed;

import java.util.HashSet;
import java.util.regex.Pattern;

/** Items the motion list never shows: withdrawn ids, and titles or categories with adult words. */
public final class ContentFilter {
    public static final HashSet<String> blockedIds = new HashSet<>();
    public static final Pattern blockedPattern = Pattern.compile("(?i)\\b(nsfw|nude|nudity|porn|xxx|sexy)\\b");
}
