/*
 * Marker contract that extends BiFunctionBase and adds no methods.
 */
package unnamed;

public interface StoreContract extends BiFunctionBase {}
