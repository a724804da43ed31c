/*
 * Holds one shared reflection factory, loaded by class name when that class is present, otherwise
 * a base instance.
 */
package unnamed;

public abstract class ReflectionFactoryHolder {
    public static final ReflectionFactoryBase FACTORY;

    static {
        ReflectionFactoryBase factory = null;
        try {
            factory = (ReflectionFactoryBase) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }
        // Any of the four caught failures leaves factory null and selects the base instance, so
        // FACTORY is never null.
        FACTORY = factory == null ? new ReflectionFactoryBase() : factory;
    }

    public static KotlinClassRef createKotlinClass(Class jClass) {
        FACTORY.getClass();
        return new KotlinClassRef(jClass);
    }
}
