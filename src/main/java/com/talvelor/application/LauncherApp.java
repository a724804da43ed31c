/*
 * Application class that sets up process-wide state at launch and drives app-open ads from
 * lifecycle events. onCreate may patch the reported SDK level, gives non-main processes their own
 * WebView data directory, publishes the instance and opens the preferences. In the main process it
 * also starts background threads, bootstrap work, the AppOpenAdManager and Firebase Messaging
 * setup. Activity callbacks keep currentActivity pointing at the last started activity. onStart
 * shows a fresh cached ad over HomeActivity or asks the manager to load one, and onStop preloads
 * an ad for the next start. getDownloader builds a request queue and its worker threads on first
 * use.
 */
package com.talvelor.application;

import android.app.Activity;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.talvelor.activites.HomeActivity;
import com.talvelor.services.NotificationService;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.concurrent.PriorityBlockingQueue;

import unnamed.MarginItemCallback;
import unnamed.ActivityTracker;
import unnamed.StartupJob;
import unnamed.AppServices;
import unnamed.NetworkWorker;
import unnamed.LifecycleSource;
import unnamed.ErrorReporter;
import unnamed.ActivityUtil;
import unnamed.ResultDelivery;
import unnamed.DiskCache;
import unnamed.Deferred;
import unnamed.ThemeDetector;
import unnamed.CommonUtils;
import unnamed.WidgetUpdater;
import unnamed.SuccessListenerEntry;
import unnamed.ImageDecoder2;
import unnamed.BitmapLoader;
import unnamed.UrlConnectionStack;
import unnamed.FontDownloadTask;
import unnamed.TaskSource;
import unnamed.AdShowTracker;
import unnamed.BackgroundTask;
import unnamed.LifecycleObserverBase;
import unnamed.MainExecutors;
import unnamed.PrefsChangeListener;
import unnamed.Tasks;
import unnamed.CacheWorker;
import unnamed.AdDismissCallback;
import unnamed.AppBootstrap;
import unnamed.Checks;
import unnamed.AppOpenAdManager;
import unnamed.AppUtils;
import unnamed.SdkVersion;
import unnamed.MainProcess;
import unnamed.AppOpenAdWrapper;
import unnamed.NetworkClient;
import unnamed.SdkOverride;
import unnamed.AdRequestHolder;
import unnamed.PrefsProvider;
import unnamed.ProcessLifecycleCallbacks;
import unnamed.MobileAdsState;
import unnamed.RequestQueue;
import unnamed.FirebaseAppHolder;
import unnamed.LayoutRoot;
import unnamed.AdPolicy;

public class LauncherApp extends Application implements ActivityLifecycleCallbacks, ProcessLifecycleCallbacks, LifecycleObserverBase {

    /**
     * Process-wide flag that is set just before an app-open ad is shown, here or in StartActivity.
     * While it is true, onActivityStarted leaves currentActivity unchanged and onStart refuses to
     * show another ad.
     */
    public static boolean adShowing = false;
    /** Turns off Home's feature-lock prompt; nothing sets it in this build. */
    public static boolean featurePromptDisabled = false;
    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    public static LauncherApp instance;

    public SharedPreferences prefs;
    /**
     * Last activity seen in onActivityStarted outside ad display. onStart checks it against
     * HomeActivity and shows the ad over it.
     */
    public Activity currentActivity;
    public AppOpenAdManager appOpenAdManager;
    /**
     * Turns true once ActivityUtil.initialize has run from onStart or onStop. It stays false if
     * starting the ads-init thread throws.
     */
    public boolean adsInitialized = false;

    /**
     * Registered on prefs in onCreate. It receives changes only for that one preferences file.
     */
    public final PrefsChangeListener prefsListener = new PrefsChangeListener(this);
    public RequestQueue downloadManager;

    public static synchronized LauncherApp getInstance() {
        return instance;
    }

