/*
 * Passes a context and connection listener straight to the base service-connection class.
 */
package unnamed;

import android.content.Context;

public final class ServiceConnectionHelper extends ServiceConnectionBase {
    public ServiceConnectionHelper(Context context, ServiceConnectionListener serviceConnectionListener) {
        super(context, serviceConnectionListener);
    }
}
