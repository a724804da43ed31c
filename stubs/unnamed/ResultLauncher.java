/* Stand-in for androidx.activity.result.ActivityResultLauncher: starts the contract's activity or
 * permission request from the host activity and hands the parsed result to the callback. */
package unnamed;

import android.app.Activity;
import android.content.IntentSender;
import android.content.pm.PackageManager;

public class ResultLauncher {
    /** A BaseActivity, or a BaseFragment whose activity is looked up at launch. */
    public final Object host;
    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;
    public int requestCode = -1;

    public ResultLauncher(Object host, ActivityResultContract contract, ActivityResultCallback callback) {
        this.host = host;
        this.contract = contract;
        this.callback = callback;
    }

    public final BaseActivity activity() {
        if (this.host instanceof BaseFragment) {
            return ((BaseFragment) this.host).requireActivity();
        }
        return (BaseActivity) this.host;
    }

    public void launch(Object input, Object options) {
        BaseActivity activity = this.activity();
        if (!activity.launchers.contains(this)) {
            // Codes are handed out on first launch in order from FIRST_LAUNCHER_CODE; the
            // library's registry assigns a random code when the launcher is registered.
            this.requestCode = BaseActivity.FIRST_LAUNCHER_CODE + activity.launchers.size();
            activity.launchers.add(this);
        }
        if (this.contract.isPermissionRequest()) {
            String permission = (String) input;
            // As the library does, a permission held already is answered at once.
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                this.deliverPermissions(new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
                return;
            }
            activity.requestPermissions(new String[]{permission}, this.requestCode);
            return;
        }
        if (input instanceof IntentSender) {
            try {
                activity.startIntentSenderForResult((IntentSender) input, this.requestCode, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                // The library reports this failure as RESULT_CANCELED with an intent carrying the
                // exception; here data is null.
                this.deliver(Activity.RESULT_CANCELED, null);
            }
            return;
        }
        activity.startActivityForResult(this.contract.createIntent(activity, input), this.requestCode);
    }

    public void launch(Object input) {
        this.launch(input, null);
    }

    public void deliver(int resultCode, android.content.Intent data) {
        if (this.callback != null) {
            this.callback.onActivityResult(this.contract.parseResult(resultCode, data));
        }
    }

    public void deliverPermissions(String[] permissions, int[] grantResults) {
        if (this.callback != null) {
            this.callback.onActivityResult(this.contract.parsePermissionResult(grantResults));
        }
    }
}
