package unnamed;

/**
 * Ignores the emitted value and always returns UnitValue.INSTANCE.
 */
public final class IdentityMapper implements ValueCollector {
	public static final IdentityMapper INSTANCE = new IdentityMapper();

	@Override
	public final Object emit(Object obj, Continuation continuation) {
		return UnitValue.INSTANCE;
	}
}
