/*
 * Adapts LazyNumber for JSON. A read returns null when the reader peeks token 9 and consumes it,
 * otherwise it wraps the token's string text; a write emits the value as a number.
 */
package unnamed;

import java.io.IOException;

public class LazyNumberAdapter extends ValueAdapter {
    @Override
    public final Object read(JsonTokenReader reader) {
        if (reader.peekToken() == 9) {
            reader.skipNull();
            return null;
        }
        return new LazyNumber(reader.readString());
    }

    @Override
    public final void write(JsonTokenWriter writer, Object obj) throws IOException {
        writer.writeNumber((LazyNumber) obj);
    }
}
