/*
 * Binder interface for receiving a status code or a CallbackResult.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceCallback2 extends IInterface {
   void onStatus(int code);
   void onResult(CallbackResult authData);
}
