/* Stand-in for a library internal that AdSlot, ExecutorLauncher, ModeSwitchFunction, TaskRunnable2 name; only the members they use. */
package unnamed;

public class LaunchRequest {
    public Object url;
}
