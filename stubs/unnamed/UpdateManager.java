/* Stand-in for com.google.android.play.core.appupdate.AppUpdateManager. */
package unnamed;

public class UpdateManager {
}
