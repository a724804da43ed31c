/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

import android.util.JsonWriter;
import java.util.Map;

public class JsonUtil {
    public static void writeMap(JsonWriter jsonWriter, Map map) {
    }
}
