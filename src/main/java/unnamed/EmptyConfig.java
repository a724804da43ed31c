/*
 * Subclass of ConfigBase that adds no members of its own.
 */
package unnamed;

public final class EmptyConfig extends ConfigBase {
}
