/*
 * Sign-in service client. It passes its settings to the base service client, adds the real client
 * package name to request extras when that name differs from this app's own package, and always
 * reports that sign-in is required.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

public final class SignInClient extends BaseServiceClient {
    /**
     * Never changes, so requiresSignIn always returns true.
     */
    public final boolean usePassword = true;
    public final ServiceOptions clientSettings;
    public final Bundle extras;
    public final Integer sessionId;

    public SignInClient(Context ctx, Looper lp, ServiceOptions set, Bundle bundle, ClientConnectedListener connCb, ClientFailedListener failCb) {
        super(ctx, lp, 44, set, connCb, failCb);
        this.clientSettings = set;
        this.extras = bundle;
        // Throws ClassCastException if the settings' sessionId is not an Integer.
        this.sessionId = (Integer) set.sessionId;
    }

    @Override
    public final Bundle getServiceRequestExtras() {
        String pkg = (String) this.clientSettings.realClientPackageName;
        // The extra is added only when the settings name a different package than the running
        // context's, so a request from the app itself carries no override.
        if (!this.context.getPackageName().equals(pkg)) {
            this.extras.putString("com.google.android.gms.signin.internal.realClientPackageName", (String) this.clientSettings.realClientPackageName);
        }
        // The same Bundle is returned and mutated on each call, not a copy.
        return this.extras;
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final boolean requiresSignIn() {
        return this.usePassword;
    }
}
