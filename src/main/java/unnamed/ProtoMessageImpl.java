/*
 * Message type with two ints and a my8 list. Its u method answers numbered requests mapped through
 * MathUtil.dispatchIndex, returning a new instance, the shared default instance, or a parser built
 * on first use.
 */
package unnamed;

public final class ProtoMessageImpl extends iy8 {
	public static final int VALUE_ONE = 1;
	public static final int VALUE_TWO = 2;
	private static final ProtoMessageImpl DEFAULT_INSTANCE;
	private static volatile kz8 PARSER;
	private int firstValue_;
	private int secondValue_;
	private my8 items_ = jy8.r;
	
	@Override
	public final Object u(int method, iy8 arg) {
		switch (MathUtil.dispatchIndex(method)) {
			case 0:
				return (byte)1;
			case 1:
			default:
				// Index 1, and any index not listed, ends in a NullPointerException from throw
				// null.
				throw null;
			case 2:
				return new oz8(DEFAULT_INSTANCE, "", new Object[]{"", "", cd6.x, ""});
			case 3:
				return new ProtoMessageImpl();
			case 4:
				return new xl6(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				// Double-checked creation: the volatile read skips the lock once PARSER is set,
				// and the second read inside the lock keeps two threads from each building an hy8
				// parser.
				kz8 parser = PARSER;
				if (parser != null) {
					return parser;
				} else {
					kz8 current;
					synchronized(ProtoMessageImpl.class) {
						current = PARSER;
						if (current == null) {
							current = new hy8(DEFAULT_INSTANCE);
							PARSER = current;
						}
					}

					return current;
				}
		}
	}
	
	static {
		// The default instance is created and registered with iy8.s when the class loads, so it
		// exists before u can return it.
		ProtoMessageImpl instance = new ProtoMessageImpl();
		DEFAULT_INSTANCE = instance;
		iy8.s(ProtoMessageImpl.class, instance);
	}
}
