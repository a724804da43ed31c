package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;

/**
 * Consent and Mobile Ads start-up. Ads are requested only once consent allows it; work that needs
 * the SDK waits in {@link #pending} until initialisation completes.
 */
public final class ActivityUtil {
    /** True once MobileAds finished initialising. */
    public static volatile boolean ready;
    public static boolean initializing;
    public static final ArrayList<Runnable> pending = new ArrayList<>();
    /** The holder handed in by the merged start-up runner (TaskRunner2 kind 0) before it drains {@link #pending}. */
    public static ActivityHolder holder;

    public static void init(ActivityHolder activityHolder) {
        holder = activityHolder;
    }

    public static boolean canRequestAds(Context context) {
        return UserMessagingPlatform.getConsentInformation(context).canRequestAds();
    }

    public static boolean canInitialize(Context context) {
        return canRequestAds(context);
    }

    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isUsable(Activity activity) {
        return isAlive(activity) && canRequestAds(activity);
    }

    public static boolean shouldLoadAd(Activity activity) {
        return isAlive(activity) && canRequestAds(activity);
    }

    /** Whether rewarded ads can be offered: consent allows ads and the SDK is up. */
    public static boolean isRewarded(Context context) {
        return ready && canRequestAds(context);
    }

    /** Starts MobileAds once; the queued work runs when it completes. */
    public static void initialize(Context context) {
        synchronized (pending) {
            if (ready || initializing) {
                return;
            }
            initializing = true;
        }
        MobileAds.initialize(context.getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                ArrayList<Runnable> queued;
                synchronized (pending) {
                    ready = true;
                    initializing = false;
                    queued = new ArrayList<>(pending);
                    pending.clear();
                }
                for (Runnable task : queued) {
                    task.run();
                }
            }
        });
    }

    public static void runWhenInitialized(Context context, Runnable task) {
        boolean runNow;
        synchronized (pending) {
            runNow = ready;
            if (!runNow) {
                pending.add(task);
            }
        }
        if (runNow) {
            task.run();
        } else {
            initialize(context);
        }
    }

    /** For the billing screen: the listener (a Runnable) runs once ads may load. */
    public static void prepareAds(Activity activity, Object listener) {
        if (!canRequestAds(activity)) {
            return;
        }
        if (listener instanceof Runnable) {
            runWhenInitialized(activity, (Runnable) listener);
        } else {
            initialize(activity);
        }
    }

    /**
     * The splash screen's start: asks for the consent state, shows the form when one is required,
     * starts MobileAds when ads may be requested, then runs the callback on the main thread.
     */
    public static void initializeWithCallback(final Activity activity, final Runnable callback) {
        final ConsentInformation consent = UserMessagingPlatform.getConsentInformation(activity);
        final Handler main = new Handler(Looper.getMainLooper());
        consent.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new com.google.android.ump.ConsentForm.OnConsentFormDismissedListener() {
                            @Override
                            public void onConsentFormDismissed(FormError error) {
                                if (consent.canRequestAds()) {
                                    initialize(activity);
                                }
                                main.post(callback);
                            }
                        });
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError error) {
                        main.post(callback);
                    }
                });
    }
}
