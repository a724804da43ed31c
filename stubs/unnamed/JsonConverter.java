/* Stand-in for the app's Gson facade, as the pattern, depth and motion screens name it. */
package unnamed;

public class JsonConverter extends JsonCodec {

    public JsonConverter(byte kind) {
        super(kind);
    }
}
