package unnamed;

/** One value of a widget's settings (a JSON value). */
public abstract class FieldValue {
    /** The value as text, or null when it has none. */
    public abstract String getContent();
}