    /**
     * Builds the queue lazily on the first call and caches it in downloadManager, so later calls
     * return the same queue and its already running threads.
     */
    public final RequestQueue getDownloader() {
        RequestQueue downloader = this.downloadManager;
        if (downloader == null) {
            final Context appContext = this.getApplicationContext();
            final UrlConnectionStack stack = new UrlConnectionStack();
            final NetworkClient network = new NetworkClient(stack);
            final AdRequestHolder cacheDirSupplier = new AdRequestHolder(appContext.getApplicationContext(), (byte) 5);
            final DiskCache diskCache = new DiskCache();
            // Passing true as the third argument gives access order: iteration runs from least to
            // most recently used entry. 16 and 0.75 are the initial capacity and load factor.
            diskCache.entries = new LinkedHashMap<>(16, 0.75f, true);
            diskCache.totalSize = 0L;
            diskCache.rootSupplier = cacheDirSupplier;

            // Any dispatcher already present is flagged to quit and interrupted before new ones
            // start, so two sets of workers never read the same queues. Null slots are skipped.
            final RequestQueue queue = new RequestQueue(diskCache, network);
            {
                // Stop any dispatchers that are still running.
                final CacheWorker oldDispatcher = (CacheWorker) queue.cacheDispatcher;
                if (oldDispatcher != null) {
                    oldDispatcher.quit = true;
                    oldDispatcher.interrupt();
                }
                for (final NetworkWorker worker : (NetworkWorker[]) queue.networkDispatchers) {
                    if (worker != null) {
                        worker.quit = true;
                        worker.interrupt();
                    }
                }
                // Start the cache dispatcher and the network dispatchers.
                final Thread dispatcher = new CacheWorker((PriorityBlockingQueue) queue.cacheQueue, (PriorityBlockingQueue) queue.networkQueue, (DiskCache) queue.cache, (ResultDelivery) queue.delivery);
                queue.cacheDispatcher = dispatcher;
                dispatcher.start();

                // One network worker is started per slot of networkDispatchers, so that array's
                // length fixes the number of network threads.
                for (int i = 0; i < ((NetworkWorker[]) queue.networkDispatchers).length; ++i) {
                    final NetworkWorker worker = new NetworkWorker((PriorityBlockingQueue) queue.networkQueue, (NetworkClient) queue.network, (DiskCache) queue.cache, (ResultDelivery) queue.delivery);
                    ((NetworkWorker[]) queue.networkDispatchers)[i] = worker;
                    worker.start();
                }

            }
            downloader = queue;
            downloadManager = queue;
        }
        return downloader;
    }

