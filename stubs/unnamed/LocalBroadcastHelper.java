/* Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager. */
package unnamed;

public class LocalBroadcastHelper {
}
