package unnamed;

import android.util.JsonWriter;
import java.io.IOException;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public interface JsonParams {
    void writeJson(JsonWriter jsonWriter) throws IOException;
}
