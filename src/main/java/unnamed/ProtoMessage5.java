/*
 * Message type whose newMessage acts on a selector i. Selector 1 returns byte 1, 3 a SchemaInfo, 4
 * a fresh instance, 5 a builder over the shared default and 6 that default. The static block
 * creates the default and registers it.
 */
package unnamed;

public final class ProtoMessage5 extends GeneratedMessageBase {
	private static final ProtoMessage5 DEFAULT_INSTANCE;

	@Override
	public final Object newMessage(int i) {
		// Shifting by one puts selectors 1, 3, 4, 5 and 6 at 0, 2, 3, 4 and 5.
		int i2 = i - 1;
		if (i2 == 0) {
			return (byte) 1;
		}
		if (i2 != 2) {
			if (i2 != 3) {
				if (i2 != 4) {
					if (i2 != 5) throw null;
					return DEFAULT_INSTANCE;
				}
				return new ProtoMessage5Builder(DEFAULT_INSTANCE);
			}
			return new ProtoMessage5();
		}
		Object[] objArr = {"", "", NodeProperties.enumVerifier};
		ProtoMessage5 defaultInstance = DEFAULT_INSTANCE;
		return new SchemaInfo(defaultInstance, "", objArr);
	}

	static {
		ProtoMessage5 instance = new ProtoMessage5();
		DEFAULT_INSTANCE = instance;
		GeneratedMessageBase.registerDefault(ProtoMessage5.class, instance);
	}
	private int bits;
	private int value;
}
