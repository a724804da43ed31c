/*
 * Wraps a plain string as a StringValue for settings.
 */
package unnamed;

/** Builds setting values. */
public final class JsonValue {
    private JsonValue() {
    }

    public static FieldValue of(String value) {
        return new StringValue(value);
    }
}
