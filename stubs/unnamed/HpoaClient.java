/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.app.Activity;
import android.os.IBinder;

public class HpoaClient extends HpoaClientApi {
    public Activity activity;
    public ServiceHolder serviceHolder;

    public void show(String str, String str2, IBinder iBinder, int i, int i2) {
    }
}
