/*
 * Wraps a byte and treats it as unsigned 0–255 for ordering and text, while equals and hashCode
 * work on the raw signed value.
 */
package unnamed;

public final class UnsignedByte implements Comparable {

    public final byte value;

    public UnsignedByte(byte b) {
        this.value = b;
    }

    @Override
    public final int compareTo(Object obj) {
        byte other = ((UnsignedByte) obj).value;
        // Masking with 255 makes (byte) -1 compare as 255, above (byte) 127.
        return Equality.compare(this.value & 255, other & 255);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (!(obj instanceof UnsignedByte)) {
            return false;
        }
        byte other = ((UnsignedByte) obj).value;
        if (this.value == other) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return Byte.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Prints (byte) -1 as 255 rather than -1.
        return String.valueOf(this.value & 255);
    }
}
