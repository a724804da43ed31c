/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public class HsdpCallbackStub extends Binder {
}
