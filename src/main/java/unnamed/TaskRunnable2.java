/*
 * Runs one of many unrelated deferred jobs on whatever thread executes it. The job is chosen by a
 * byte type fixed at construction, and its inputs come from three untyped object slots. Each
 * branch casts the slots to the types it expects, so a runnable built with a type and mismatched
 * arguments fails with a ClassCastException when run. The jobs cover request response delivery,
 * app bar fling settling, report send backoff, binder transactions to service proxies, cookie and
 * config loading, action dispatch, database updates and queue bookkeeping. Several branches block
 * the running thread by sleeping or by waiting on futures.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.OverScroller;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.internal.ads.zzchj;
import com.google.android.gms.internal.ads.zzcht;
import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable whose work is selected by {@link #taskType}; the three object slots hold that task's arguments.
 */
public final class TaskRunnable2 implements Runnable {
    /**
     * Fixed for the runnable's lifetime; values 0 to 28 pick a matching case in run, and any other
     * value falls to the default branch.
     */
    public final byte taskType;
    /**
     * Each slot's role differs per type, and the constructors fill the slots in different argument
     * orders, so check which constructor built the runnable before reading a slot.
     */
    public Object target;
    public Object data;
    public Object callback;

    /**
     * Builds a type 10 page-text job: the JsListener created here receives this runnable, the
     * listener, the WebView and the flag, and the WebView is kept in data so run can evaluate
     * script on it.
     */
    public TaskRunnable2(ListenerHolder callback, PageTextListener listener, WebView webView, boolean z) {
        super();
        this.taskType = 10;
        this.data = webView;
        this.callback = callback;
        this.target = new JsListener(this, listener, webView, z);
    }

    /**
     * General form: the byte picks the task, and the three objects land in callback, target and
     * data in that argument order.
     */
    public TaskRunnable2(byte b, Object callback, Object target, Object data, boolean z) {
        super();
        this.taskType = b;
        this.callback = callback;
        this.target = target;
        this.data = data;
    }

    /**
     * Puts the request into target, the response holder into data and the listener into callback,
     * which is the layout that delivery cases 0 and 8 read.
     */
    public TaskRunnable2(Object request, Object responseHolder, Object listener, byte b) {
        super();
        this.taskType = b;
        this.target = request;
        this.data = responseHolder;
        this.callback = listener;
    }

    /**
     * Sets type 3 and leaves all three slots null; case 3 casts and uses all of them, so a caller
     * must assign target, data and callback before run.
     */
    public TaskRunnable2() {
        super();
        this.taskType = 3;
    }

