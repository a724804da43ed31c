/*
 * Runs one-time, process-wide startup and offers two helpers that build a home screen intent and a
 * title string. init() must run on the main thread. From any other thread it posts an AppRunnable
 * to the main looper and does nothing more. On the main thread it fills the static holders from
 * the Application, registers settings observers and a broadcast receiver under a lock, and then
 * launches background work in the shared IO scope. getHomeIntent() and getTitleText() choose their
 * result by whether activeSession is non-null, and init() never sets that field.
 */
package unnamed;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.talvelor.activites.HomeActivity;
import com.silky.studio.os13.lock.R;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.Unit;

public abstract class AppBootstrap {

    public static BitmapLoader appComponent;
    /**
     * When this is non-null, getHomeIntent() targets HomeActivity and getTitleText() may return
     * the rewarded string; when it is null, both fall back.
     */
    public static MainProcess activeSession = null;

    // Application-wide scope for background work.
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    // Guards the one-time initialization in init().
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicBoolean receiversRegistered = new AtomicBoolean(false);
    public static final MutableStateFlow flowState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    public static final void init(Context context) {
        // Everything below is handed the Application rather than the passed context, so a
        // short-lived context is not kept in the static fields.
        Application app = (Application) context.getApplicationContext();

        // Initialization has to run on the main thread.
        if (!Equality.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            // The setup is deferred rather than done here, so nothing below runs on the calling
            // thread.
            new Handler(Looper.getMainLooper()).post(new AppRunnable(app, (byte) 0));
            return;
        }

        // Runs only once per process.
        if (!initialized.compareAndSet(false, true)) return;

        appComponent = ThemeDetector.detect(app);
        AppContextHolder.context = app.getApplicationContext();
        ServiceHolder.services = AppServices.from(app);
        ServiceBinding.services = AppServices.from(app);
        AppServices.instance = AppServices.from(app);
        AppTracker.INSTANCE.register(app);
        MainHandler.handler.post(new AppRunnable(app, (byte) 1));
        AppContextStore store = AppContextStore.INSTANCE;
        AppContextStore.context = app.getApplicationContext();

        // System state monitors are set up once; failures are only logged.
        synchronized (SystemWatcher.lock) {
            // started is read and written only inside this lock, so two callers cannot register
            // twice. It is set to true even when both registrations fail, so nothing retries them.
            if (!SystemWatcher.started) {
                Context appContext = app.getApplicationContext();
                SystemWatcher.context = appContext;
                Object observeResult;
                try {
                    ContentResolver contentResolver = appContext.getContentResolver();
                    // Each listed URI is watched exactly, without descendants. The two Global
                    // entries are covered only here, while the whole System table is also watched
                    // with descendants just below.
                    for (Uri uri : (List<Uri>) Arrays.asList(new Uri[]{Settings.System.getUriFor("screen_brightness"),
                            Settings.System.getUriFor("screen_brightness_mode"),
                            Settings.System.getUriFor("accelerometer_rotation"),
                            Settings.Global.getUriFor("airplane_mode_on"), Settings.Global.getUriFor("mobile_data")})) {
                        contentResolver.registerContentObserver(uri, false, SystemWatcher.settingsObserver);
                    }
                    contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, SystemWatcher.settingsObserver);
                    observeResult = Unit.INSTANCE;
                } catch (Throwable th) {
                    observeResult = new Failure(th);
                }
                // Each try block yields either a success value or a Failure wrapping the
                // throwable, so a failed observer registration is only logged and the receiver
                // registration still runs.
                Throwable observeError = Results.exceptionOrNull(observeResult);
                if (observeError != null) {
                    Log.w("SystemWatcher", "Could not observe system settings", observeError);
                }
                Object registerResult;
                try {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.intent.action.SCREEN_ON");
                    filter.addAction("android.intent.action.SCREEN_OFF");
                    filter.addAction("android.intent.action.USER_PRESENT");
                    filter.addAction("android.intent.action.TIME_TICK");
                    filter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
                    filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
                    filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
                    filter.addAction("android.net.wifi.STATE_CHANGE");
                    filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
                    filter.addAction("android.location.PROVIDERS_CHANGED");
                    filter.addAction("android.app.action.INTERRUPTION_FILTER_CHANGED");
                    filter.addAction("android.media.RINGER_MODE_CHANGED");
                    filter.addAction("android.app.action.NEXT_ALARM_CLOCK_CHANGED");
                    filter.addAction("android.intent.action.CONFIGURATION_CHANGED");
                    filter.addAction("android.nfc.action.ADAPTER_STATE_CHANGED");
                    filter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                    filter.addAction("android.media.VOLUME_CHANGED_ACTION");
                    // Broadcasts are delivered on SystemWatcher.handler. The call returns a sticky
                    // Intent or null, and only a thrown error is logged.
                    registerResult = appContext.registerReceiver(SystemWatcher.receiver, filter, null, SystemWatcher.handler, 4);
                } catch (Throwable th) {
                    registerResult = new Failure(th);
                }
                Throwable registerError = Results.exceptionOrNull(registerResult);
                if (registerError != null) {
                    Log.w("SystemWatcher", "Could not register system receivers", registerError);
                }
                SystemWatcher.started = true;
            }
        }

        AppContextHolder.attach(app);

        // Background work starts last, after all the synchronous setup, and runs in the shared
        // scope on the IO dispatcher.
        LayoutRoot.launch(scope, null, null, new AppSuspendBlock(app, null, (byte) 7), 3);
    }

    public static final Intent getHomeIntent(Context context) {
        Intent rewardedIntent = null;
        // Any failure while building the in-app intent falls back to the launcher intent below.
        try {
            // With a session, this opens HomeActivity on the personalize tab at sub-tab 0.
            // NEW_TASK lets a non-Activity context start it, and CLEAR_TOP clears any activities
            // above an existing HomeActivity.
            rewardedIntent = activeSession != null
                    ? new Intent(context, HomeActivity.class)
                    .putExtra("select_tab", "personalize")
                    .putExtra("personalize_tab", 0)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    : null;
        } catch (Throwable th) {
            rewardedIntent = null;
        }

        if (rewardedIntent == null) {
            // Without a session, this falls back to the package's launcher intent, and if the
            // package has none, to a generic MAIN/HOME intent, so the result is never null.
            rewardedIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (rewardedIntent == null) {
                rewardedIntent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME");
            }
        }
        return rewardedIntent;
    }

    public static final String getTitleText(Context context) {
        String result = "";
        try {
            // A session plus isRewarded() true gives the rewarded string, and a non-rewarded
            // session gives "". No session or a thrown error gives null, which the return maps to
            // "", so callers never get null.
            result = activeSession != null
                    ? ActivityUtil.isRewarded(context)
                    ? context.getString(R.string._rewarded)
                    : ""
                    : null;
        } catch (Throwable th) {
            result = null;
        }
        return result != null ? result : "";
    }
}
