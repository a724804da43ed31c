package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ScratchBuffer {
    public byte[] data;

    public ScratchBuffer() {
    }

    public ScratchBuffer(int i) {
    }
}
