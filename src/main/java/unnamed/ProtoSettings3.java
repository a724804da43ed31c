/*
 * Message type holding a ProtoMap of settings that starts as ProtoMap.EMPTY. newMessage selects by
 * the same scheme: 1 gives byte 1, 3 a MessageSchema, 4 a new instance, 5 a builder and 6 the
 * registered default.
 */
package unnamed;

public final class ProtoSettings3 extends HostContext {
	private static final ProtoSettings3 DEFAULT_INSTANCE;

	public ProtoSettings3() {
		this.mapData = ProtoMap.EMPTY;
	}
	private ProtoMap mapData;

	public static ProtoSettings3Builder newBuilder() {
		// Builders start from the default instance's createBuilder.
		return (ProtoSettings3Builder) DEFAULT_INSTANCE.createBuilder();
	}

	/**
	 * Copies a non-mutable map with mutableCopy and stores the copy on the instance before
	 * returning it, so writes land in that instance's own map.
	 */
	public static ProtoMap ensureMutable(ProtoSettings3 settings) {
		ProtoMap mapDataVar = settings.mapData;
		if (!mapDataVar.isMutable) {
			mapDataVar = mapDataVar.mutableCopy();
			settings.mapData = mapDataVar;
		}
		return mapDataVar;
	}

	@Override
	public final Object newMessage(int i) {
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
				return new ProtoSettings3Builder(DEFAULT_INSTANCE);
			}
			return new ProtoSettings3();
		}
		Object[] objArr = {"", MapEntryHolder.defaultEntry};
		ProtoSettings3 defaultInstance = DEFAULT_INSTANCE;
		return new MessageSchema(defaultInstance, "", objArr);
	}

	static {
		ProtoSettings3 instance = new ProtoSettings3();
		DEFAULT_INSTANCE = instance;
		HostContext.registerDefault(ProtoSettings3.class, instance);
	}
}
