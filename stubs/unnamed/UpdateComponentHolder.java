/* Stand-in for com.google.android.play.core.appupdate internal component holder. */
package unnamed;

public class UpdateComponentHolder {
}
