/*
 * Wraps an IndicatorHolder that does the ad work. The constructor assembles its dependencies, and
 * the later calls either delegate loads to it or read its current response and status under its
 * lock. Every public method except loadAd is synchronized on this and then locks the holder, so
 * callers on different threads see a consistent response and status.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class RemoteAdsService extends BaseServiceStub {
    public final IndicatorHolder service;

    public RemoteAdsService(Context context, ServiceContext options, ServiceRequest request, PartsView partsView, ServiceCallback aim) {
        ServiceConfig storage = (ServiceConfig) options.configProvider.get();
        ServiceComponents bundle = new ServiceComponents();
        bundle.parts = partsView;
        // One AdStateHolder is created here and shared by the components bundle, the bridge and,
        // further down, the request, so the callback stored in it is visible to all three.
        bundle.stateHolder = new AdStateHolder(storage);
        bundle.bridge = new ServiceBridge((AdStateHolder) bundle.stateHolder, partsView.channel);
        ((AdStateHolder) bundle.stateHolder).callbackRef.set(aim);
        ServiceOptions serviceOptions = new ServiceOptions(0);
        serviceOptions.serviceContext = options;
        serviceOptions.context = context;
        serviceOptions.components = bundle;
        serviceOptions.request = request;
        serviceOptions.tracker = options.createTracker();
        request.stateHolder = (AdStateHolder) bundle.stateHolder;
        this.service = new IndicatorHolder(serviceOptions, request.key);
    }

    @Override
    public final void loadAd(ServiceRequestHolder holder) {
        // Same as loadAds(holder, 1), except that it does not take this object's lock.
        this.service.load(holder, 1);
    }

    @Override
    public final synchronized String getToken() {
        IndicatorHolder holder = this.service;
        String token;
        synchronized (holder) {
            token = null;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Returns null when the holder has no response yet.
                TokenResponse response = (TokenResponse) holder.response;
                if (response != null) {
                    token = response.token;
                }
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            }
        }
        return token;
    }

    @Override
    public final synchronized String getVersion() {
        IndicatorHolder holder = this.service;
        String token;
        synchronized (holder) {
            token = null;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                TokenResponse response = (TokenResponse) holder.response;
                if (response != null) {
                    token = response.token;
                }
            } catch (RemoteException e) {
                AdLogger.logError("#007 Could not call remote method.", e);
            }
        }
        return token;
    }

    @Override
    public final synchronized boolean isReady() {
        IndicatorHolder holder = this.service;
        synchronized (holder) {
            boolean ready = true;
            ServiceOptions options = (ServiceOptions) holder.options;
            ServiceStatus status = (ServiceStatus) options.status;
            // Ready only when the holder's options carry a status and that status reports ready; a
            // missing status counts as not ready.
            if (status != null) {
                options = (ServiceOptions) holder.options;
                status = (ServiceStatus) options.status;
                if (status.ready) {
                    return ready;
                }
            }

            ready = false;
            return ready;
        }
    }

    @Override
    public final synchronized void loadAds(ServiceRequestHolder holder, int i) {
        this.service.load(holder, i);
    }
}
