/*
 * Wraps one text setting value with equality by content, so two values whose texts are equal, or
 * both null, compare equal and hash alike.
 */
package unnamed;

/** A text (or number, kept as its text) setting value. */
public final class StringValue extends FieldValue {
    public final String content;

    public StringValue(String content) {
        this.content = content;
    }

    @Override
    public String getContent() {
        return this.content;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StringValue && java.util.Objects.equals(((StringValue) other).content, this.content);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(this.content);
    }
}