    /**
     * Android O is needed for notification channels. Any exception is swallowed, so missing
     * channels or a failing lookup never disturb the caller.
     */
    public final void deleteOldNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Delete old notification channels
            try {
                final NotificationManager notificationManager = this.getSystemService(NotificationManager.class);
                notificationManager.deleteNotificationChannel("ForegroundServiceChannel");
                notificationManager.deleteNotificationChannel("FOREGROUND_INFO");
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only after bootstrap has finished. The detected component is compared by reference,
        // and only a different one replaces appComponent and schedules a widget repaint.
        if (AppBootstrap.initialized.get()) {
            final BitmapLoader rebuilt = ThemeDetector.detect(this);
            if (rebuilt != AppBootstrap.appComponent) {
                AppBootstrap.appComponent = rebuilt;
                WidgetUpdater.scheduleRepaint(this.getApplicationContext());
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The class lock and the applied flag make this check run once per process. When
        // shouldOverride is true, Build.VERSION.SDK_INT is set to 33 by reflection, so later reads
        // in this process, including the P check below, see 33. Errors are printed and ignored.
        synchronized (SdkOverride.class) {
            if (!SdkOverride.applied) {
                SdkOverride.applied = true;
                if (SdkOverride.shouldOverride()) {
                    // Overwrite the reported SDK level with 33
                    try {
                        final Field sdkField = Build.VERSION.class.getDeclaredField("SDK_INT");
                        sdkField.setAccessible(true);
                        sdkField.setInt(null, 33);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // From Android P, each process that uses WebView needs its own data directory. Processes
        // whose name differs from the package name get that name as a suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final String processName = Application.getProcessName();
            if (processName != null && !this.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        LauncherApp.instance = this;

        this.getSharedPreferences("AwesomeWallpapers", Context.MODE_PRIVATE);
        // The file name comes from PrefsProvider, and the change listener is attached right away
        // so later edits to it are reported.
        this.prefs = this.getSharedPreferences(PrefsProvider.prefsName(this), Context.MODE_PRIVATE);
        this.prefs.registerOnSharedPreferenceChangeListener(this.prefsListener);

        // All remaining setup, including ads and messaging, runs only in the main process.
        if (MainProcess.isMainProcess(this)) {
            final Thread channelsThread = new Thread(new BackgroundTask(this, (byte) 0), "old-channels");
            channelsThread.start();

            this.registerActivityLifecycleCallbacks(this);
            if (MainProcess.isMainProcess(this)) {
                AppBootstrap.activeSession = new MainProcess();

                // compareAndSet ensures ActivityTracker is registered at most once per process,
                // even if this path is reached again.
                if (AppBootstrap.receiversRegistered.compareAndSet(false, true)) {
                    this.registerActivityLifecycleCallbacks(new ActivityTracker());
                }

                LayoutRoot.launch(AppBootstrap.scope, null, null, new StartupJob(this, null, (byte) 6), 3);

                // Stores this app's NotificationService as a static component name for use
                // elsewhere.
                MarginItemCallback.notificationListener = new ComponentName(this, NotificationService.class);
            }

            // The version string is split on dots. "25.4.0" gives three parts and SdkVersion(25,
            // 4, 0). Any other part count, or a part that is not a number, falls back to 0.0.0.
            final StringBuilder builder = new StringBuilder("Google Mobile Ads SDK Version: ");
            MobileAdsState.getInstance();
            final String[] parts = TextUtils.split("25.4.0", "\\.");
            SdkVersion version;
            if (parts.length != 3) {
                version = new SdkVersion(0, 0, 0);
            } else {
                try {
                    version = new SdkVersion(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
                } catch (NumberFormatException e) {
                    version = new SdkVersion(0, 0, 0);
                }
            }
            Log.d("LauncherApp", builder.append(version).toString());

            // If the thread cannot be started, adsInitialized stays false, so onStart and onStop
            // attempt initialization instead.
            try {
                final Thread t = new Thread(new BackgroundTask(this, (byte) 1), "ads-init");
                t.start();
            } catch (Exception e) {
                this.adsInitialized = false;
            }

            AppServices.instance.registry.register(this);

            // Created after the ads thread is started. onStart and onStop dereference it, so it
            // must exist before the first lifecycle callback arrives.
            this.appOpenAdManager = new AppOpenAdManager(this);

            try {
                // Firebase Cloud Messaging
                FirebaseMessaging messaging;
                synchronized (FirebaseMessaging.class) {
                    messaging = FirebaseMessaging.getInstance(FirebaseAppHolder.getDefault());
                }
                final Deferred topicsTask = messaging.i;
                final Checks onTopics = new Checks((byte) 21);
                // The success listener runs on the main thread. flushIfComplete delivers at once
                // when the topics task has already finished, which a listener added late would
                // otherwise miss.
                topicsTask.listenerQueue.add(new SuccessListenerEntry(MainExecutors.mainThread, onTopics, new Deferred()));
                topicsTask.flushIfComplete();

                FirebaseMessaging tokenSource;
                synchronized (FirebaseMessaging.class) {
                    tokenSource = FirebaseMessaging.getInstance(FirebaseAppHolder.getDefault());
                }
                Deferred tokenTask;
                // Depending on a flag from the messaging instance, the token task is either an
                // immediate failure or the task of a TaskSource that a FontDownloadTask completes.
                // Either way an ErrorReporter is attached, and any exception in this block is only
                // logged.
                if (tokenSource.d.I()) {
                    tokenTask = Tasks.forError(new IllegalStateException("API disabled. Please use {@link #register()} instead or enable this API by removing {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} from your app's manifest."));
                } else {
                    final TaskSource source = new TaskSource();
                    tokenSource.g.execute(new FontDownloadTask(tokenSource, source, (byte) 14));
                    tokenTask = source.task;
                }
                tokenTask.addCompleteListener(new ErrorReporter((byte) 11));
            } catch (Exception e) {
                Log.e("LauncherApp", "Failed to subscribe to topics or fetch token", e);
            }
        }
    }

    @Override
    public final void onDestroy(LifecycleSource owner) {

    }

    @Override
    public final void onStart(LifecycleSource owner) {
        // Ads are considered only when HomeActivity was the last started activity and
        // CommonUtils.isAdRemovedOrActive returns false.
        if (this.currentActivity instanceof HomeActivity) {
            if (CommonUtils.isAdRemovedOrActive(this)) {
                return;
            }
            // Ads are initialized lazily here if startup did not do it and ActivityUtil allows it.
            if (!this.adsInitialized && ActivityUtil.canInitialize(this)) {
                ActivityUtil.initialize(this);
                this.adsInitialized = true;
            }
            if (this.adsInitialized) {
                if (!AdPolicy.appOpenAllowed(this)) {
                    return;
                }
                // AdPolicy and AdShowTracker can each veto showing before the cached ad is
                // inspected.
                if (!AdShowTracker.canShow()) {
                    return;
                }
                final AppOpenAdManager adManager = this.appOpenAdManager;
                final Activity activity = this.currentActivity;
                final ImageDecoder2 listener = new ImageDecoder2();

                if (LauncherApp.adShowing) {
                    Log.d("AppOpenAdManager", "The app open ad is already showing.");
                    return;
                }
                // A loaded ad is only used within four hours of loading.
                if (adManager.appOpenAd != null && new Date().getTime() - adManager.loadTime < 14400000L) {

                    Log.d("AppOpenAdManager", "Will show ad.");
                    AppOpenAdWrapper cachedAd = adManager.appOpenAd;
                    // The dismiss callback gets the manager, a new listener and the activity the
                    // ad is shown over.
                    cachedAd.callbacks.dismissCallback = new AdDismissCallback(adManager, listener, activity);
                    final Context appCtx = adManager.app.getApplicationContext();
                    final boolean accessibilityEnabled = AppUtils.isAccessibilityServiceEnabled(appCtx);
                    // The ad is shown only when AppUtils reports an accessibility service enabled.
                    // Otherwise the callback is set but nothing is shown, and adShowing stays
                    // false.
                    if (accessibilityEnabled) {
                        LauncherApp.adShowing = true;
                        AdShowTracker.markShowing();
                        adManager.appOpenAd.show(activity);
                    }

                } else {
                    Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                    // Reached when no ad is cached or it is four hours old or more. The manager
                    // loads a new one for the current activity.
                    adManager.loadAd(activity);
                }
            }
        }
    }

    @Override
    public final void onStop(LifecycleSource owner) {
        // The returning flag is written before the ad checks, so it is recorded even when
        // CommonUtils.isAdRemovedOrActive returns true.
        if (AdPolicy.shouldMarkReturning(this)) {
            this.getSharedPreferences("app_open_gate", Context.MODE_PRIVATE)
                    .edit().putBoolean("returning", true).apply();
        }
        if (CommonUtils.isAdRemovedOrActive(this)) {
            return;
        }
        if (!this.adsInitialized) {
            if (ActivityUtil.canInitialize(this)) {
                ActivityUtil.initialize(this);
                this.adsInitialized = true;
            }
        }
        // Preloading on stop lets the next onStart find a fresh ad in the manager.
        if (this.adsInitialized && AdPolicy.appOpenAllowed(this)) {
            this.appOpenAdManager.loadAd(this);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an ad is showing, currentActivity keeps the activity underneath instead of the
        // activity that started.
        if (!LauncherApp.adShowing) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
