/*
 * Finds a package able to host Custom Tabs and opens sessions against a bound service.
 * findCustomTabsPackage is static and needs only the PackageManager, so it can run before any
 * client exists, and its result is the package a caller would bind to. newSession wraps a
 * callback, asks the stored service to register it, and on success returns a RefCleaner built from
 * the same service, wrapper and componentName.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class CustomTabsClient {
    public final rz1 service;
    public final ComponentName componentName;

    public CustomTabsClient(rz1 service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }


    public static String findCustomTabsPackage(Context context) {
        // Get default VIEW intent handler.
        PackageManager pm = context.getPackageManager();
        // Starts empty, so the only candidate ever checked is the default handler resolved below;
        // if none resolves, the loop does nothing and null is returned.
        List<String> packagesSupportingCustomTabs = new ArrayList<>();

        // A bare http URI makes the resolver return the default handler for web links.
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0);

        if (defaultViewHandlerInfo != null) {
            String packageName = defaultViewHandlerInfo.activityInfo.packageName;
            ArrayList<String> newList =
                    new ArrayList<>(packagesSupportingCustomTabs.size() + 1);
            newList.add(packageName);
            packagesSupportingCustomTabs = newList;
        }

        // Keep the first candidate that also exposes the Custom Tabs service.
        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
        for (String packageName : packagesSupportingCustomTabs) {
            serviceIntent.setPackage(packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                return packageName;
            }
        }
        // Logged only on API 30 and later, where package visibility rules can hide other apps from
        // the resolver unless the manifest declares queries.
        if (Build.VERSION.SDK_INT >= 30) {
            Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a "
                    + "<queries> element to your manifest. See the docs for"
                    + " CustomTabsClient#getPackageName.");
        }
        return null;
    }


    /**
     * Creates a new session for the given callback.
     *
     * @param callback Callback that is wrapped and registered with the service.
     * @return The session object, or null if the service refuses the session or the call fails.
     */
    public final RefCleaner newSession(final CustomTabsCallback callback) {
        CustomTabsCallbackWrapper wrapper = new CustomTabsCallbackWrapper(callback);
        try {


            // The stored service must be a TabsServiceProxy for this cast to succeed.
            boolean result =
                    ((TabsServiceProxy) service).newSession(
                            wrapper
                    );
            if (!result) return null;
        } catch (RemoteException e) {
            return null;
        }
        return new RefCleaner(service, wrapper, componentName);
    }
}
