/*
 * Creates an outline for a given size; hashCode is declared as part of the contract.
 */
package unnamed;

public interface OutlineFactory {
    @Override
    int hashCode();

    EventSource createOutline(OutlineSize size);
}
