/*
 * Encodes a report element by writing its identifier string under the single field "identifier".
 * The shared INSTANCE holds no state.
 */
package unnamed;

import java.io.IOException;

public final class IdentifierEncoder implements Encoder {
    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldName IDENTIFIER_KEY = FieldName.of("identifier");

    @Override
    public final void encode(Object obj, Object writer) throws IOException {
        // The input must be an IdentifierElement; any other type throws ClassCastException.
        ReportElement message = (ReportElement) obj;
        ValueWriter valueWriter = (ValueWriter) writer;
        String id = ((IdentifierElement) message).identifier;
        valueWriter.add(IDENTIFIER_KEY, id);
    }
}
