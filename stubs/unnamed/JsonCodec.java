/* Stand-in for the app's Gson facade, over the real Gson: fields are named by their
 * @SerializedName, nulls are left out. */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonCodec {
    public final byte kind;
    public final Gson gson;

    public JsonCodec(byte kind) {
        this.kind = kind;
        this.gson = new GsonBuilder().create();
    }

    /** Null for a null or empty text; throws on text that is not JSON of the type. */
    public <T> T fromJson(Class<T> type, String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return this.gson.fromJson(json, type);
    }

    public <T> T decode(Class<T> type, String json) {
        return this.fromJson(type, json);
    }

    /** A model whose serializer reads the text itself (the widgets' stored catalog and documents). */
    public Object decode(Serializer serializer, String text) {
        return serializer.deserialize(text);
    }

    public String toJson(Object value) {
        return this.gson.toJson(value);
    }

    public String encode(Object value) {
        return this.toJson(value);
    }

    public String encode(Serializer serializer, Object value) {
        return serializer.serialize(value);
    }
}
