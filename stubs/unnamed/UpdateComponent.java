/* Stand-in for com.google.android.play.core.appupdate internal component. */
package unnamed;

public class UpdateComponent {
}
