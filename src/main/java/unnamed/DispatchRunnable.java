/*
 * Packs many small deferred actions into one Runnable type. Each instance pairs a byte kind with a
 * target object, and run() switches on the kind, casts the target to the type that branch expects
 * and acts on it once. Two branches keep themselves going. The frame-animation branch posts the
 * scheduler's frameRunnable as the next Choreographer callback, and the list-item branch posts the
 * helper's runnable again while dragging settles. Kind 20 hands off to loadMetadata, which turns a
 * fetched font into emoji metadata and reports the result to the loader's callback.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.ActionMode;
import android.view.Choreographer;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.AndroidComposeView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.listitem.ListItemLayout;
import com.talvelor.activites.HomeActivity;
import com.talvelor.activites.LanguageActivity;
import com.talvelor.depth.DepthEditActivity;
import com.silky.studio.os13.lock.R;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import kotlin.Unit;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Kinds 0 to 28 have their own case, and any other value falls to
     * the list-item settle branch.
     */
    public final byte kind;
    /**
     * Must be of the type the selected branch casts to, or run() throws ClassCastException.
     */
    public final Object target;

    public DispatchRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fetches the loader's font and builds a Typeface and a metadata repository from it, then
     * hands the repository to loader.loadCallback. Any exception on the way, including a non-zero
     * fetch result, goes to onFailed instead, and cleanUp runs after either outcome.
     */
    private void loadMetadata() {
        EmojiFontLoader loader = (EmojiFontLoader) this.target;
        // With no callback registered there is nobody to report to, so the fetch is skipped. The
        // check uses loader.lock, the same lock under which the callback is read again later.
        synchronized (loader.lock) {
            if (loader.loadCallback == null) {
                return;
            }
        }
        try {
            FontInfo font = loader.fetchFont();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            // Any code other than 0 becomes an exception here, so the outer catch reports it
            // through onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            EmojiMetadataRepo repo;
            try {
                Method method = TraceSupport.traceMethod;
                // The buildTypeface section encloses createFromFontInfo and MetadataRepo.create.
                // Each catch below ends its own section before rethrowing, so begin and end calls
                // stay balanced on failure.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.context;
                FontInfo[] fonts = new FontInfo[]{font};
                TypefaceFactory factory = TypefaceBuilder.IMPL;
                Trace.beginSection(TraceNames.truncate("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = factory.createFromFontInfo(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                // The font file is memory-mapped so MetadataReader can read it from the buffer. A
                // null buffer or a null typeface aborts with an exception that reaches onFailed.
                MappedByteBuffer buffer = FontFiles.mapFile(loader.context, font.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repo = new EmojiMetadataRepo(typeface, MetadataReader.read(buffer));
                } catch (Throwable error) {
                    Method method2 = TraceSupport.traceMethod;
                    Trace.endSection();
                    throw error;
                }
                Trace.endSection();
            } catch (Throwable error) {
                Method method3 = TraceSupport.traceMethod;
                Trace.endSection();
                throw error;
            }
            // Ends buildTypeface on the success path only; on failure the catch above has already
            // ended it.
            Trace.endSection();
            // The callback is read again and invoked under the lock, so a callback that was
            // cleared in the meantime is not called.
            synchronized (loader.lock) {
                MetadataLoadCallback callback = loader.loadCallback;
                if (callback != null) {
                    callback.onLoaded(repo);
                }
            }
            // cleanUp runs here on success and in the catch on failure, in both cases after the
            // callback has been notified.
            loader.cleanUp();
        } catch (Throwable error) {
            synchronized (loader.lock) {
                MetadataLoadCallback callback = loader.loadCallback;
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
            loader.cleanUp();
        }
    }

    /**
     * Each case casts the target, performs one action and returns.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                AbstractComposeView composeView = (AbstractComposeView) this.target;
                int w = AbstractComposeView.w;
                composeView.b();
                return;
            }
            case 1: {
                Activity activity = (Activity) this.target;
                // A finishing activity is not recreated.
                if (activity.isFinishing()) {
                    return;
                }
                Handler handler = ActivityRecreateHelper.mainHandler;
                Method method = ActivityRecreateHelper.relaunchMethod;
                // From API 28 onward the platform recreate() is used with no reflection.
                if (Build.VERSION.SDK_INT >= 28) {
                    activity.recreate();
                    return;
                }
                // The reflective path needs at least one of the two stop methods on every API
                // below 28, and on API 26 and 27 it also needs the relaunch method. If these are
                // missing, plain recreate() is used.
                if (((Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27) || method != null) && (ActivityRecreateHelper.fallbackStopMethod != null || ActivityRecreateHelper.primaryStopMethod != null)) {
                    try {
                        // Token and main-thread objects are read by reflection. If either is null,
                        // or anything here throws, control falls through to plain recreate()
                        // below.
                        Object token = ActivityRecreateHelper.tokenField.get(activity);
                        if (token != null) {
                            Object mainThread = ActivityRecreateHelper.mainThreadField.get(activity);
                            if (mainThread != null) {
                                Application application = activity.getApplication();
                                // The lifecycle callbacks are registered with the application
                                // first. A PairedRunnable holding the callbacks and the token is
                                // then queued on the main handler, ahead of the relaunch.
                                RecreateLifecycleCallbacks callbacks = new RecreateLifecycleCallbacks(activity);
                                application.registerActivityLifecycleCallbacks(callbacks);
                                handler.post(new PairedRunnable(callbacks, token, (byte) 1));
                                // On API 26 and 27 the relaunch goes through the reflected method,
                                // invoked on the main-thread object with the token. On the other
                                // APIs below 28, recreate() is called.
                                boolean needsRelaunch = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
                                try {
                                    if (needsRelaunch) {
                                        method.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    // Posted in finally, so the follow-up holding the application
                                    // and callbacks is queued even when the relaunch throws. In
                                    // that case the throw still ends in plain recreate() below.
                                    handler.post(new LinkedRunnable(application, callbacks, (byte) 2));
                                }
                                return;
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                // Reached when the reflective path is unavailable or has failed.
                activity.recreate();
                return;
            }
            case 2: {
                InitCallback callback = (InitCallback) this.target;
                try {
                    // The callback is stored on the registry under its lock. Any exception,
                    // including one from getInstance, is swallowed.
                    SdkInitRegistry registry = SdkInitRegistry.getInstance();
                    synchronized (registry.lock) {
                        registry.pendingCallback = callback;
                        if (registry.initResult == null) {
                        }
                    }
                } catch (Throwable ignored) {
                }
                return;
            }
            case 3: {
                SemanticsAccessibilityDelegate delegate = (SemanticsAccessibilityDelegate) this.target;
                Trace.beginSection("Compose:semantics:measureAndLayout");
                try {
                    delegate.composeView.r(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                try {
                    delegate.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // The pending flag is cleared only after both traced steps return. If either
                // throws, semanticsCheckPending stays true.
                delegate.semanticsCheckPending = false;
                return;
            }
            case 4: {
                ContentCaptureTracker tracker = (ContentCaptureTracker) this.target;
                // While content capture is disabled nothing runs, and changeCheckPending keeps its
                // value.
                boolean enabled = tracker.isEnabled();
                AndroidComposeView androidComposeView = tracker.view;
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        androidComposeView.r(true);
                        // Visits every id in the previous snapshot. An id missing from
                        // currentNodes() gets a VIEW_DISAPPEAR event stamped with eventTimestamp,
                        // plus a signal on eventChannel.
                        PackedIntSet previousIds = tracker.previousNodeIds;
                        int[] elements = previousIds.elements;
                        long[] metadata = previousIds.metadata;
                        // metadata holds one 8-byte control word per group of eight element slots.
                        // lastGroup is the last group scanned, and an array shorter than two words
                        // leaves nothing to scan.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // Each metadata byte marks one slot; bytes below 0x80 are occupied slots.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // slotCount is 8 for groups before lastGroup and 7 for
                                    // lastGroup. For example, with lastGroup 1: at group 0,
                                    // ~(0-1)>>>31 is 0, giving 8; at group 1, ~0>>>31 is 1, giving
                                    // 7.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((0xffL & word) < 128L) {
                                            // Slot i of group g maps to elements[g*8 + i]. The
                                            // word is shifted right by 8 after each slot, so its
                                            // low byte is always the current slot's control byte.
                                            int id = elements[(group << 3) + slot];
                                            if (!tracker.currentNodes().contains(id)) {
                                                tracker.pendingEvents.add(new ContentCaptureEvent(id, tracker.eventTimestamp, ContentCaptureEventType.VIEW_DISAPPEAR, null));
                                                tracker.eventChannel.offer(Unit.INSTANCE);
                                            }
                                        }
                                        word >>= 8;
                                    }
                                    // A count below 8 occurs only on lastGroup, so the scan ends
                                    // there.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                } else {
                                    group++;
                                }
                            }
                        }
                        // Appear events come from comparing the current semantics root with
                        // previousRoot. After that, the snapshot is replaced with currentNodes()
                        // and the queued events are flushed.
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            tracker.sendAppearEvents(androidComposeView.getSemanticsOwner().a(), tracker.previousRoot);
                        } finally {
                            Trace.endSection();
                        }
                        tracker.updateSnapshot(tracker.currentNodes());
                        tracker.flushEvents();
                        // The pending flag is cleared only on success. If an exception occurs, the
                        // flag stays set while the finally still closes the trace section.
                        tracker.changeCheckPending = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 5: {
                // With no action mode held, this is a no-op.
                ActionMode actionMode = ((ActionModeHolder) this.target).actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                return;
            }
            case 6: {
                // The scheduler comes from the target's ownerRef. Each run advances every started
                // spring by one step, then posts another frame while animations remain.
                FrameAnimationScheduler scheduler = (FrameAnimationScheduler) ((FrameAnimationScheduler) this.target).ownerRef.value;
                // uptimeMillis becomes each motion's frame time. currentTime is read separately
                // and only compared with start delays.
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList animations = scheduler.animations;
                long currentTime = SystemClock.uptimeMillis();
                for (int i = 0; i < animations.size(); i++) {
                    SpringMotion motion = (SpringMotion) animations.get(i);
                    // Null entries are skipped here; they are pruned below only when listDirty is
                    // set.
                    if (motion != null) {
                        KeyValueMap startDelays = scheduler.startDelays;
                        Long startTime = (Long) startDelays.get(motion);
                        // A motion whose start time is at or after now waits this frame. Once that
                        // time has passed, its delay entry is removed so later frames skip the
                        // lookup.
                        if (startTime != null) {
                            if (startTime >= currentTime) {
                                continue;
                            }
                            startDelays.remove(motion);
                        }
                        long lastFrameTime = motion.lastFrameTime;
                        // The first frame only records the time and writes the current value,
                        // because there is no elapsed interval to step yet.
                        if (lastFrameTime == 0L) {
                            motion.lastFrameTime = uptimeMillis;
                            motion.setPropertyValue(motion.value);
                        } else {
                            motion.lastFrameTime = uptimeMillis;
                            float durationScale = FrameAnimationScheduler.current().durationScale;
                            // Elapsed time is divided by the duration scale, so 16 ms at scale 0.5
                            // steps 32 ms. A scale of 0 substitutes Integer.MAX_VALUE milliseconds
                            // as the step.
                            long deltaTime = durationScale == 0.0F ? 2147483647L : (long) ((uptimeMillis - lastFrameTime) / durationScale);
                            boolean finished = true;
                            // An end request jumps to the final position, applying any pending one
                            // first, with zero velocity. finished stays true.
                            if (motion.endRequested) {
                                float pendingPosition = motion.pendingFinalPosition;
                                if (pendingPosition != Float.MAX_VALUE) {
                                    motion.spring.finalPosition = pendingPosition;
                                    motion.pendingFinalPosition = Float.MAX_VALUE;
                                }
                                motion.value = (float) motion.spring.finalPosition;
                                motion.velocity = 0.0F;
                                motion.endRequested = false;
                            } else {
                                float pendingPosition = motion.pendingFinalPosition;
                                // A pending final position splits the step. The first half runs
                                // toward the old target, then the target switches and the second
                                // half continues from the midpoint state. Each half is deltaTime /
                                // 2 rounded down, so 33 ms gives two 16 ms steps.
                                if (pendingPosition != Float.MAX_VALUE) {
                                    SpringConfig spring = motion.spring;
                                    long halfDelta = deltaTime / 2;
                                    MotionState firstHalf = spring.updateValues(motion.value, motion.velocity, halfDelta);
                                    SpringConfig nextSpring = motion.spring;
                                    nextSpring.finalPosition = motion.pendingFinalPosition;
                                    motion.pendingFinalPosition = Float.MAX_VALUE;
                                    MotionState secondHalf = nextSpring.updateValues(firstHalf.value, firstHalf.velocity, halfDelta);
                                    motion.value = secondHalf.value;
                                    motion.velocity = secondHalf.velocity;
                                } else {
                                    SpringConfig spring = motion.spring;
                                    MotionState state = spring.updateValues(motion.value, motion.velocity, deltaTime);
                                    motion.value = state.value;
                                    motion.velocity = state.velocity;
                                }
                                // The value is clamped into the finite float range before the
                                // settle test.
                                float max = Math.max(motion.value, -3.4028235E38f);
                                motion.value = max;
                                motion.value = Math.min(max, Float.MAX_VALUE);
                                float velocity = motion.velocity;
                                SpringConfig spring = motion.spring;
                                // Settling needs both the speed and the distance to the target
                                // below the spring's thresholds, and then the value snaps to
                                // finalPosition. Otherwise finished becomes false and the motion
                                // keeps running.
                                if (Math.abs(velocity) < spring.velocityThreshold && Math.abs(motion.value - ((float) spring.finalPosition)) < spring.valueThreshold) {
                                    motion.value = (float) motion.spring.finalPosition;
                                    motion.velocity = 0.0F;
                                } else {
                                    finished = false;
                                }
                            }
                            float min = Math.min(motion.value, Float.MAX_VALUE);
                            motion.value = min;
                            motion.value = Math.max(min, -3.4028235E38f);
                            // The property is written every frame, settled or not, before
                            // endAnimation runs for settled motions.
                            motion.setPropertyValue(motion.value);
                            if (finished) {
                                motion.endAnimation(false);
                            }
                        }
                    }
                }
                if (scheduler.listDirty) {
                    // Removal walks backward, so deleting an entry does not shift the indices
                    // still to be visited.
                    for (int size = animations.size() - 1; size >= 0; size--) {
                        if (animations.get(size) == null) {
                            animations.remove(size);
                        }
                    }
                    // On API 33 and higher, frameTimer is cancelled once no animations are left.
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        scheduler.frameTimer.cancel();
                    }
                    scheduler.listDirty = false;
                }
                // While any animation remains, frameRunnable is wrapped and posted as the next
                // Choreographer frame callback. An empty list stops the loop.
                if (animations.size() > 0) {
                    ObjectBox callbackProvider = scheduler.callbackProvider;
                    DispatchRunnable frameRunnable = scheduler.frameRunnable;
                    ((Choreographer) callbackProvider.value).postFrameCallback(new FrameCallbackRunner(frameRunnable));
                }
                return;
            }
            case 7:
                ((BroadcastReceiver.PendingResult) this.target).finish();
                return;
            case 8: {
                ThumbSlider slider = (ThumbSlider) this.target;
                slider.setActiveThumbIndex(-1);
                slider.invalidate();
                return;
            }
            case 9: {
                BrightnessSlideBar brightnessSlideBar = (BrightnessSlideBar) this.target;
                int y = BrightnessSlideBar.y;
                if (!brightnessSlideBar.x) {
                    // width is the bar's width minus the width of v.
                    int width = brightnessSlideBar.getWidth() - brightnessSlideBar.v.getWidth();
                    if (brightnessSlideBar.getPreferenceName() != null) {
                        PreferenceStore store = PreferenceStore.getInstance(brightnessSlideBar.getContext());
                        String preferenceName = brightnessSlideBar.getPreferenceName();
                        // The saved position is read under preferenceName + "_SLIDER_BRIGHTNESS",
                        // falling back to width, and half the selector size is added. For example,
                        // width 260, selector size 40 and nothing saved give updateSelectorX(280).
                        int savedPosition = ((SharedPreferences) store.preferences).getInt(preferenceName + "_SLIDER_BRIGHTNESS", width);
                        brightnessSlideBar.updateSelectorX(brightnessSlideBar.getSelectorSize() / 2 + savedPosition);
                        return;
                    }
                    // Without a preference name, v is placed at x = width with no saved lookup.
                    brightnessSlideBar.v.setX(width);
                }
                return;
            }
            case 10:
                ((CarouselLayoutManager) this.target).i1();
                return;
            case 11:
                ((CompoundButton) this.target).setChecked(false);
                return;
            case 12:
                ((StateRefresher) this.target).refresh(true);
                return;
            case 13: {
                ColorPickerView colorPickerView = (ColorPickerView) this.target;
                int h = ColorPickerView.H;
                colorPickerView.a(colorPickerView.getColor());
                colorPickerView.e(colorPickerView.p);
                return;
            }
            case 14: {
                DeferredRunner runner = (DeferredRunner) this.target;
                // The pending runnable is cleared only after it returns normally. If it throws, it
                // stays set.
                Runnable runnable = runner.pendingRunnable;
                if (runnable != null) {
                    runnable.run();
                    runner.pendingRunnable = null;
                    return;
                }
                return;
            }
            case 15:
                ((DelayedTask) this.target).run();
                return;
            case 16: {
                AutoWallpaperTask task = (AutoWallpaperTask) this.target;
                // The shared scheduled flag is already false before the task runs, and stays false
                // if the task throws.
                AutoWallpaperUtils.scheduled.set(false);
                task.run();
                return;
            }
            case 17: {
                DepthEditActivity depthEditActivity = (DepthEditActivity) this.target;
                int[] defaultValues = DepthEditActivity.colorPalette;
                if (depthEditActivity.isFinishing()) {
                    return;
                }
                depthEditActivity.wallpaperView.invalidate();
                return;
            }
            case 18: {
                DropdownIconHelper helper = (DropdownIconHelper) this.target;
                // onPopupStateChanged runs while popupShowing still holds the previous state; the
                // new state is stored afterwards.
                boolean isPopupShowing = helper.autoCompleteView.isPopupShowing();
                helper.onPopupStateChanged(isPopupShowing);
                helper.popupShowing = isPopupShowing;
                return;
            }
            case 19:
                ((ResultConsumer) this.target).accept(new ResultWrapper(ResultStatus.NONE));
                return;
            case 20:
                loadMetadata();
                return;
            case 21: {
                ScreenComponent component = (ScreenComponent) this.target;
                StateHost stateHost = component.stateHost;
                Bundle bundle = component.savedState;
                // The saved bundle goes to the state registry and is then dropped, so a later run
                // would pass null to restore.
                stateHost.stateRegistry.restore(bundle);
                component.savedState = null;
                return;
            }
            case 22: {
                TextView textView = (TextView) this.target;
                int defaultIndex = HomeActivity.DEFAULT_STATE;
                // The shader spans x from 0 to the view's current width, and CLAMP extends the
                // edge colours beyond that span. invalidate redraws the text with the new shader.
                Shader linearGradient = new LinearGradient(0.0F, 0.0F, textView.getWidth(), 0.0F, new int[]{Color.parseColor(""), Color.parseColor("")}, (float[]) null, Shader.TileMode.CLAMP);
                textView.getPaint().setShader(linearGradient);
                textView.invalidate();
                return;
            }
            case 23: {
                HomeActivity homeActivity = (HomeActivity) this.target;
                int defaultIndex = HomeActivity.DEFAULT_STATE;
                // A finishing or destroyed activity gets no purchase flow.
                if (homeActivity.isFinishing() || homeActivity.isDestroyed()) {
                    return;
                }
                PurchaseFlow purchaseFlow = new PurchaseFlow(homeActivity);
                purchaseFlow.productId = "remove_ads";
                purchaseFlow.title = homeActivity.getString(R.string.remove_ads);
                purchaseFlow.start();
                return;
            }
            case 24: {
                RewardedAdLoader adLoader = (RewardedAdLoader) this.target;
                // Clears the rewarded-ad state, then a ContextRunnable of kind 12 either runs at
                // once, if house ads are ready, or is queued unless an equal one is already
                // pending. HouseAds.load is called in both cases.
                AdRewardManager.isLoading = false;
                AdRewardManager.loadedAd = null;
                Context context = adLoader.context;
                ContextRunnable task = new ContextRunnable(context, (byte) 12);
                if (HouseAds.isReady) {
                    task.run();
                    HouseAds.load(context);
                } else {
                    ArrayList pendingTasks = HouseAds.pendingTasks;
                    if (!pendingTasks.contains(task)) {
                        pendingTasks.add(task);
                    }
                    HouseAds.load(context);
                }
                Log.w("RewardedUnlock", "rewarded ad failed to load: " + "House ads only");
                return;
            }
            // Reports a failure with code 3 and source "house".
            case 25:
                ((AdLoadListener) this.target).onLoadFailed(new AdFailure(3, "House ads only", "house", null, null));
                return;
            case 26: {
                AdConfig adConfig = (AdConfig) this.target;
                // The fetching flag is cleared even when no config arrived. A null config keeps
                // the previous HouseAds.config.
                HouseAds.isFetching = false;
                if (adConfig != null) {
                    HouseAds.config = adConfig;
                    return;
                }
                return;
            }
            case 27:
                ((AdFailureCallback) this.target).onFailure(new AdFailure(3, "House ads only", "house", null, null));
                return;
            case 28: {
                LanguageActivity languageActivity = (LanguageActivity) this.target;
                int defaultIndex = LanguageActivity.DEFAULT_STATE;
                // The prompt is one-shot. askPermission is cleared before the remaining checks, so
                // there is no retry even when nothing is launched.
                if (!languageActivity.askPermission || languageActivity.isFinishing() || languageActivity.isDestroyed()) {
                    return;
                }
                languageActivity.askPermission = false;
                // Below API 33 there is no notification permission to request, and a result of 0
                // means it is already granted.
                if (Build.VERSION.SDK_INT < 33 || PermissionHelper.checkSelfPermission(languageActivity, "android.permission.POST_NOTIFICATIONS") == 0) {
                    return;
                }
                languageActivity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
                return;
            }
            default: {
                ListItemSettleHelper helper = (ListItemSettleHelper) this.target;
                // Reset first, so the repost below can set it again.
                helper.postScheduled = false;
                ListItemLayout listItemLayout = (ListItemLayout) helper.view;
                DragTracker dragTracker = listItemLayout.n;
                // While the drag tracker is still settling, the helper posts its own runnable
                // again with the same offset and state. Otherwise, when the layout's x is 2, the
                // stored offset and state are passed to g.
                if (dragTracker != null && dragTracker.isSettling()) {
                    int offset = helper.targetOffset;
                    int state = helper.targetState;
                    helper.targetOffset = offset;
                    helper.targetState = state;
                    if (!helper.postScheduled) {
                        listItemLayout.post((DispatchRunnable) helper.runnable);
                        helper.postScheduled = true;
                    }
                } else if (listItemLayout.x == 2) {
                    listItemLayout.g(helper.targetOffset, helper.targetState);
                }
                return;
            }
        }
    }
}
