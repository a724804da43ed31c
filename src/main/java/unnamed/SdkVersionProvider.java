/*
 * Asks the service found for the settings' source for its lite SDK version string. It returns null
 * when there is no service, when the remote call throws RemoteException, or when the service
 * returns no version.
 */
package unnamed;

import android.os.RemoteException;

public final class SdkVersionProvider implements VersionSource {
    public final SdkSettings settings;

    public SdkVersionProvider(SdkSettings settings) {
        this.settings = settings;
    }

    @Override
    public final String getVersionString() {
        SdkInfoService binder = (SdkInfoService) ServiceLookup.of(this.settings.source()).service;
        SdkVersion sdkVersion = null;
        if (binder != null) {
            try {
                sdkVersion = binder.getLiteSdkVersion();
            } catch (RemoteException e) {
                // Silently ignore remote exceptions during version fetch
                sdkVersion = null;
            }
        }
        if (sdkVersion != null) {
            return sdkVersion.version;
        }
        return null;
    }
}
