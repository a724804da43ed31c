/*
 * Holds one shared default options holder built from a fixed factory variant.
 */
package unnamed;

public abstract class Defaults {
    public static final FactoryHolder DEFAULT_OPTIONS = new FactoryHolder(new DefaultFactory((byte) 6), (byte) 0);
}
