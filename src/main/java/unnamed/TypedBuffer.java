/*
 * Holds a ByteBuffer together with an int kind. Both fields are final and set once.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class TypedBuffer {
    public final ByteBuffer buffer;
    public final int kind;

    public TypedBuffer(int i, ByteBuffer byteBuffer) {
        this.kind = i;
        this.buffer = byteBuffer;
    }
}
