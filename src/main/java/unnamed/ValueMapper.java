/*
 * A single Mapper whose behaviour is picked by a byte, with one shared instance per kind. Kinds 0
 * to 2 return null, kind 3 ignores its input and returns the status for 5, and kind 4 formats a
 * name and value. Kind 5 returns the simple class name, kind 6 turns a record's entry values into
 * a list of keys, and any other kind reads a KeyedValue's key.
 */
package unnamed;

public final class ValueMapper implements Mapper {
    public final byte kind;

    public ValueMapper(byte kind) {
        this.kind = kind;
    }

    public static final ValueMapper BOOLEAN_TO_NULL = new ValueMapper((byte) 0);
    public static final ValueMapper THROWABLE_TO_NULL = new ValueMapper((byte) 1);
    public static final ValueMapper CAUSE_TO_NULL = new ValueMapper((byte) 2);
    public static final ValueMapper ERROR_TO_CODE = new ValueMapper((byte) 3);
    public static final ValueMapper MESSAGE_TO_TEXT = new ValueMapper((byte) 4);
    public static final ValueMapper CLASS_NAME = new ValueMapper((byte) 5);
    public static final ValueMapper RECORD_TO_ARRAY = new ValueMapper((byte) 6);
    public static final ValueMapper TRACE_TO_STRING = new ValueMapper((byte) 7);

    @Override
    public final Object apply(Object o) {

        switch (this.kind) {
            case 0: {
                return null;

            }
            case 1: {
                return null;
            }
            case 2: {
                return null;
            }
            case 3: {
                return StatusCode.forValue(5);
            }
            case 4: {
                NameValue entry = (NameValue) o;
                String name = entry.name;
                String value = entry.value;
                // These lengths presize the builder: name length + 2 for the separator + value
                // length. String.valueOf counts a null as "null". Example: name "id" and value
                // "42" give 2 + 2 + 2 = 6 characters for "id: 42".
                int length = String.valueOf(name).length();
                int length1 = String.valueOf(value).length();
                return TextBuilder.concat(new StringBuilder(length + 2 + length1), name, ": ", value);
            }
            case 5: {
                Component component;
                component = (Component) o;
                // A null input throws NullPointerException here.
                component.getClass();
                return component.getClass().getSimpleName();
            }
            case 6: {

                // Each entry value goes through TRACE_TO_STRING, whose kind falls to the default
                // case and returns its key.
                return SequenceUtil.toList(ColorUtil.mapEach(((Record) o).getEntry().values, TRACE_TO_STRING));
            }
            default: {
                // Kind 7 ends up here, because no case handles it.
                KeyedValue keyedValue = (KeyedValue) o;
                return keyedValue.key;
            }
        }
    }
}
