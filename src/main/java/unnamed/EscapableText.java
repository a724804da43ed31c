/*
 * Immutable text value with a flag saying whether it is escaped when rendered. getText always
 * returns the raw text, while toString passes it through StringEscaper only when the flag is set.
 * Equality and hashing use both fields, so the same text with different flags gives unequal
 * values.
 */
package unnamed;

public final class EscapableText extends TextValue {
    public final String text;
    public final boolean escaped;

    public EscapableText(String text,
                         boolean escaped) {
        // Null text fails here with NullPointerException, before any field is set.
        text.getClass();
        this.escaped = escaped;
        this.text = text.toString();
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean isEscaped() {
        return this.escaped;
    }

    @Override
    public final boolean equals(Object object) {
        boolean equal;
        if (this == object) {
            return true;
        } else {
            if (object != null) {
                // The exact class is required, so any other TextValue is unequal even when its
                // text matches.
                if (EscapableText.class == object.getClass()) {
                    EscapableText other = (EscapableText) object;
                    equal = this.escaped == other.escaped && StringUtil.areEqual(this.text, other.text);
                    return equal;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Matches equals, since both fields feed into the hash.
        return this.text.hashCode() + (Boolean.hashCode(this.escaped) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder;
        String result;
        // A new builder is made on each call, and nothing is cached.
        if (this.escaped) {
            stringBuilder = new StringBuilder();
            String tag = this.text;
            StringEscaper.appendEscaped(tag, stringBuilder);
            result = stringBuilder.toString();
            return result;
        }
        return this.text;
    }
}
