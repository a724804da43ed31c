/* Stand-in for com.bumptech.glide.util.Executors. */
package unnamed;

public class CallbackExecutors {
}
