/*
 * Declares a final SpecBase subtype with no members of its own.
 */
package unnamed;

public final class DefaultSpec extends SpecBase {
}
