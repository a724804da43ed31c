/* Stand-in for kotlinx.serialization.modules.SerializersModule (type only: no contextual serializers are used). */
package unnamed;

public final class SerializersModule {
}
