/* Stand-in for a library internal that ActionRunnable, BaseComponentHolder, ConditionalTaskRunnable, ExecutorStateNotifier and others name; only the members they use. */
package unnamed;

public class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public static final FlagRegistry shared = new FlagRegistry();
    public FlagStore store;
    public FlagStore values;
}
