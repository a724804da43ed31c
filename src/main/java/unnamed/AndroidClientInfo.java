/*
 * Value class pairing the fixed client type z60.ANDROID_FIREBASE with one on instance. equals,
 * hashCode and toString each combine that constant type with the wrapped field, so two instances
 * can differ only in androidClientInfo.
 */
package unnamed;

public final class AndroidClientInfo extends a70 {
	public final on androidClientInfo;
	
	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		} else if (other instanceof a70) {
			a70 info = (a70) other;
			z60 clientType = z60.ANDROID_FIREBASE;
			// Since the type side is the same constant on both sides, equality comes down to the
			// wrapped on values, compared with their own equals.
			if (clientType.equals(clientType) && this.androidClientInfo.equals(((AndroidClientInfo) info).androidClientInfo)) {
				return true;
			}
		}

		return false;
	}
	
	@Override
	public final int hashCode() {
		z60 clientType = z60.ANDROID_FIREBASE;
		int typeHash = clientType.hashCode();
		// Mixes in the type hash first as (typeHash ^ 1000003) * 1000003, then XORs in the hash of
		// the wrapped value that equals compares.
		return this.androidClientInfo.hashCode() ^ (typeHash ^ 1000003) * 1000003;
	}
	
	@Override
	public final String toString() {
		z60 clientType = z60.ANDROID_FIREBASE;
		String typeText = String.valueOf(clientType);
		String infoText = String.valueOf(this.androidClientInfo);
		// Capacity is both text lengths plus 64, which covers the 43 characters of fixed labels
		// appended below.
		StringBuilder builder = new StringBuilder(typeText.length() + 64 + infoText.length());
		builder.append("ClientInfo{clientType=");
		builder.append(typeText);
		builder.append(", androidClientInfo=");
		builder.append(infoText);
		builder.append("}");
		return builder.toString();
	}
	
	public AndroidClientInfo(on androidClientInfo) {
		this.androidClientInfo = androidClientInfo;
	}
}