    /**
     * Dispatches on taskType, and each case returns after its work, which all happens on the
     * thread that calls run. Cases 2, 3 and 12 can hold that thread for a long time through a
     * sleep, a computation or blocking future gets. Case 1 reposts itself until the fling ends.
     */
    @Override
    public final void run() {
        switch(this.taskType) {
            case 0: {
                // A request canceled before delivery is finished with this tag, and neither the
                // response, the listener nor the trailing runnable runs.
                if (((Request) this.target).isCanceled()) {
                    ((Request) this.target).finish("canceled-at-delivery");
                } else {
                    ResponseHolder responseHolder = (ResponseHolder) this.data;
                    com.android.volley.VolleyError response = (com.android.volley.VolleyError) responseHolder.result;
                    Request request = (Request) this.target;
                    // A null error result means success, so the payload goes to the request.
                    // Otherwise the error listener is read under the request lock, and if it has
                    // been cleared to null the error is dropped.
                    if (response == null) {
                        request.deliverResponse(responseHolder.payload);
                    } else {
                        com.android.volley.Response.ErrorListener errorListener;
                        synchronized (request.lock) {
                            errorListener = request.errorListener;
                        }
                        if (errorListener != null) {
                            errorListener.onErrorResponse(response);
                        }
                    }
                    // An intermediate response is only marked, while a final one finishes the
                    // request with "done"; the optional runnable runs after either.
                    if (((ResponseHolder) this.data).intermediate) {
                        ((Request) this.target).markIntermediate("intermediate-response");
                    } else {
                        ((Request) this.target).finish("done");
                    }
                    Runnable callback = (Runnable) this.callback;
                    if (callback != null) {
                        callback.run();
                    }
                }
                return;
            }
            case 1: {
                // Drives one frame of a fling: while computeScrollOffset reports more motion, the
                // view is moved to the scroller's current Y and this same runnable is reposted for
                // the next animation frame.
                final View target = (View) this.data;
                if (target != null) {
                    final ScrollBehavior behavior = (ScrollBehavior) this.callback;
                    final OverScroller scroller = behavior.scroller;
                    // A null view or scroller ends the loop without touching the layout.
                    if (scroller != null) {
                        if (scroller.computeScrollOffset()) {
                            behavior.applyOffset((CoordinatorLayout) this.target, target, behavior.scroller.getCurrY());
                            target.postOnAnimation(this);
                        } else {
                            // Once the scroller has finished, the behavior's F step runs on the
                            // layout, and the lifted state is recomputed through shouldLift only
                            // when the layout's y flag is set.
                            final AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) behavior;
                            final AppBarLayout layout = (AppBarLayout) target;
                            baseBehavior.F((CoordinatorLayout) this.target, layout);
                            if (layout.y) {
                                layout.setLiftedState(layout.shouldLift(AppBarLayout.BaseBehavior.C((CoordinatorLayout) this.target)));
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                final Object[] objects = new Object[1];
                final CrashlyticsTransportSender sender = (CrashlyticsTransportSender) this.callback;
                final Report report = (Report) this.target;
                // Sends the report first, then resets the shared queue counter to zero before
                // computing how long this thread waits.
                sender.sendReport(report, (ReportCompletion) this.data);
                ((AtomicInteger) sender.settings.queueCounter).set(0);
                // The delay in ms is 60000 / queueSizeFactor times backoffFactor raised to the
                // current capacity, capped at 3600000 (one hour). For example, factor 1.0, backoff
                // 1.2 and capacity 10 give 60000 * 6.19, about 371504 ms, logged as "371.50 s".
                // Capacity 0 gives 60000 ms.
                double n2 = 60000.0 / sender.queueSizeFactor;
                double n3 = Math.min(3600000.0, Math.pow(sender.backoffFactor, sender.getCurrentCapacity()) * n2);
                StringBuilder sb = new StringBuilder();
                sb.append("Delay for: ");
                final Locale us = Locale.US;
                objects[0] = n3 / 1000.0;
                sb.append(String.format(us, "%.2f", objects));
                sb.append(" s for report: ");
                sb.append(report.identifier);
                final String message = sb.toString();
                // Priority 3 is Log.DEBUG, so the message is built every time but written only
                // when debug logging is enabled for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                // Sleeps the executing thread for the whole delay; an interrupt ends the wait and
                // the task early, with nothing logged.
                try {
                    Thread.sleep((long) n3);
                    return;
                }
                catch (InterruptedException ex) {
                    return;
                }
            }
            case 3: {
                Object executedTask = null;
                // Runs the computation on this thread, and any exception becomes a null result, so
                // the consumer cannot tell a failure from a genuine null. The result is then
                // posted through the Handler, so the consumer runs on that handler's thread.
                try {
                    executedTask = ((ComputeTask) this.target).call();
                }
                catch (Exception ex2) {
                    executedTask = null;
                }
                ((Handler) this.callback).post(new ResultPoster((ResultConsumer) this.data, executedTask, (byte) 11));
                return;
            }
            case 4: {
                final Context context = (Context) this.target;
                // The views are held weakly so a pending update does not keep them alive. Each one
                // is updated only if it is still reachable, and the text and the icon are looked
                // up separately from the context.
                final ImageView imageView = (ImageView) ((WeakReference) this.data).get();
                final TextView textView = (TextView) ((WeakReference) this.callback).get();
                if (textView != null) {
                    textView.setText(WeatherRepository.getText(context));
                }
                if (imageView != null) {
                    imageView.setImageResource(WeatherRepository.getIconResource(context));
                }
                return;
            }
            case 5: {
                // Starts an ImmutableNameList for the holder's current config and passes the
                // result listener to execute.
                new ImmutableNameList((Context) this.target, ((ConfigHolder) this.data).config, (byte) 0).execute((ResultListener) this.callback);
                return;
            }
            case 6: {
                final Connection connection = (Connection) this.target;
                final Bundle bundle = (Bundle) this.data;
                final HsdpCallbackStub callbackStub = (HsdpCallbackStub) this.callback;
                try {
                    final HsdpService hsdpService = (HsdpService) connection.holder.binder;
                    if (hsdpService != null) {
                        final BaseProxy proxy = (HsdpServiceProxy) hsdpService;
                        // Writes a 1, the usual non-null marker before a parcelable, then the
                        // bundle and the callback binder, and sends transaction code 4. A null
                        // service binder means nothing is sent and nothing is logged.
                        final Parcel parcel = proxy.obtainParcel();
                        final int marker = ParcelHelper.MARKER;
                        parcel.writeInt(1);
                        bundle.writeToParcel(parcel, 0);
                        parcel.writeStrongBinder(callbackStub);
                        proxy.transact(parcel, 4);
                    }
                    return;
                }
                catch (DeadObjectException ex3) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", ex3);
                    return;
                }
                catch (RemoteException ex4) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.endSession", ex4);
                    return;
                }
            }
            case 7: {
                final Settings2 settings2 = (Settings2) this.target;
                final Parameters parameters = (Parameters) this.data;
                final Listener listener = (Listener) this.callback;
                final String tag = AnalyticsTags.TAG;
                // Creates an operation on the wrapper's dispatcher and posts an OperationTask
                // under code 1017; the default branch does the same with code 1009 and a
                // CompletionTask.
                final Dispatcher2 forwarder = ((AppServiceWrapper) settings2.wrapper).container.dispatcher;
                final Operation operation = forwarder.createOperation();
                forwarder.post(operation, 1017, new OperationTask(operation, parameters, listener, (byte) 28));
                return;
            }
            case 8: {
                final DeliveryRequest resultDelivery = (DeliveryRequest) this.target;
                // waits for any current holder of the lock before delivering
                synchronized (resultDelivery.lock) {
                }
                // Same delivery shape as case 0 but without the cancellation check: a null result
                // delivers the payload, otherwise the callback is read under the lock and invoked
                // with the result.
                final ResponseHolder responseHolder = (ResponseHolder) this.data;
                final ResultResponse result = (ResultResponse) responseHolder.result;
                if (result == null) {
                    resultDelivery.deliverResponse(responseHolder.payload);
                }
                else {
                    ResultCallback resultCallback;
                    synchronized (resultDelivery.lock) {
                        resultCallback = resultDelivery.callback;
                    }
                    resultCallback.onResult(result);
                }
                if (responseHolder.intermediate) {
                    resultDelivery.markIntermediate("intermediate-response");
                }
                else {
                    resultDelivery.finish("done");
                }
                // The optional runnable runs only after the request has been marked or finished.
                final Runnable runnable = (Runnable) this.callback;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            case 9: {
                final HpoaClientApi hpoaService = (HpoaClientApi) ((ServiceWrapper) this.target).holder.binder.get();
                final String str = (String) this.data;
                Activity activity = (Activity) this.callback;
                // The window width and height come from the activity passed in the callback slot,
                // but the package name and window token come from the client's own activity.
                final int windowSize = ByteFormatter.getWindowWidth(activity);
                final int windowSize2 = ByteFormatter.getWindowHeight(activity);
                final HpoaClient hpoaClient = (HpoaClient) hpoaService;
                activity = hpoaClient.activity;
                final String packageName = activity.getPackageName();
                final IBinder windowToken = activity.getWindow().getDecorView().getWindowToken();
                // The token stays null until the decor view is attached to a window, so a call
                // made too early logs an error and shows nothing.
                if (windowToken == null) {
                    Log.e("HpoaClientImpl", "Window token is null, cannot show HPOA UI.");
                    return;
                }
                hpoaClient.show(str, packageName, windowToken, windowSize, windowSize2);
                return;
            }
            case 10: {
                final JsListener jsListener = (JsListener) this.target;
                final WebView webivew = (WebView) this.data;
                // With JavaScript disabled, the listener is never called. If evaluation throws,
                // the listener gets an empty string instead, so it still receives one answer. The
                // script returns an object holding the body's innerText.
                if (!webivew.getSettings().getJavaScriptEnabled()) {
                    return;
                }
                try {
                    webivew.evaluateJavascript("(function() { return  {text:document.body.innerText}})();", jsListener);
                    return;
                }
                catch (Throwable t) {
                    jsListener.onReceiveValue("");
                    return;
                }
            }
            case 11: {
                final CookieParams cookieParams = (CookieParams) this.target;
                final Bundle bundle2 = (Bundle) this.data;
                final LoadCallback callback4 = (LoadCallback) this.callback;
                final CookieManagerService cookieManagerProvider = AdsRuntime.INSTANCE.cookieManagerProvider;
                final Context appContext = cookieParams.context;
                final CookieManager cookieManager = cookieManagerProvider.getCookieManager();
                boolean b;
                // Without a cookie manager the flag defaults to false. The result is stored as
                // "accept_3p_cookie" in the caller's bundle before that bundle is wrapped and used
                // to load the config.
                if (cookieManager != null) {
                    b = cookieManager.acceptThirdPartyCookies(cookieParams.webView);
                }
                else {
                    b = false;
                }
                bundle2.putBoolean("accept_3p_cookie", b);
                final BundleHelper bundleHelper = (BundleHelper) new BundleHelper((byte) 1).withBundle(bundle2);
                ConfigLoader.load(appContext, new ConfigHolder(bundleHelper), callback4);
                return;
            }
            case 12: {
                final String s = (String) this.target;
                // Null or empty action names are logged and ignored.
                if (TextUtils.isEmpty(s)) {
                    Log.d("UserMessagingPlatform", "Error on action: empty action name");
                    return;
                }
                final String s2 = (String) this.data;
                // toLowerCase with no argument uses the default locale, and the lowered name is
                // what the handlers and log lines see.
                final String lowerCase = s.toLowerCase();
                JSONObject jsonObject;
                // Missing arguments become an empty JSON object, while unparsable arguments abort
                // the whole action after logging.
                if (TextUtils.isEmpty(s2)) {
                    jsonObject = new JSONObject();
                }
                else {
                    try {
                        jsonObject = new JSONObject(s2);
                    }
                    catch (JSONException ex5) {
                        Log.d("UserMessagingPlatform", "Action[" + lowerCase + "]: failed to parse args: " + s2);
                        return;
                    }
                }
                final ActionHandler[] handlers = (ActionHandler[]) this.callback;
                Log.d("UserMessagingPlatform", "Action[" + lowerCase + "]: " + jsonObject.toString());
                // Handlers are tried in array order. Each runs on its own executor, but this
                // thread blocks on get, so they run one at a time. The first handler returning
                // true ends the search. A false result, an exception or an interrupt moves on to
                // the next, and if none accepts, the loop simply ends.
                for (int i = 0; i < handlers.length; ++i) {
                    final ActionHandler actionHandler = handlers[i];
                    final ActionTask actionTask = new ActionTask(actionHandler, lowerCase, jsonObject, (byte) 3);
                    final FutureTask futureTask = new FutureTask(actionTask);
                    actionHandler.getExecutor().execute(futureTask);
                    try {
                        if ((Boolean) futureTask.get()) {
                            return;
                        }
                    }
                    catch (ExecutionException ex6) {
                        Log.d("UserMessagingPlatform", StringFormatter.format("Failed to run Action[", lowerCase, "]: "), ex6.getCause());
                    }
                    catch (InterruptedException ex7) {
                        Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + lowerCase + "]: ", ex7);
                    }
                }
                return;
            }
            case 13: {
                // Acts only when the callback's D field is set; the target and data strings are
                // passed as the "what" and "extra" values alongside the "error" label.
                final zzcht d = ((zzchj) this.callback).D;
                if (d != null) {
                    d.c("error", "what", (String) this.target, "extra", (String) this.data);
                    return;
                }
                return;
            }
            case 14: {
                final WebViewController controller = (WebViewController) this.target;
                controller.evaluate((String) this.data, (ValueCallback) this.callback);
                return;
            }
            case 15: {
                final ExecutorLauncher launcher = (ExecutorLauncher) this.target;
                final Context appContext2 = (Context) this.data;
                final LaunchRequest launchRequest = (LaunchRequest) this.callback;
                final AdsRuntime runtime = AdsRuntime.INSTANCE;
                // Timed with elapsedRealtime, which is monotonic, so wall-clock changes during
                // setup cannot skew the measurement.
                final long elapsedRealtime = SystemClock.elapsedRealtime();
                runtime.webViewSetup.initialize(appContext2, launchRequest.url);
                final Flag startupLoggingFlag = Flags.LOG_WEBVIEW_STARTUP;
                final FlagProvider flagProvider = FlagProvider.INSTANCE;
                // When the logging flag is on, the elapsed milliseconds are sent as a decimal
                // string under "webview_startup_l"; for example, a 120 ms setup reports "120".
                if ((Boolean) flagProvider.registry.get(startupLoggingFlag)) {
                    final long n = SystemClock.elapsedRealtime() - elapsedRealtime;
                    final PingReport vh = launcher.threadFactory.create();
                    vh.put("action", "webview_startup_l");
                    final String value = String.valueOf(n);
                    vh.put("webview_startup_l", new StringBuilder(value.length()).append(value).toString());
                    vh.report();
                }
                // The warm-up task runs on the background executor only when its flag is set,
                // after setup has already finished on this thread.
                if ((Boolean) flagProvider.registry.get(Flags.RUN_STARTUP_TASK)) {
                    Executors2.backgroundExecutor.execute(new WarmUpTask(launcher, (byte) 15));
                    return;
                }
                return;
            }
            case 16: {
                ((AdWebViewLoader) this.target).loadUrl((String) this.data, (LoadOptions) this.callback, null, null);
                return;
            }
            case 17: {
                final IncomingMessage message = (IncomingMessage) this.data;
                final Intent intent = message.intent;
                final String stringExtra = intent.getStringExtra("google.message_id");
                final ResultTask resultTask;
                // The id is read from "google.message_id", falling back to "message_id". With
                // neither present, no request is sent, and an already completed task with a null
                // result takes its place.
                if (TextUtils.isEmpty(stringExtra == null ? intent.getStringExtra("message_id") : stringExtra)) {
                    resultTask = ResultTasks.completed(null);
                }
                else {
                    final Bundle bundle3 = new Bundle();
                    final Intent intent2 = message.intent;
                    final String stringExtra2 = intent2.getStringExtra("google.message_id");
                    String s3 = stringExtra2;
                    if (stringExtra2 == null) {
                        s3 = intent2.getStringExtra("message_id");
                    }
                    bundle3.putString("google.message_id", s3);
                    final Intent intent3 = message.intent;
                    Integer productId = null;
                    // The product id is added only when the extra exists, so a missing extra is
                    // not confused with a real 0.
                    if (intent3.hasExtra("google.product_id")) {
                        productId = intent3.getIntExtra("google.product_id", 0);
                    }
                    if (productId != null) {
                        bundle3.putInt("google.product_id", productId);
                    }
                    final Context appContext3 = (Context) this.target;
                    bundle3.putBoolean("supports_message_handled", true);
                    final MessengerClient client = MessengerClient.getInstance(appContext3);
                    int requestId;
                    // The id counter is bumped under the client's lock so concurrent callers get
                    // distinct request ids.
                    synchronized (client) {
                        requestId = client.nextRequestId++;
                    }
                    resultTask = client.submit(new PendingRequest(requestId, 2, bundle3, (byte) 0));
                }
                // The latch-backed completion listener is attached on both paths, so the no-id
                // case reaches it as well.
                resultTask.addListener(DirectExecutors.DIRECT, new CompletionTask((CountDownLatch) this.callback, (byte) 10));
                return;
            }
            case 18: {
                final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) this.target;
                final String str2 = (String) this.data;
                final Ping ping = (Ping) this.callback;
                final ContentValues contentValues = new ContentValues();
                // Marks every buffered ping row with this query id as state 1, binding the id as a
                // selection argument rather than splicing it into the SQL. It then flushes with
                // the ping even if no row matched.
                contentValues.put("event_state", Integer.valueOf(1));
                sqLiteDatabase.update("offline_buffered_pings", contentValues, "gws_query_id = ?", new String[] { str2 });
                Pings.flush(sqLiteDatabase, ping);
                return;
            }
            case 19: {
                KeyDispatcher.dispatch((Session) this.target, (Key) this.data, (Listener2) this.callback);
                return;
            }
            case 20: {
                final TimeoutTask timeoutTask = (TimeoutTask) this.target;
                final ResultListener2 resultListener2 = (ResultListener2) this.data;
                final AdLoadErrorCallback adLoadErrorCallback = (AdLoadErrorCallback) this.callback;
                // compareAndSet lets only the first run that flips cancelled from false to true
                // deliver the error; any later run, or a run after something else set the flag,
                // does nothing.
                if (timeoutTask.cancelled.compareAndSet(false, true)) {
                    resultListener2.deliver(adLoadErrorCallback, true);
                    return;
                }
                return;
            }
            case 21: {
                final Bundle bundle4 = (Bundle) this.data;
                final HpoaClient hpoaClient2 = (HpoaClient) this.target;
                final HpoaListenerStub hpoaListenerStub = (HpoaListenerStub) this.callback;
                try {
                    // Same parcel layout as case 6 but with transaction code 1, and a
                    // DeadObjectException is handled by the single RemoteException catch. A null
                    // service holder makes throw null raise a NullPointerException out of run.
                    final ServiceHolder serviceHolder = hpoaClient2.serviceHolder;
                    if (serviceHolder == null) {
                        throw null;
                    }
                    final HpoaService hpoaService2 = (HpoaService) serviceHolder.binder;
                    if (hpoaService2 != null) {
                        final BaseProxy proxy = (HpoaServiceProxy) hpoaService2;
                        final Parcel parcel = proxy.obtainParcel();
                        final int marker = ParcelHelper.MARKER;
                        parcel.writeInt(1);
                        bundle4.writeToParcel(parcel, 0);
                        parcel.writeStrongBinder(hpoaListenerStub);
                        proxy.transact(parcel, 1);
                    }
                    return;
                }
                catch (RemoteException ex8) {
                    Log.e("HpoaClientImpl", "Failed to call hpoaService.startSession", ex8);
                    return;
                }
            }
            case 22: {
                final ParamsBuilder paramsBuilder = (ParamsBuilder) this.target;
                final HashMap hashMap = (HashMap) this.data;
                final Context context2 = (Context) this.callback;
                // Fills the caller's map in place: first the stored defaults, then addDefaults,
                // then "f" and "ctx". Later puts overwrite earlier ones, so these last two keys
                // end up holding "q" and the context.
                hashMap.putAll(paramsBuilder.defaults.get());
                paramsBuilder.addDefaults(hashMap);
                hashMap.put("f", "q");
                hashMap.put("ctx", context2);
                return;
            }
            case 23: {
                final OverlayController overlayController = (OverlayController) this.target;
                final OverlayOptions overlayOptions = (OverlayOptions) this.data;
                final Callback callback6 = (Callback) this.callback;
                final String callerPackage = overlayController.callerPackage;
                try {
                    final OverlayServiceHolder holder = overlayController.holder;
                    if (holder == null) {
                        throw null;
                    }
                    final OverlayService overlayService = (OverlayService) holder.service;
                    if (overlayService != null) {
                        // A session token or app id is sent trimmed only when it is not blank;
                        // otherwise its key is left out. The bundle and a callback adapter go out
                        // as call code 2.
                        final Bundle bundle5 = new Bundle();
                        bundle5.putString("callerPackage", callerPackage);
                        final String sessionToken = overlayOptions.sessionToken;
                        if (!OverlayController.isBlank(sessionToken)) {
                            bundle5.putString("sessionToken", sessionToken.trim());
                        }
                        final String appId = overlayOptions.appId;
                        if (!OverlayController.isBlank(appId)) {
                            bundle5.putString("appId", appId.trim());
                        }
                        final OverlayCallbackAdapter adapter = new OverlayCallbackAdapter(overlayController, callback6);
                        final BaseProxy stub = (OverlayStub) overlayService;
                        final Parcel obtainParcelForCall = stub.obtainParcelForCall();
                        ParcelUtils.writeBundle(obtainParcelForCall, bundle5);
                        ParcelUtils.writeCallback(obtainParcelForCall, adapter);
                        stub.transactCall(obtainParcelForCall, 2);
                        return;
                    }
                    return;
                }
                catch (RemoteException ex9) {
                    OverlayController.LOGGER.error(ex9, "dismiss overlay display from: %s", callerPackage);
                    return;
                }
            }
            case 24: {
                final OverlayController overlayController2 = (OverlayController) this.target;
                final OverlayLayoutParams layoutParams = (OverlayLayoutParams) this.data;
                final Callback callback7 = (Callback) this.callback;
                final String callerPackage2 = overlayController2.callerPackage;
                try {
                    final OverlayServiceHolder holder2 = overlayController2.holder;
                    if (holder2 == null) {
                        throw null;
                    }
                    final OverlayService overlayService2 = (OverlayService) holder2.service;
                    if (overlayService2 != null) {
                        // The ad field is sent trimmed only when it is not blank, while display
                        // mode, trigger mode and theme are sent as 0.
                        final Bundle bundle6 = new Bundle();
                        bundle6.putString("callerPackage", callerPackage2);
                        bundle6.putBinder("windowToken", layoutParams.windowToken);
                        final String adField = layoutParams.adField;
                        if (!OverlayController.isBlank(adField)) {
                            bundle6.putString("adFieldEnifd", adField.trim());
                        }
                        bundle6.putInt("layoutGravity", layoutParams.layoutGravity);
                        bundle6.putFloat("layoutVerticalMargin", layoutParams.verticalMargin);
                        bundle6.putInt("displayMode", 0);
                        bundle6.putInt("triggerMode", 0);
                        bundle6.putInt("theme", 0);
                        bundle6.putInt("windowWidthPx", layoutParams.windowWidthPx);
                        // The transaction is reached only if each isBlank(null) check returns
                        // true; otherwise the branch raises NullPointerException through throw
                        // null.
                        if (OverlayController.isBlank(null)) {
                            if (OverlayController.isBlank(null)) {
                                final String appId2 = layoutParams.appId;
                                if (!OverlayController.isBlank(appId2)) {
                                    bundle6.putString("appId", appId2.trim());
                                }
                                if (OverlayController.isBlank(null)) {
                                    bundle6.putBoolean("stableSessionToken", true);
                                    final OverlayCallbackAdapter adapter2 = new OverlayCallbackAdapter(overlayController2, callback7);
                                    final BaseProxy stub2 = (OverlayStub) overlayService2;
                                    final Parcel obtainParcelForCall2 = stub2.obtainParcelForCall();
                                    // Unlike case 23, the caller package is written as a separate
                                    // string ahead of the bundle, and the call uses code 1.
                                    obtainParcelForCall2.writeString(callerPackage2);
                                    ParcelUtils.writeBundle(obtainParcelForCall2, bundle6);
                                    ParcelUtils.writeCallback(obtainParcelForCall2, adapter2);
                                    stub2.transactCall(obtainParcelForCall2, 1);
                                    return;
                                }
                            }
                            throw null;
                        }
                        throw null;
                    }
                    return;
                }
                catch (RemoteException ex10) {
                    OverlayController.LOGGER.error(ex10, "show overlay display from: %s", callerPackage2);
                    return;
                }
            }
            case 25: {
                final UserSession session = (UserSession) this.target;
                final Object data = this.data;
                final Pair pair = (Pair) this.callback;
                boolean acceptThirdPartyCookies = false;
                // Only a WebView in data can produce a true cookie flag; any other value, or a
                // missing cookie manager, keys the lookup as false.
                if (data instanceof WebView) {
                    final Context appContext4 = session.context;
                    final CookieManagerService cookieManagerProvider2 = AdsRuntime.INSTANCE.cookieManagerProvider;
                    final CookieManager cookieManager2 = cookieManagerProvider2.getCookieManager();
                    if (cookieManager2 != null) {
                        acceptThirdPartyCookies = cookieManager2.acceptThirdPartyCookies((WebView) data);
                    }
                }
                final HashMap cachedEntries = session.cachedEntries;
                final Boolean key = acceptThirdPartyCookies;
                // The cache is keyed by that Boolean, so answers for the two cookie settings are
                // kept apart. An entry is used only while expiresAt is still ahead of the wall
                // clock: for example, expiresAt = now + 5000 delivers at once, while a past value
                // falls through.
                final CacheEntry cacheEntry = (CacheEntry) cachedEntries.get(key);
                if (cacheEntry != null) {
                    if (cacheEntry.expiresAt > System.currentTimeMillis()) {
                        session.deliver(cacheEntry, pair, true);
                        return;
                    }
                }
                // A missing or expired entry queues the pair under the same key, creating the list
                // on first use; the stale entry is left in the cache.
                final HashMap pendingRequests = session.pendingRequests;
                List list = (List) pendingRequests.get(key);
                if (list == null) {
                    list = new ArrayList();
                    pendingRequests.put(key, list);
                }
                list.add(pair);
                return;
            }
            case 26: {
                final MetricsService metricsService = MetricsService.obtain((Context) this.target);
                // When the metrics service cannot be obtained, a warning is logged and neither the
                // sink nor the consumer is touched.
                if (metricsService == null) {
                    ExoLogger.warn("ExoPlayerImpl", "MediaMetricsService unavailable.");
                    return;
                }
                final Sink sink = (Sink) this.data;
                // The sink is attached before the session id is handed to the consumer.
                sink.setMetricsService(metricsService);
                ((MetricsConsumer) this.callback).accept(metricsService.getSessionId());
                return;
            }
            case 27: {
                final QueueUpdater updater = (QueueUpdater) this.target;
                final Items items = (Items) this.data;
                final Item item = (Item) this.callback;
                final Dispatcher2 dispatcher2 = updater.dispatcher;
                final ArrayFixedList snapshot = items.snapshot();
                final Config2 config = dispatcher2.config;
                final QueueTracker codec = dispatcher2.codec;
                // Replaces the tracker's items with the snapshot. The first and current items
                // change only when the snapshot is non-empty, so an empty snapshot keeps the
                // previous ones.
                codec.items = FixedList.copyOf(snapshot);
                if (!snapshot.isEmpty()) {
                    codec.first = (Item) snapshot.get(0);
                    codec.item = item;
                }
                // The resolved cache is computed only on a run that finds it null, and it is then
                // kept on later runs even as the items change.
                if (codec.cache == null) {
                    codec.cache = QueueTracker.resolve(config, (FixedList) codec.items, (Item) codec.first, (Options) codec.options);
                }
                codec.publish(config.getSessionTimeout());
                return;
            }
            case 28: {
                final Pair pair2 = (Pair) this.data;
                ((Dispatcher2) ((EventForwarder) this.target).host.delegate).discard((int) pair2.first, (Item) pair2.second, (LoadData) this.callback);
                return;
            }
            default: {
                // Every type outside 0 to 28 lands here: posts a CompletionTask under code 1009 on
                // a new operation, mirroring case 7.
                final Settings2 serviceHost = (Settings2) this.target;
                final Parameters parameters2 = (Parameters) this.data;
                final Listener listener2 = (Listener) this.callback;
                final String tag = AnalyticsTags.TAG;
                final Dispatcher2 forwarder2 = ((AppServiceWrapper) serviceHost.wrapper).container.dispatcher;
                final Operation operation2 = forwarder2.createOperation();
                forwarder2.post(operation2, 1009, new CompletionTask(operation2, parameters2, listener2));
                return;
            }
        }
    }
}
