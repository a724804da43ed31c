package unnamed;

import kotlin.Unit;

/**
 * Ignores the emitted value and always returns Unit.INSTANCE.
 */
public final class IdentityMapper implements ValueCollector {
	public static final IdentityMapper INSTANCE = new IdentityMapper();

	@Override
	public final Object emit(Object obj, Continuation continuation) {
		return Unit.INSTANCE;
	}
}
