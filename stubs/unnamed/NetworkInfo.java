/* Stand-in for a library internal that BackgroundJob, IOSLockScreenSilky, MAccessibilityService, Response name; only the members they use. */
package unnamed;

public class NetworkInfo {
}
