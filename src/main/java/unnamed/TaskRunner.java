/*
 * Runs one small deferred action chosen by the type byte, on two arguments stored as Object whose
 * real types depend on that byte. Type values 0 to 28 each select their own case and any other
 * value runs the motion preview case in default. The actions range from work cancellation,
 * one-time providers, constraint updates, thread setup and future completion to several view
 * updates. Since each case casts first and second, a runner built with a mismatched pair fails
 * with ClassCastException only when it runs.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.StrictMode;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.work.impl.WorkDatabase;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.messaging.FirebaseMessaging;
import com.talvelor.depth.DepthEditActivity;
import com.talvelor.entity.FontItem;
import com.talvelor.motion.MotionPreviewActivity;
import com.talvelor.services.MAccessibilityService;
import com.talvelor.views.CoachMarkView;
import com.talvelor.views.CustomRecyclerView;
import com.talvelor.views.LockScreenEditor;
import com.talvelor.views.LockScreenView;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class TaskRunner implements Runnable {
	public final byte type;
	public final Object first;
	public final Object second;

	/**
	 * Fixes the type at 10, the case that removes a pending operation from the list and applies
	 * its final state.
	 */
	public TaskRunner(ArrayList first, PendingOperation second, EffectsController controller) {
		this.type = (byte) 10;
		this.first = first;
		this.second = second;
	}

	/**
	 * first and second must match the casts made by the case for the given type.
	 */
	public TaskRunner(Object first, Object second, byte type) {
		this.type = type;
		this.first = first;
		this.second = second;
	}

	@Override
	public final void run() {
		switch (this.type) {
			case 0:
				SparseArrayDispatcher.dispatch((SparseArrayTarget) this.first, (LongSparseArray) this.second);
				return;
			case 1:
				CompletionSignal completionSignal = (CompletionSignal) this.first;
				Runnable runnable = (Runnable) this.second;
				// The finally block fires the signal even when the runnable throws, so a waiter is
				// released while the exception still propagates.
				try {
					runnable.run();
					return;
				} finally {
					completionSignal.signal();
				}
			case 2:
				WorkDatabase workDatabase = (WorkDatabase) this.first;
				WorkManagerHandle workManagerHandle = (WorkManagerHandle) this.second;
				// Each work id returned by the database query is cancelled by id, one at a time.
				for (String str : (List<String>) DatabaseCalls.run(workDatabase.workSpecDao().database, true, false, new QueryBlock((byte) 12))) {
					WorkCancellation.cancel(workManagerHandle, str);
				}
				return;
			case 3:
				WorkManagerHandle workManagerHandle2 = (WorkManagerHandle) this.first;
				UUID uuid = (UUID) this.second;
				String uuidString = uuid.toString();
				WorkCancellation.cancel(workManagerHandle2, uuidString);
				return;
			case 4:
				LifecycleActivity lifecycleActivity = (LifecycleActivity) this.first;
				LifecycleCallback lifecycleCallback = (LifecycleCallback) this.second;
				lifecycleActivity.getLifecycle().register(new LifecycleObserverTask(lifecycleCallback, lifecycleActivity, (byte) 0));
				return;
			case 5:
				OnceProvider onceProvider = (OnceProvider) this.first;
				ValueSupplier valueProvider = (ValueSupplier) this.second;
				// The delegate can be set once: under the lock the pending callback is taken and
				// cleared and the supplier installed, then the callback is given the supplier
				// outside the lock. A second call reaches Checks.fail.
				if (onceProvider.delegate == OnceProvider.UNSET) {
					ProviderCallback pendingCallback;
					synchronized (onceProvider) {
						pendingCallback = onceProvider.pendingCallback;
						onceProvider.pendingCallback = null;
						onceProvider.delegate = valueProvider;
					}
					pendingCallback.onAvailable(valueProvider);
				} else {
					Checks.fail("provide() can be called only once.");
				}
				return;
			case 6:
				LazyValueSet lazyValueSet = (LazyValueSet) this.first;
				ValueSupplier valueProvider2 = (ValueSupplier) this.second;
				synchronized (lazyValueSet) {
					// While values is still null the supplier is queued for later; otherwise its
					// value is fetched at once and added, with the check and the add done under
					// the set's lock.
					if (lazyValueSet.values == null) {
						lazyValueSet.pendingProviders.add(valueProvider2);
					} else {
						lazyValueSet.values.add(valueProvider2.get());
					}
				}
				return;
			case 7:
				List<ConstraintObserver> observers = (List<ConstraintObserver>) this.first;
				ConstraintTracker constraintTracker = (ConstraintTracker) this.second;
				// Each observer receives ConstraintUnmet carrying its controller's reason when the
				// tracker's current value is constrained, or the shared satisfied state otherwise.
				for (ConstraintObserver observer : observers) {
					Object currentValue = constraintTracker.currentValue;
					ConstraintController controller = observer.controller;
					ConstraintState state = controller.isConstrained(currentValue) ? new ConstraintUnmet(controller.reason()) : ConstraintSatisfied.INSTANCE;
					StateSink sink = observer.sink;
					sink.send(state);
				}
				return;
			case 8:
				((FlagSink) this.first).put((String) this.second, Boolean.FALSE);
				return;
			case 9:
				PriorityThreadFactory threadFactory = (PriorityThreadFactory) this.first;
				Runnable runnable2 = (Runnable) this.second;
				// Priority and, when present, the StrictMode policy are applied to the current
				// thread before the task runs, so the task runs under those settings.
				android.os.Process.setThreadPriority(threadFactory.priority);
				StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
				if (threadPolicy != null) {
					StrictMode.setThreadPolicy(threadPolicy);
				}
				runnable2.run();
				return;
			case 10:
				ArrayList arrayList = (ArrayList) this.first;
				PendingOperation pendingOperation = (PendingOperation) this.second;
				// Acts only if the operation is still in the list, so a repeated run or an
				// operation already removed does nothing; the fragment's root view then gets the
				// operation's final state.
				if (arrayList.contains(pendingOperation)) {
					arrayList.remove(pendingOperation);
					View view = pendingOperation.fragment.rootView;
					int i2 = pendingOperation.finalState;
					StringUtils.applyState(view, i2);
					return;
				}
				return;
			case 11:
				Callable callable = (Callable) this.first;
				AbstractResultFuture resultFuture = (ResultFuture) ((FutureTaskHolder) this.second).future;
				try {
					// Completes the future with the callable's result or with the Exception it
					// threw; an Error is not caught and leaves the future unset.
					resultFuture.set(callable.call());
					return;
				} catch (Exception e) {
					resultFuture.setException(e);
					return;
				}
			case 12:
				DepthEditActivity depthEditActivity = (DepthEditActivity) this.first;
				String str2 = (String) this.second;
				int[] palette = DepthEditActivity.colorPalette;
				// A follow-up task is posted to the activity's main handler only when the font for
				// the given name loads; a null result posts nothing.
				if (FontLoader.get(depthEditActivity.getApplicationContext(), str2, null) != null) {
					depthEditActivity.mainHandler.post(new DispatchRunnable(depthEditActivity, (byte) 17));
					return;
				}
				return;
			case 13:
				((IntentHandler) this.first).handle((Intent) this.second);
				return;
			case 14:
				FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
				ResultSource resultSource = (ResultSource) this.second;
				try {
					// blockingGetToken blocks this thread until the messaging token arrives; the
					// token or the failure goes to the result source.
					resultSource.setResult(firebaseMessaging.blockingGetToken());
					return;
				} catch (Exception e2) {
					resultSource.setException(e2);
					return;
				}
			case 15:
				FontStoreFragment fontStoreFragment = (FontStoreFragment) this.first;
				Context context = (Context) this.second;
				// All entries of the app_font preferences are cleared, written asynchronously by
				// apply, before a startup task for the context is posted.
				context.getSharedPreferences("app_font", 0).edit().clear().apply();
				fontStoreFragment.handler.post(new StartupTask(context, (byte) 7));
				return;
			case 16:
				FontStoreFragment fontStoreFragment2 = (FontStoreFragment) this.first;
				FontItem fontItem = (FontItem) this.second;
				// The download starts only while the fragment is still attached.
				if (fontStoreFragment2.isAdded()) {
					fontStoreFragment2.downloadFont(fontItem);
				}
				return;
			case 17:
				((ResultDispatcher) this.first).deliver((ResultPayload) this.second);
				return;
			case 18:
				HomeFragment homeFragment = (HomeFragment) this.first;
				View view2 = (View) this.second;
				// The coach mark is shown only while the fragment is attached and has both a host
				// activity and a root view.
				if (homeFragment.isAdded() && homeFragment.getHostActivity() != null && homeFragment.rootView != null) {
					BaseActivity activity = homeFragment.getHostActivity();
					ToggleButton toggleButton = homeFragment.enableToggle;
					String highlightText = homeFragment.getString(R.string.coach_switch_highlight);
					String restText = homeFragment.getString(R.string.coach_switch_rest);
					int coachStyle = CoachMarkView.defaultStyle;
					ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
					CoachMarkView coachMarkView = new CoachMarkView(activity, view2, toggleButton, highlightText, restText);
					// Added over the activity's content view at full size (-1 is MATCH_PARENT),
					// then faded in from transparent over 250 ms and kept in the fragment's
					// coachMark field.
					content.addView(coachMarkView, new ViewGroup.LayoutParams(-1, -1));
					coachMarkView.setAlpha(0.0f);
					coachMarkView.animate().alpha(1.0f).setDuration(250L).start();
					homeFragment.coachMark = coachMarkView;
				}
				return;
			case 19:
				ValueSupplier valueSupplier = (ValueSupplier) this.first;
				ResultSource resultSource2 = (ResultSource) this.second;
				try {
					// Same pattern as the callable case: the supplier's value or its Exception
					// goes to the result source.
					resultSource2.setResult(valueSupplier.get());
					return;
				} catch (Exception e4) {
					resultSource2.setException(e4);
					return;
				}
			case 20:
				ToggleState toggleState = (ToggleState) this.first;
				CallbackHandle callbackHandle = (CallbackHandle) this.second;
				// The callback fires only when the toggle state is enabled.
				if (toggleState.enabled) {
					callbackHandle.trigger();
					return;
				}
				return;
			case 21:
				JobService jobService = (JobInfoSchedulerService) this.first;
				JobParameters jobParameters = (JobParameters) this.second;
				int i3 = JobInfoSchedulerService.n;
				// The false argument tells the job scheduler not to reschedule this job.
				jobService.jobFinished(jobParameters, false);
				return;
			case 22:
				((TextReceiver) this.first).onText((String) this.second);
				return;
			case 23:
				LockScreenEditor lockScreenEditor = (LockScreenEditor) this.first;
				Runnable runnable3 = (Runnable) this.second;
				View view3 = lockScreenEditor.previewCard;
				// The optional callback runs first, then the editor root is hidden and the preview
				// card's scale is reset to 1.
				if (runnable3 != null) {
					runnable3.run();
				}
				lockScreenEditor.rootView.setVisibility(View.GONE);
				view3.setScaleX(1.0f);
				view3.setScaleY(1.0f);
				return;
			case 24:
				ExecutorService executor = LockScreenView.executor;
				((CustomRecyclerView) this.first).setLayoutParams((ViewGroup.LayoutParams) this.second);
				return;
			case 25:
				LockScreenView lockScreenView = (LockScreenView) this.first;
				Intent intent = (Intent) this.second;
				ExecutorService executor2 = LockScreenView.executor;
				Bitmap bitmap = null;
				Bitmap bitmap2 = null;
				Bitmap bitmap3 = null;
				Bitmap bitmap4 = null;
				// Images are decoded only when the isAdded extra is true, which is also its
				// default when missing; otherwise all four bitmaps stay null. The notification
				// task is posted in every case.
				if (intent.getBooleanExtra("isAdded", true)) {
					MAccessibilityService mAccessibilityService = lockScreenView.service;
					// Images decoded before a failure are still passed on
					try {
						bitmap2 = mAccessibilityService.config.decodeBitmap(intent.getByteArrayExtra("icon"));
						bitmap = mAccessibilityService.config.decodeBitmap(intent.getByteArrayExtra("smallIcon"));
						bitmap3 = mAccessibilityService.config.decodeBitmap(intent.getByteArrayExtra("largeIcon"));
						bitmap4 = mAccessibilityService.config.decodeBitmap(intent.getByteArrayExtra("picture"));
					} catch (Throwable th) {
						th.printStackTrace();
					}
				}
				lockScreenView.handler.post(new NotificationPostTask(lockScreenView, intent, bitmap2, bitmap, bitmap3, bitmap4));
				return;
			case 26:
				MAccessibilityService mAccessibilityService2 = (MAccessibilityService) this.first;
				SignalStrength signalStrength = (SignalStrength) this.second;
				Uri uri = MAccessibilityService.accessibilityServicesUri;
				mAccessibilityService2.updateSignalLevel(signalStrength);
				return;
			case 27:
				MAccessibilityService mAccessibilityService3 = (MAccessibilityService) this.first;
				SubscriptionHelper subscriptionHelper = (SubscriptionHelper) this.second;
				Uri uri2 = MAccessibilityService.accessibilityServicesUri;
				String carrierName = "No Permission";
				// Picks a carrier label: "No Permission" stays when READ_PHONE_STATE is not
				// granted or the subscription has no carrier name, and "Sim 1" is used when the
				// resolved id equals the fallback id. Example: the public call returns -1 and the
				// reflective call throws, so the id becomes the fallback id and the label is "Sim
				// 1".
				int fallbackId = subscriptionHelper.fallbackSubscriptionId;
				SubscriptionManager subscriptionManager = subscriptionHelper.subscriptionManager;
				// -1 is the platform's invalid subscription id.
				int subscriptionId = SubscriptionManager.getDefaultDataSubscriptionId();
				if (subscriptionId == -1) {
					// Ask the manager reflectively when the public API reports no default data subscription
					String managerClassName = subscriptionManager.getClass().getName();
					try {
						subscriptionId = (Integer) Class.forName(managerClassName).getMethod("getDefaultDataSubId").invoke(subscriptionManager);
					} catch (Exception e5) {
						e5.printStackTrace();
						subscriptionId = fallbackId;
					}
				}
				if (subscriptionId != fallbackId) {
					// A checkPermission result of 0 is treated as granted.
					if (ReceiverRegistrar.checkPermission(subscriptionHelper.context, "android.permission.READ_PHONE_STATE") == 0) {
						SubscriptionInfo subscriptionInfo = subscriptionManager.getActiveSubscriptionInfo(subscriptionId);
						if (subscriptionInfo != null && subscriptionInfo.getCarrierName() != null) {
							carrierName = subscriptionInfo.getCarrierName().toString();
						}
					}
				} else {
					carrierName = "Sim 1";
				}
				// The label is handed back through the service's mainHandler.
				mAccessibilityService3.mainHandler.post(new ServiceTask(mAccessibilityService3, carrierName, (byte) 1));
				return;
			case 28:
				MaterialButton materialButton = (MaterialButton) this.first;
				Runnable runnable4 = (Runnable) this.second;
				int[] states = MaterialButton.e0;
				// Runs the given action first; the button is asked to lay out again in every case.
				runnable4.run();
				LinearLayout.LayoutParams layoutParams = materialButton.Q;
				if (layoutParams != null) {
					materialButton.setLayoutParams(layoutParams);
					materialButton.Q = null;
					materialButton.N = -2147483648;
				}
				materialButton.requestLayout();
				return;
			default:
				MotionPreviewListener motionPreviewListener = (MotionPreviewListener) this.first;
				MotionFileSet motionFileSet = (MotionFileSet) this.second;
				MotionPreviewActivity motionPreviewActivity = motionPreviewListener.activity;
				int requestCode = MotionPreviewActivity.NONE;
				// A late result is dropped once the activity is finishing or destroyed, so no
				// views of a dead activity are touched.
				if (motionPreviewActivity.isFinishing() || motionPreviewActivity.isDestroyed()) {
					return;
				}
				motionPreviewActivity.busyBar.setVisibility(View.GONE);
				// A null file set means the download failed: a long toast is shown and the stage
				// is left unchanged.
				if (motionFileSet == null) {
					Toast.makeText(motionPreviewActivity, R.string.motion_download_failed, Toast.LENGTH_LONG).show();
					return;
				}
				// On success the file set becomes the pending item and is shown on the stage, the
				// thumbnail fades out over 250 ms, and the apply button is enabled.
				motionPreviewActivity.pendingItem = motionFileSet;
				motionPreviewActivity.stage.setItem(motionFileSet);
				motionPreviewActivity.stage.setActive(true);
				motionPreviewActivity.thumbView.animate().alpha(0).setDuration(250).withEndAction(new TimerCallback(motionPreviewActivity, (byte) 5)).start();
				motionPreviewActivity.applyButton.setEnabled(true);
				return;
		}
	}
}
