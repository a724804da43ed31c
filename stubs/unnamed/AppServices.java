/* Stand-in for androidx.lifecycle.ProcessLifecycleOwner. */
package unnamed;

public class AppServices {
}
