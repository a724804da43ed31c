/*
 * Converts a StringBuilder to and from its string form for a value writer and reader. null passes
 * through unchanged in both directions.
 */
package unnamed;

import java.io.IOException;

public class StringBuilderAdapter extends ValueAdapter {
    @Override
    public final void write(ValueWriter writer, Object value) throws IOException {
        StringBuilder builder = (StringBuilder) value;
        String text;
        if (builder == null) {
            text = null;
        } else {
            text = builder.toString();
        }
        writer.value(text);
    }

    @Override
    public final Object read(ValueReader reader) {
        // When peek reports 9, nextNull consumes the token so the reader moves past it.
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        } else {
            String value = reader.nextString();
            // Each read returns a new builder.
            return new StringBuilder(value);
        }
    }
}
