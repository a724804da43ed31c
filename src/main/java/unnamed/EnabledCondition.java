package unnamed;

/** Asked just before a delayed job runs, whether it may still run. */
public interface EnabledCondition {
    boolean getAsBoolean();
}
