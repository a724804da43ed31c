/* Stand-in for com.google.android.play.core.listener.StateUpdateListenerRegistry. */
package unnamed;

public class ListenerRegistry {
}
