/* Stand-in for androidx.activity.result.ActivityResultLauncher, as returned by
 * BaseActivity.registerForActivityResult. */
package unnamed;

public class ActivityResultLauncher extends ResultLauncher {

    public ActivityResultLauncher(Object host, ActivityResultContract contract, ActivityResultCallback callback) {
        super(host, contract, callback);
    }
}
