/*
 * Builds a StateConverter from two functions: save passes the scope and value to primary, and
 * restore passes the saved value to secondary.
 */
package unnamed;

public final class DelegatingConverter implements StateConverter {

	public final NodeKey secondary;
	public final BinaryFunction primary;

	public DelegatingConverter(BinaryFunction primary, NodeKey secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}

	@Override
	public final Object save(SaveScope scope, Object arg) {
		return primary.apply(scope, arg);
	}

	@Override
	public final Object restore(Object value) {
		return secondary.invoke(value);
	}
}
