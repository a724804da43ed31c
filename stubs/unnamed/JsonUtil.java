package unnamed;

import android.util.JsonWriter;
import java.util.Map;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class JsonUtil {
    public static void writeMap(JsonWriter jsonWriter, Map map) {
    }
}
