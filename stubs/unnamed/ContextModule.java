/* Stand-in for com.google.android.play.core.appupdate internal context module. */
package unnamed;

public class ContextModule {
}
