/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

import android.util.JsonWriter;
import java.io.IOException;

public interface JsonParams {
    void writeJson(JsonWriter jsonWriter) throws IOException;
}
