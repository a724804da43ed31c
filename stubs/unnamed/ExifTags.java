/* Stand-in for a library internal that MultiModeTask name; only the members they use. */
package unnamed;

import java.util.List;

public class ExifTags {
    public static List of(String[] strArr) {
        return null;
    }
}
