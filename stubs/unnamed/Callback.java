/* Stand-in for a library internal that ControllerCallback, CustomTabsClient, DispatchTask, IOSLockScreenSilky and others name; only the members they use. */
package unnamed;

public interface Callback {
}
