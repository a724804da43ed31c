/* Stand-in for androidx.activity.result.contract.ActivityResultContract and the
 * ActivityResultContracts the screens use, picked by kind: 0 pick an image, 2 request one
 * permission, 3 start an activity for its result. */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

public class ActivityResultContract {
    public final byte kind;

    public ActivityResultContract(byte kind) {
        this.kind = kind;
    }

    /** A permission contract asks with requestPermissions instead of starting an activity. */
    public boolean isPermissionRequest() {
        return this.kind == 2;
    }

    public Intent createIntent(Context context, Object input) {
        if (input instanceof Intent) {
            return (Intent) input;
        }
        if (this.kind == 0) {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setType("image/*");
            return pick;
        }
        throw new IllegalArgumentException("No intent for input " + input);
    }

    public Object parseResult(int resultCode, Intent data) {
        if (this.kind == 0) {
            return resultCode == android.app.Activity.RESULT_OK && data != null ? data.getData() : null;
        }
        return new ActivityOutcome(resultCode, data);
    }

    /** One permission was asked: the result is whether it was granted. */
    public Object parsePermissionResult(int[] grantResults) {
        return grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }
}
