/*
 * Builder that only forwards its HostContext to the ProtoBuilderBase constructor.
 */
package unnamed;

public final class ContextBoundStub extends ProtoBuilderBase {
	public ContextBoundStub(final HostContext stub) {
		super(stub);
	}
}
