/*
 * Binder callback contract with one call carrying an error parcel and one reset call.
 */
package unnamed;

import android.os.IInterface;

public interface IRemoteCallback extends IInterface {
    void onPayload(ErrorParcel errorParcel);

    void onReset();
}
