/*
 * Declares an abstract subclass of StubHolderBase that adds no members.
 */
package unnamed;

public abstract class AbstractStubHolder extends StubHolderBase {
}
