/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public class ParcelUtils {
    public static void writeBundle(Parcel parcel, Bundle bundle) {
    }

    public static void writeCallback(Parcel parcel, OverlayCallbackAdapter overlayCallbackAdapter) {
    }
}
