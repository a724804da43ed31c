/*
 * Declares a final subclass of CommonUtils2 that adds no members.
 */
package unnamed;

public final class EmptyStub extends CommonUtils2 {
}
