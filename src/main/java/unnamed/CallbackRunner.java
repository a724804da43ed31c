/*
 * Runs ad-lifecycle callbacks for several screens from one class. The mode field picks the screen,
 * and target holds the object to act on. runOpened, runClosed and runLoaded each switch on mode.
 * Screen modes clear a pending ad, finish an activity, reset LauncherApp.adShowing or move
 * StartActivity on, and mode 6 forwards an event to a remote listener. Each branch casts target to
 * its own type, so the mode and the object given to the constructor must match.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.talvelor.activites.StartActivity;
import com.talvelor.application.LauncherApp;
import com.talvelor.background.WallpaperDetailActivity;
import com.talvelor.depth.DepthPreviewActivity;

public final class CallbackRunner extends BitOps {
    /**
     * Chooses the branch in every callback; it is set once, by a constructor.
     */
    public final byte mode;
    public final Object target;

    @Override
    public final void runOpened() {
        // Mode 0 does nothing here, and every mode above 5, including the 6 set by the adapter
        // constructor, falls into the forwarding default.
        switch (mode) {
            case 0: {
                break;
            }

            case 1: {
                DepthPreviewActivity a = (DepthPreviewActivity) target;
                // Modes 1, 4 and 5 null pendingAd, but only modes 1 and 4 also finish the
                // activity.
                a.pendingAd = null;
                a.finish();
                break;
            }

            case 2: {
                LauncherApp.adShowing = false;
                break;
            }

            case 3: {
                LauncherApp.adShowing = false;
                StartActivity a = (StartActivity) target;
                a.navigateNext();
                break;
            }

            case 4: {

                WallpaperDetailActivity a = (WallpaperDetailActivity) target;
                a.pendingAd = null;
                a.finish();
                break;
            }

            case 5: {
                // In mode 5 target is an AdHolder, and the activity is its owner rather than
                // target itself.
                WallpaperDetailActivity a = (WallpaperDetailActivity) ((AdHolder) target).owner;
                a.pendingAd = null;
                break;
            }

            default:
                AdapterCallbackBridge a = (AdapterCallbackBridge) target;
                // The main-thread check runs before the remote listener is called.
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AppLogger.d("Adapter called onAdClosed.");
                try {
                    ((RemoteAdListener) a.remoteListener).onAdClosed();
                } catch (RemoteException remoteException) {
                    // A RemoteException from the listener call is logged and swallowed, so it
                    // never leaves the callback.
                    AppLogger.logException("#007 Could not call remote method.", remoteException);
                }
                break;
        }
    }

    @Override
    public void runClosed(AdFailure event) {
        // Maps modes like runOpened does, except that mode 2 also finishes target as an Activity
        // and modes 6 and up do nothing.
        switch (mode) {

            case 0:

                break;

            case 1: {

                DepthPreviewActivity a = (DepthPreviewActivity) target;
                a.pendingAd = null;
                a.finish();

                break;
            }

            case 2: {

                LauncherApp.adShowing = false;
                Activity a = (Activity) target;
                a.finish();
                break;
            }

            case 3: {

                LauncherApp.adShowing = false;
                StartActivity a = (StartActivity) target;
                a.navigateNext();
                break;
            }

            case 4: {

                WallpaperDetailActivity a = (WallpaperDetailActivity) target;
                a.pendingAd = null;
                a.finish();
                break;
            }

            case 5: {

                WallpaperDetailActivity a = (WallpaperDetailActivity) ((AdHolder) target).owner;
                a.pendingAd = null;
                break;
            }

            default:
                break;
        }
    }

    @Override
    public void runLoaded() {
        // Only modes 0, 2, 4, 5 and 6 act here; modes 1, 3 and any value above 6 return at once.
        byte mode = this.mode;

        switch (mode) {

            case 0: {
                // Here mode 0 casts target to AdHolder, clears the owner's pending ad and resumes
                // it; the other two callbacks ignore mode 0.
                BillingActivityHolder holder = (BillingActivityHolder) ((AdHolder) target).owner;
                holder.pendingAd = null;
                holder.resume();
                return;
            }

            case 2: {
                Activity activity = (Activity) target;
                activity.finish();
                return;
            }

            case 4: {
                WallpaperDetailActivity wallpaperDetailActivity =
                       (WallpaperDetailActivity) target;
                wallpaperDetailActivity.pendingAd = null;
                return;
            }

            case 5: {

                WallpaperDetailActivity wallpaperDetailActivity =
                        (WallpaperDetailActivity) ((AdHolder) target).owner;
                wallpaperDetailActivity.pendingAd = null;
                return;
            }

            // Breaking out of the switch, instead of returning, is what lets mode 6 reach the
            // forwarding code below it.
            case 6: {
                break;
            }

            default:
                return;
        }

        // mode 6: forward the event to the mediation listener
        AdapterCallbackBridge bridge = (AdapterCallbackBridge) target;
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        AppLogger.d("Adapter called onAdOpened.");
        try {
            ((RemoteAdListener) bridge.remoteListener).onAdOpened();
        } catch (RemoteException remoteException) {
            AppLogger.logException("#007 Could not call remote method.", remoteException);
        }
    }

     /**
      * Fixes mode 6 and keeps the callback as target; the adapter argument is not stored.
      */
     public CallbackRunner(AbstractAdViewAdapter adapter, AdEventCallback callback) {
        super();
        this.mode   = (byte) 6;
        this.target = callback;
    }

    private final void ignoredCallback() {}

    /**
     * b must be a mode that the callbacks handle, and obj must be of the type that mode casts
     * target to.
     */
    public CallbackRunner(Object obj, byte b) {
        super();
        this.mode   = b;
        this.target = obj;
    }
}
