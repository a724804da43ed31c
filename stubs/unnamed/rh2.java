/* Stand-in for kotlinx.serialization.KSerializer as Catalog's childSerializers table holds it (type only). */
package unnamed;

public interface rh2 {
}
