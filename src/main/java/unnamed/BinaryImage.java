/*
 * Value object for a binary image (base address, size, name, optional uuid) with field-by-field
 * equality and a matching hash.
 */
package unnamed;

public final class BinaryImage extends BinaryImageBase {

	public final long baseAddress;
	public final long size;
	public final String name;
	public final String uuid;

	public BinaryImage(long baseAddress, long size, String name, String uuid) {
		this.baseAddress = baseAddress;
		this.size = size;
		this.name = name;
		this.uuid = uuid;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof BinaryImageBase) {
			// name must be non-null here and in hashCode, while a null uuid equals only another
			// null uuid.
			BinaryImage that = (BinaryImage) (BinaryImageBase) o;
			return this.baseAddress == that.baseAddress
				&& this.size == that.size
				&& this.name.equals(that.name)
				&& (this.uuid == null ? that.uuid == null : this.uuid.equals(that.uuid));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Each step multiplies by 1000003 and xors in one field. A long adds its high half xored
		// with its low half, and a null uuid adds 0.
		long h$ = 1L;
		h$ *= 1000003L;
		h$ ^= (baseAddress >>> 32) ^ baseAddress;
		h$ *= 1000003L;
		h$ ^= (size >>> 32) ^ size;
		h$ *= 1000003L;
		h$ ^= name.hashCode();
		h$ *= 1000003L;
		h$ ^= (uuid == null) ? 0 : uuid.hashCode();
		return (int) h$;
	}

	@Override
	public String toString() {
		return "BinaryImage{"
			 + "baseAddress=" + baseAddress
			 + ", size=" + size
			 + ", name=" + name
			 + ", uuid=" + uuid
			 + "}";
	}
}
