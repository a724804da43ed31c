/*
 * Runs one of many small jobs chosen by a one-byte kind code. Kinds 0 to 28 each have a case in
 * run, and any other value falls to the default branch, which sends a logging payload through a
 * service proxy. Each branch casts target, and kind 13 also data and extra, to the type it
 * expects, so a creator must pair kind and target correctly or run fails with a
 * ClassCastException. Longer jobs sit in private helpers called from run. Anything thrown inside
 * run is passed on unchanged through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.talvelor.activites.ScreenshotCaptureActivity;
import com.talvelor.activites.ThemePreviewActivity;
import com.talvelor.entity.StickerItem;
import com.talvelor.entity.ThemeData;
import com.silky.studio.os13.lock.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; fixed at construction.
     */
    public final byte kind;
    public final Object target;
    /**
     * data and extra are set only by the four-argument constructor and are read only by the kind
     * 13 branch.
     */
    public Object data;
    public Object extra;

    /**
     * Leaves data and extra null, so it fits only kinds whose branch reads target alone.
     */
    public TaskRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 13 from the sticker store: (fragment, app context, sticker). */
    public TaskRunnable(Object target, Object data, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    /**
     * Saves the sticker off the main thread, then reports the outcome (0 saved, 1 already saved,
     * 2 failed) on the fragment's main handler.
     */
    private final void saveSticker() {
        StoreListFragment fragment = (StoreListFragment) this.target;
        Context context = (Context) this.data;
        StickerItem item = (StickerItem) this.extra;
        // The save happens on the calling thread; a result of 0 also bumps the fragment's
        // saveCount before the outcome is posted.
        int result = StickerStore.save(context, item);
        if (result == 0) {
            fragment.saveCount++;
        }
        // Posting to mainHandler moves the outcome handling, a BackgroundJob of kind 5 carrying
        // the result code, item and context, onto the fragment's handler thread.
        fragment.mainHandler.post(new BackgroundJob(fragment, result, item, context, (byte) 5));
    }

    /**
     * requireNonNull fails at construction rather than when run later sends a ScheduleEvent to the
     * handler's callbacks.
     */
    public TaskRunnable(ConnectionHandler connectionHandler) {
        this.kind = 12;
        Objects.requireNonNull(connectionHandler);
        this.target = connectionHandler;
    }

    /**
     * The manager is only null-checked and not kept; target is the request, and data and extra
     * stay null.
     */
    public TaskRunnable(ConnectionManager connectionManager, ManagedRequest request) {
        this.kind = 13;
        Objects.requireNonNull(connectionManager);
        this.target = request;
    }

    /**
     * Under the wake lock's own lock, a lock that is still held is logged and fully released; if
     * releaseAll leaves it held, count is set to 1 before one more release call.
     */
    private final void releaseOnTimeout() {
        WakeLockWrapper wakeLock;
        wakeLock = (WakeLockWrapper) this.target;
        synchronized (wakeLock.lock) {
            if (wakeLock.isHeld()) {
                Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                wakeLock.releaseAll();
                if (wakeLock.isHeld()) {
                    wakeLock.count = 1;
                    wakeLock.release();
                }
            }
        }
    }

    /**
     * The running flag, checked and set under task.lock, makes an overlapping run return at once
     * so only one collect is in progress; an Exception from collect is reported with code 2023, so
     * the flag is still cleared afterwards.
     */
    private final void runCollection() {
        CollectionTask task;
        task = (CollectionTask) this.target;
        synchronized (task.lock) {
            if (task.running) {
                return;
            }
            task.running = true;
        }
        try {
            task.collect();
        } catch (Exception e) {
            ((CollectionTask) this.target).errorReporter.report(2023, -1L, e);
        }

        CollectionTask task2 = (CollectionTask) this.target;
        synchronized (task2.lock) {
            task2.running = false;
        }
    }

    /**
     * Double-checked setup: enabled is tested before and again inside initLock, so the flag and
     * client are set up by one caller only. An IllegalStateException while reading the flag leaves
     * it disabled, any Throwable from creating the client turns it off, and initLock is opened
     * only after enabled has been stored.
     */
    private final void initShield() {
        if (((ShieldInitializer) this.target).enabled != null) {
            return;
        }
        synchronized (ShieldInitializer.initLock) {
            if (((ShieldInitializer) this.target).enabled != null) {
                return;
            }
            boolean enabled = false;
            try {
                enabled = ((Boolean) AdFlags.shieldEnabled.get()).booleanValue();
            } catch (IllegalStateException ignored) {
            }
            if (enabled) {
                try {
                    ShieldInitializer.shieldClient = ShieldClientFactory.create(((ShieldInitializer) this.target).config.context, "ADSHIELD");
                } catch (Throwable ignored) {
                    enabled = false;
                }
            }
            ((ShieldInitializer) this.target).enabled = enabled;
            ShieldInitializer.initLock.open();
        }
    }

    /**
     * Throws th unchanged; T is inferred as an unchecked type at the call site, so checked
     * exceptions leave run without being declared or wrapped, and the RuntimeException return type
     * lets the caller write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Under monitor.lock, flips inForeground from true to false only while tracking is enabled,
     * then tells every listener false; an Exception from one listener is logged and the rest are
     * still notified. In any other state only a debug line is written.
     */
    private final void logForeground() {
        AppStateMonitor monitor = (AppStateMonitor) this.target;
        synchronized (monitor.lock) {
            if (monitor.inForeground.get() && monitor.trackingEnabled) {
                monitor.inForeground.set(false);
                int logLevel = AppLogger.logLevel;
                AppLogger.debug("App went background");
                ArrayList listeners = monitor.listeners;
                int size = listeners.size();
                for (int index = 0; index < size; index++) {
                    ForegroundListener listener = (ForegroundListener) listeners.get(index);
                    try {
                        listener.onForegroundChanged(false);
                    } catch (Exception e) {
                        AppLogger.warn("", e);
                    }
                }
            } else {
                int logLevel = AppLogger.logLevel;
                AppLogger.debug("App is still foreground");
            }
        }
    }

    @Override
    public final void run() {
        try {
            int i = this.kind;
            switch (i) {
                case 0:
                    // Releases the virtual display if one exists, hands the image reader an
                    // ImageAvailableListener of kind 1 on the activity's image handler, then
                    // unregisters this stop callback from the shared media projection.
                    ProjectionStopCallback stopCallback = (ProjectionStopCallback) this.target;
                    ScreenshotCaptureActivity screenshotCaptureActivity = stopCallback.activity;
                    VirtualDisplay virtualDisplay = screenshotCaptureActivity.virtualDisplay;
                    if (virtualDisplay != null) {
                        virtualDisplay.release();
                    }
                    ImageReader imageReader = screenshotCaptureActivity.imageReader;
                    if (imageReader != null) {
                        imageReader.setOnImageAvailableListener(new ImageAvailableListener(this, (byte) 1), screenshotCaptureActivity.imageHandler);
                    }
                    ScreenshotCaptureActivity.mediaProjection.unregisterCallback(stopCallback);
                    return;
                case 1:
                    ((StaggeredGridLayoutManager) this.target).Q0();
                    return;
                case 2:
                    // Worker loop: each pass takes the next task under the scheduler's monitor,
                    // names the thread after it, runs it once, and reports the result through
                    // afterRun before fetching another; the loop ends when nextTask returns null.
                    TaskScheduler scheduler = (TaskScheduler) this.target;
                    ScheduledTask task;
                    synchronized (scheduler) {
                        // runningCount goes up before the null check, so it is incremented even
                        // when no task is found.
                        scheduler.runningCount++;
                        task = scheduler.nextTask();
                    }
                    if (task == null) {
                        return;
                    }
                    Thread currentThread = Thread.currentThread();
                    String name = currentThread.getName();
                    try {
                        while (true) {
                            ScheduledTask current = task;
                            try {
                                currentThread.setName(current.name);
                                Logger logger = ((TaskScheduler) this.target).logger;
                                TaskQueue queue = current.queue;
                                boolean isLoggable = logger.isLoggable(Level.FINE);
                                // startNanos stays -1 while FINE logging is off, and elapsed times
                                // are computed only when it is on.
                                long startNanos = -1L;
                                if (isLoggable) {
                                    startNanos = System.nanoTime();
                                    TextPaintInvalidator.logTask(logger, current, queue, "starting");
                                }
                                long delayNanos;
                                try {
                                    // The value runOnce returns goes to afterRun with success
                                    // true; if runOnce throws, the failure is logged with its
                                    // elapsed time and rethrown to the outer catch.
                                    delayNanos = current.runOnce();
                                } catch (Throwable th) {
                                    if (isLoggable) {
                                        TextPaintInvalidator.logTask(logger, current, queue, "failed a run in " + TextPaintInvalidator.formatDuration(System.nanoTime() - startNanos));
                                    }
                                    throw th;
                                }

                                if (isLoggable) {
                                    TextPaintInvalidator.logTask(logger, current, queue, "finished run in " + TextPaintInvalidator.formatDuration(System.nanoTime() - startNanos));
                                }

                                TaskScheduler scheduler2 = (TaskScheduler) this.target;
                                synchronized (scheduler2) {
                                    scheduler2.afterRun(current, delayNanos, true);
                                    task = scheduler2.nextTask();
                                }
                                if (task == null) {
                                    return;
                                }
                            } catch (Throwable th2) {
                                // Any failure in the pass reports the task with delay -1 and
                                // success false; an InterruptedException then restores the
                                // thread's interrupt flag and ends the worker quietly, while
                                // anything else is rethrown.
                                TaskScheduler scheduler3 = (TaskScheduler) this.target;
                                synchronized (scheduler3) {
                                    scheduler3.afterRun(current, -1L, false);
                                }
                                if (!(th2 instanceof InterruptedException)) {
                                    throw th2;
                                }
                                Thread.currentThread().interrupt();
                                return;
                            }
                        }
                    } finally {
                        // The thread's original name comes back on every exit path, including a
                        // rethrown failure.
                        currentThread.setName(name);
                    }
                case 3:
                    TextInputLayout textInputLayout = (TextInputLayout) this.target;
                    View endIconView = textInputLayout.p.t;
                    // Clicks the end icon in code, then jumpDrawablesToCurrentState skips the
                    // drawables' state-change animation.
                    endIconView.performClick();
                    endIconView.jumpDrawablesToCurrentState();
                    return;
                case 4:
                    ThemesFragment themesFragment = (ThemesFragment) this.target;
                    // Acts only while the fragment is attached and has an activity.
                    if (themesFragment.isAdded() && themesFragment.getActivity() != null) {
                        // A 12dp end margin converted with the screen density; at density 3.0 it
                        // is (int)(3.0 × 12) = 36 px, applied to every tab view inside the tab
                        // layout's first child.
                        int dpToPx = (int) (themesFragment.getResources().getDisplayMetrics().density * 12.0f);
                        View childAt = themesFragment.tabLayout.getChildAt(0);
                        if (childAt instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) childAt;
                            for (int i3 = 0; i3 < viewGroup.getChildCount(); i3++) {
                                View childAt2 = viewGroup.getChildAt(i3);
                                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) childAt2.getLayoutParams();
                                if (marginLayoutParams != null) {
                                    marginLayoutParams.setMarginEnd(dpToPx);
                                    childAt2.requestLayout();
                                }
                            }
                        }
                        return;
                    }
                    return;
                case 5:
                    PurchaseClickListener purchaseClickListener = (PurchaseClickListener) this.target;
                    ThemeAdapter themeAdapter = (ThemeAdapter) purchaseClickListener.adapter;
                    ThemeData themeData = (ThemeData) purchaseClickListener.theme;
                    // A theme with a layout opens the preview screen with the theme as JSON, its
                    // package name and its store page address.
                    if (themeData.layout != null) {
                        Intent intent = new Intent(themeAdapter.activity, ThemePreviewActivity.class);
                        intent.putExtra("theme_json", new JsonCodec((byte) 3).toJson(themeData));
                        intent.putExtra("pkg_name", themeData.getPkg());
                        intent.putExtra("playstore_url", "https://play.google.com/store/apps/details?id=" + themeData.getPkg());
                        themeAdapter.activity.startActivity(intent);
                        return;
                    }
                    String str = themeData.getName() + " " + ((String) purchaseClickListener.label);
                    if (themeData.getPkg() != null) {
                        Context context = themeAdapter.activity;
                        String pkg = themeData.getPkg();
                        boolean installed = true;
                        try {
                            // A NameNotFoundException from getApplicationInfo is the test for the
                            // package not being installed.
                            context.getPackageManager().getApplicationInfo(pkg, 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            installed = false;
                        }
                        if (installed) {
                            Intent launchIntentForPackage = themeAdapter.activity.getPackageManager().getLaunchIntentForPackage(themeData.getPkg());
                            Activity activity = themeAdapter.activity;
                            // An installed package without a launch intent does nothing and shows
                            // no dialog.
                            if (activity != null && launchIntentForPackage != null) {
                                activity.startActivity(launchIntentForPackage);
                                return;
                            }
                            return;
                        }
                    }
                    // Reached when the theme has no package or it is not installed; the dialog
                    // title is the theme name plus the listener's label, and the positive button
                    // is handled by a DialogClickListener of kind 2.
                    new AlertDialog.Builder(new ContextThemeWrapper(themeAdapter.activity, R.style.AlertDialogCustom)).setTitle(str).setMessage(R.string.dialog_install_from_playstore).setPositiveButton(R.string.yes, new DialogClickListener(this, (byte) 2)).setNegativeButton(R.string.dialog_no, null).show();
                    return;
                case 6:
                    ((Toolbar) this.target).showOverflowMenu();
                    return;
                case 7:
                    ToolbarMenuHost menuHost = (ToolbarMenuHost) this.target;
                    Window.Callback callback = menuHost.windowCallback;
                    Menu menu = menuHost.getMenu();
                    // Item updates are suspended only when the menu is a PanelMenu.
                    PanelMenu panelMenu = menu instanceof PanelMenu ? (PanelMenu) menu : null;
                    if (panelMenu != null) {
                        panelMenu.suspendUpdates();
                    }
                    try {
                        menu.clear();
                        // If either callback declines, the menu is cleared again so a partly built
                        // menu is not shown; the finally block resumes updates even when a
                        // callback throws.
                        if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                            menu.clear();
                        }
                        return;
                    } finally {
                        if (panelMenu != null) {
                            panelMenu.resumeUpdates();
                        }
                    }
                case 8:
                    ((ExpandState2) this.target).setState(0);
                    return;
                case 9:
                    ViewPager viewPager = (ViewPager) this.target;
                    // Sets the scroll state back to 0, idle, before repopulating the pager.
                    viewPager.setScrollState(0);
                    viewPager.populate();
                    return;
                case 10:
                    ((ClientConnection) this.target).resume();
                    return;
                case 11:
                    ApiClient apiClient = ((ClientConnection) ((HolderWrapper) this.target).connection).client;
                    // The disconnect reason is built from the client's class name.
                    String reason = apiClient.getClass().getName().concat(" disconnecting because it was signed out.");
                    ((BaseClient) apiClient).disconnect(reason);
                    return;
                case 12:
                    ScheduleEvent scheduleEvent = new ScheduleEvent(4, null, null);
                    ConnectionHandler connectionHandler = (ConnectionHandler) this.target;
                    connectionHandler.callbacks.onResult(scheduleEvent);
                    return;
                case 13:
                    // Only a StickerItem in extra leads to the save; otherwise throw null raises a
                    // NullPointerException.
                    if (this.extra instanceof StickerItem) {
                        saveSticker();
                        return;
                    }
                    throw null;
                case 14:
                    releaseOnTimeout();
                    return;
                case 15:
                    ObservableSetBase observableSetBase = (ObservableSetBase) this.target;
                    Thread.currentThread();
                    observableSetBase.drainPending();
                    return;
                case 16:
                    ((ConnectionTask) this.target).start();
                    return;
                case 17:
                    ActivityCloser activityCloser = (ActivityCloser) this.target;
                    if (activityCloser.shouldFinish) {
                        activityCloser.activity.finish();
                        return;
                    }
                    return;
                case 18:
                    ((EventDispatcher) this.target).callback.invoke();
                    return;
                case 19:
                    PendingCounter pendingCounter = (PendingCounter) this.target;
                    pendingCounter.pendingCount--;
                    return;
                case 20:
                    Bundle bundle = new Bundle();
                    // An empty Bundle goes to the prewarm listener if one is set; a
                    // RemoteException from the call is logged instead of thrown.
                    PrewarmListener prewarmListener = (PrewarmListener) ((DialogPurchaseCallback) this.target).listener;
                    if (prewarmListener != null) {
                        try {
                            prewarmListener.onCompleted(bundle);
                            return;
                        } catch (RemoteException e) {
                            AppLogger.warn("RemoteException in HsdpPrewarmListener.onCompleted", e);
                            return;
                        }
                    }
                    return;
                case 21:
                    // Reports the timeout to the loader as a failure with error code 4.
                    LoadError loadError = new LoadError(4, "Web view timed out.");
                    ((AdWebViewLoader) this.target).onLoadFailed(loadError);
                    return;
                case 22:
                    runCollection();
                    return;
                case 23:
                    initShield();
                    return;
                case 24:
                    ((AdRefresher) this.target).refresh();
                    return;
                case 25:
                    // Decodes the class and method tokens with the loader's key into UTF-8 names,
                    // loads the class, and looks up the method with the resolver's parameter
                    // types, storing it in resolver.method. The decryptor.getClass() calls throw a
                    // NullPointerException when no decryptor is set, and that and the other listed
                    // failures leave method unset.
                    MethodResolver resolver = (MethodResolver) this.target;
                    try {
                        DexLoader dexLoader = resolver.loader;
                        ClassLoader classLoader = dexLoader.classLoader;
                        byte[] classKey = dexLoader.key;
                        String classToken = resolver.classToken;
                        dexLoader.decryptor.getClass();
                        Class<?> loadClass = classLoader.loadClass(new String(StringCipher.decode(classToken, classKey), "UTF-8"));
                        if (loadClass != null) {
                            byte[] methodKey = resolver.loader.key;
                            String methodToken = resolver.methodToken;
                            resolver.loader.decryptor.getClass();
                            resolver.method = loadClass.getMethod(new String(StringCipher.decode(methodToken, methodKey), "UTF-8"), resolver.parameterTypes);
                        }
                        return;
                    } catch (DecodeException | UnsupportedEncodingException | ClassNotFoundException | NoSuchMethodException | NullPointerException ignored) {
                        return;
                    } finally {
                        // Counting down in finally releases anything waiting on the latch whether
                        // the lookup succeeded or failed.
                        resolver.latch.countDown();
                    }
                case 26:
                    ((StateTracker) this.target).setState(3);
                    return;
                case 27:
                    logForeground();
                    return;
                case 28:
                    ((Refreshable) this.target).refresh();
                    return;
                default:
                    ClearcutLogTask logTask = (ClearcutLogTask) this.target;
                    // Under the task's monitor, and only while the holder is connected, five calls
                    // go to the service proxy in this order: the payload bytes with code 5, an int
                    // 0 with code 6, eventCode with code 7, a null int array with code 4, then an
                    // empty parcel with code 3.
                    synchronized (logTask) {
                        try {
                            ClearcutLoggerHolder loggerHolder = (ClearcutLoggerHolder) logTask.loggerHolder;
                            if (loggerHolder.connected) {
                                ClearcutServiceProxy proxy = (ClearcutServiceProxy)((ClearcutService)(loggerHolder.service));
                                byte[] payload = (byte[]) logTask.payload;
                                Parcel parcel = proxy.obtainParcel();
                                parcel.writeByteArray(payload);
                                proxy.transact(parcel, 5);

                                ClearcutServiceProxy proxy2 = (ClearcutServiceProxy)((ClearcutService)(loggerHolder.service));
                                Parcel parcel2 = proxy2.obtainParcel();
                                parcel2.writeInt(0);
                                proxy2.transact(parcel2, 6);

                                ClearcutServiceProxy proxy3 = (ClearcutServiceProxy)((ClearcutService)(loggerHolder.service));
                                int eventCode = logTask.eventCode;
                                Parcel parcel3 = proxy3.obtainParcel();
                                parcel3.writeInt(eventCode);
                                proxy3.transact(parcel3, 7);

                                ClearcutServiceProxy proxy4 = (ClearcutServiceProxy)((ClearcutService)(loggerHolder.service));
                                Parcel parcel4 = proxy4.obtainParcel();
                                int[] values = null;
                                // Parcel encodes a null array as a length of -1.
                                parcel4.writeIntArray(values);
                                proxy4.transact(parcel4, 4);

                                ClearcutServiceProxy proxy5 = (ClearcutServiceProxy)((ClearcutService)(loggerHolder.service));
                                Parcel parcel5 = proxy5.obtainParcel();
                                proxy5.transact(parcel5, 3);
                            }
                        } catch (RemoteException e) {
                            AppLogger.error("Clearcut log failed", e);
                        }
                    }
                    return;
            }
        } catch (Throwable th4) {
            // Every Throwable, checked or not, is rethrown as is, without a wrapper.
            throw rethrow(th4);
        }
    }
}
