/* Stand-in for a library internal that SuspendAction name; only the members they use. */
package unnamed;

public class PendingStatus {
}
