package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ByteCodec extends FieldCodec {
    public ByteCodec() {
    }

    public ByteCodec(byte b) {
    }
}
