package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class CodecChain {
    public CodecChain() {
    }

    public CodecChain(FieldCodec[] fieldCodecs, byte b) {
    }
}
