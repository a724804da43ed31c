package unnamed;

/** A parameter type of LocalStore's named-store constructor, which keeps none of it. */
public final class StoreConfig {
}
