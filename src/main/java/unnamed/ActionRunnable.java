/*
 * Bundles many small deferred tasks into one Runnable: the kind byte picks a branch in run(),
 * which casts the two operands first and second to the types that branch expects. Several branches
 * chain by building another ActionRunnable and passing it on. Kind 10 posts kind 12 to the
 * fragment's handler, 13 submits 23 to an executor, and 17 hands 18 to runOnUiThread. Kind 5 wraps
 * each scheduled gesture in kind 6 so it runs only while the preview is running. Callers must pair
 * each kind with operands of the matching types, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.service.notification.StatusBarNotification;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.talvelor.activites.ThemePreviewActivity;
import com.talvelor.activites.WeatherActivity;
import com.talvelor.entity.RingtoneItem;
import com.talvelor.motion.MotionPreviewActivity;
import com.talvelor.services.NotificationService;
import com.talvelor.views.NowBarView;
import com.talvelor.views.PhonePreviewView;
import com.talvelor.views.WaveformBarsView;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * All three fields are final, so posting the same instance again repeats the same branch on the
 * same operand references.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own cases; any other value, including
     * negative bytes, falls to the default UpdatesFragment branch.
     */
    public final byte kind;
    /**
     * First operand, usually the owner the branch acts on, such as a view, fragment, service or
     * activity; its type depends on kind.
     */
    public final Object first;

    /**
     * Second operand, usually the payload for that owner. It may be null only where the branch
     * handles that, as kinds 0 and 19 do.
     */
    public final Object second;

    /**
     * Argument order is operands first and kind last, matching every nested construction inside
     * run().
     */
    public ActionRunnable(Object object, Object object2, byte b) {
        this.kind = b;
        this.first = object;
        this.second = object2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int index;
        View found;
        switch (this.kind) {
            // Result of a motion download. The finishing and destroyed checks keep UI work off an
            // activity that is going away. The busy bar is hidden in both outcomes, and a null
            // item counts as a failed download.
            case 0:
                MotionPreviewCallback callback = (MotionPreviewCallback) this.first;
                MotionItem item = (MotionItem) this.second;
                MotionPreviewActivity previewActivity = callback.activity;
                if (!previewActivity.isFinishing()) {
                    if (!previewActivity.isDestroyed()) {
                        previewActivity.busyBar.setVisibility(View.GONE);
                        if (item == null) {
                            Toast.makeText(previewActivity, R.string.motion_download_failed, Toast.LENGTH_LONG).show();
                        } else {
                            previewActivity.pendingItem = item;
                            previewActivity.stage.setItem(item);
                            previewActivity.stage.setActive(true);
                            // Fades the thumbnail out over 250 ms so the stage shows through; the
                            // TimerCallback of kind 5 runs only after the fade ends.
                            previewActivity.thumbView.animate().alpha(0.0f).setDuration(250).withEndAction(new TimerCallback(previewActivity, (byte) 5)).start();
                            previewActivity.applyButton.setEnabled(true);
                        }
                    }
                }
                return;
            // Removing the entry before processing means each pending key is handled at most once;
            // a second run for the same key gets null and does nothing.
            case 1:
                NotificationService notificationService = (NotificationService) this.first;
                String str = (String) this.second;
                PendingNotification pending = (PendingNotification) notificationService.pendingNotifications.remove(str);
                if (pending != null) {
                    notificationService.processNotification(pending.notification, pending.isUpdate);
                    return;
                }
                return;
            // Processes the notification directly and always flags it as an update, unlike kind 1,
            // which uses the flag stored with the pending entry.
            case 2:
                NotificationService notificationService2 = (NotificationService) this.first;
                StatusBarNotification parcelableExtra = (StatusBarNotification) this.second;
                notificationService2.processNotification(parcelableExtra, true);
                return;
            // Entry animation for a now-bar child. At 1 px per dp, restY is 64 × 0.1 + 8 = 14.4
            // and startY is 22.4, so the view slides up 8 px while its alpha animates to 0.7. The
            // 0.9 scale is set at once, not animated.
            case 3:
                NowBarView nowBarView = (NowBarView) this.first;
                View view = (View) this.second;
                float restY = nowBarView.dpToPx(64.0f) * 0.100000024f + nowBarView.dpToPx(8.0f);
                float startY = nowBarView.dpToPx(8.0f) + restY;
                view.setTranslationY(startY);
                view.setScaleX(0.9f);
                view.setScaleY(0.9f);
                view.animate().translationY(restY).alpha(0.7f).setDuration(190).setInterpolator(new DecelerateInterpolator()).start();
                return;
            // Sets the new text, then animates alpha to 1 over 180 ms. This branch never lowers
            // alpha itself, so the fade is only visible if the view was dimmed beforehand.
            case 4:
                TextView textView = (TextView) this.first;
                CharSequence charSequence = (CharSequence) this.second;
                textView.setText(charSequence);
                textView.animate().alpha(1.0f).setDuration(180L).start();
                return;
            // One step of the phone preview tour. It finds the step's target views, builds a
            // highlight rectangle, animates toward it, schedules the step's gesture and then the
            // next step. Nothing happens once running is false.
            case 5:
                PhonePreviewView previewView = (PhonePreviewView) this.first;
                PhonePreviewView.Step step = (PhonePreviewView.Step) this.second;
                if (previewView.running) {
                    RectF cutoutRect = previewView.targetRect;
                    int[] ids = step.resIds;
                    RectF framePathBounds = previewView.cutoutEndRect;
                    boolean bounded = false;
                    if (!(previewView.content == null || ids == null)) {
                        RectF bounds = new RectF();
                        for (int id : ids) {
                            // Ids of zero are skipped, as are ids that content cannot find.
                            if (id != 0 && (found = previewView.content.findViewById(id)) != null) {
                                // Only views whose whole ancestor chain up to the preview is visible count
                                View ancestor = found;
                                while (true) {
                                    if (ancestor == null || ancestor == previewView) {
                                        break;
                                    } else if (ancestor.getVisibility() != 0) {
                                        break;
                                    } else {
                                        ancestor = ancestor.getParent() instanceof View ? (View) ancestor.getParent() : null;
                                    }
                                }
                                // ancestor ends equal to previewView only if every view from found
                                // up to the preview was VISIBLE (visibility 0). A hidden ancestor,
                                // or a view whose chain never reaches the preview, fails this
                                // check.
                                if (ancestor == previewView) {
                                    bounds.set(0.0f, 0.0f, (float) found.getWidth(), (float) found.getHeight());
                                    // Map the view's bounds into the preview's coordinate space
                                    View current = found;
                                    boolean reached = true;
                                    // Climbs one parent at a time: apply the view's own transform,
                                    // shift by its left/top in the parent, then undo the parent's
                                    // scroll. Example: a 50×20 view at left 10, top 30, inside an
                                    // unscrolled container at 0,100 in an unscrolled preview, maps
                                    // to 10,130 – 60,150.
                                    while (current != previewView) {
                                        if (!current.getMatrix().isIdentity()) {
                                            current.getMatrix().mapRect(bounds);
                                        }
                                        bounds.offset((float) current.getLeft(), (float) current.getTop());
                                        // If the chain ends before the preview, reached becomes
                                        // false and these bounds are discarded.
                                        if (!(current.getParent() instanceof View)) {
                                            reached = false;
                                            break;
                                        }
                                        current = (View) current.getParent();
                                        bounds.offset((float) (-current.getScrollX()), (float) (-current.getScrollY()));
                                    }
                                    // Views with zero width or height, such as ones not yet laid
                                    // out, are ignored.
                                    if (reached && bounds.width() > 0.0f && bounds.height() > 0.0f) {
                                        // cutoutEndRect becomes the union of all matching
                                        // targets, but cutoutRect holds only the last matching
                                        // one. With no match, cutoutEndRect keeps its previous
                                        // contents.
                                        if (!bounded) {
                                            framePathBounds.set(bounds);
                                        } else {
                                            framePathBounds.union(bounds);
                                        }
                                        cutoutRect.set(bounds);
                                        bounded = true;
                                    }
                                }
                            }
                        }
                        // The negative inset grows the union on every side. When dp(6) is 6, a
                        // 100×40 target becomes 112×52.
                        if (bounded) {
                            float px = (float) (-previewView.dp(6.0f));
                            framePathBounds.inset(px, px);
                        }
                    }
                    // While the dim shows, the highlight moves on from the drawn cutout;
                    // otherwise it fades in over the targets.
                    if (previewView.dimAlpha > 0.0f) {
                        // Reassigning the local only changes which rectangle is copied as the
                        // animation start; cutoutEndRect itself keeps the target bounds.
                        framePathBounds = previewView.cutoutRect;
                    }
                    previewView.cutoutStartRect.set(framePathBounds);
                    // Before the 420 ms decelerating animator is added, the current dim level is
                    // stored in lastProgress. targetScale is set to 1 if a target matched and 0 if
                    // not.
                    previewView.lastProgress = previewView.dimAlpha;
                    previewView.targetScale = bounded ? 1.0f : 0.0f;
                    previewView.addAnimator(420, new DecelerateInterpolator(), new PhonePreviewUpdater(previewView, (byte) 7), null);
                    // With no target, gestures aim at a fallback point. On a 1080×2000 preview
                    // that is (540, 1100), slightly below centre.
                    float centerX = bounded ? cutoutRect.centerX() : ((float) previewView.getWidth()) * 0.5f;
                    float centerY = bounded ? cutoutRect.centerY() : ((float) previewView.getHeight()) * 0.55f;
                    // Step kind 1 posts a TouchGesture of type 2 after 500 ms. Kind 2 posts a
                    // TouchGesture of type 1 after 400 ms, and kind 3 a SwipeGesture at centerX
                    // after 400 ms. Other kinds post no gesture. Each gesture is wrapped in kind
                    // 6, so it is dropped if the preview stops first.
                    int gestureType = step.kind;
                    if (gestureType != 1) {
                        if (gestureType != 2) {
                            if (gestureType == 3) {
                                previewView.postDelayed(new ActionRunnable(previewView, new SwipeGesture(previewView, centerX), (byte) 6), 400);
                            }
                        } else {
                            previewView.postDelayed(new ActionRunnable(previewView, new TouchGesture(previewView, centerX, centerY, (byte) 1), (byte) 6), 400);
                        }
                    } else {
                        previewView.postDelayed(new ActionRunnable(previewView, new TouchGesture(previewView, centerX, centerY, (byte) 2), (byte) 6), 500);
                    }
                    // The next step is timed from now by the step's own duration, separately from
                    // the gesture delays.
                    previewView.postDelayed(previewView.stepRunnable, step.durationMs);
                    return;
                }
                return;
            // Guard for delayed gestures: the wrapped runnable runs only while the preview is
            // still running.
            case 6:
                PhonePreviewView previewView2 = (PhonePreviewView) this.first;
                Runnable runnable = (Runnable) this.second;
                if (previewView2.running) {
                    runnable.run();
                    return;
                }
                return;
            // Sends the snapshot to each registered listener. The loop walks a copy taken under
            // the lock. Since the lock is reentrant, a listener that registers or unregisters
            // during its callback changes the registry, not the list being iterated.
            case 7:
                ListenerRegistry registry = (ListenerRegistry) this.first;
                StateSnapshot stateSnapshot = (StateSnapshot) this.second;
                synchronized (registry.lock) {
                    ArrayList arrayList = new ArrayList(registry.listeners);
                    int size = arrayList.size();
                    index = 0;
                    while (index < size) {
                        Object obj = arrayList.get(index);
                        index++;
                        ((InstallStateListener) obj).onStateUpdate(stateSnapshot);
                    }
                }
                return;
            // Starts a highest-priority upload and counts the latch down whether it returns or
            // throws an Exception, so a thread waiting on the latch is released in both outcomes.
            case 8:
                ReportFlusher flusher = (ReportFlusher) this.first;
                CountDownLatch countDownLatch = (CountDownLatch) this.second;
                try {
                    SendContext sendContext = ((SendContext) flusher.transport.context).withPriority(SendPriority.HIGHEST);
                    TransportRegistry.getInstance().uploader.upload(sendContext, 1);
                    countDownLatch.countDown();
                    return;
                } catch (Exception unused) {
                    countDownLatch.countDown();
                    return;
                }
            case 9:
                ((TypefaceTarget) this.first).setTypeface((Typeface) this.second);
                return;
            // Checks the first three ringtone types. A type whose default URI is null, or gets a
            // nonzero result from getUriStatus, has its URI saved under its per-type key. The rest
            // are collected as active and handed to kind 12 on the fragment's handler.
            case 10:
                RingtoneStoreFragment ringtoneFragment = (RingtoneStoreFragment) this.first;
                Context context = (Context) this.second;
                ArrayList arrayList2 = new ArrayList();
                int[] types = RingtoneUtils.ringtoneTypes;
                // Reads exactly three entries, so ringtoneTypes must hold at least three.
                for (int typeIndex = 0; typeIndex < 3; typeIndex++) {
                    int type = types[typeIndex];
                    Uri uri = null;
                    try {
                        // A failure here is swallowed and leaves uri null, so it takes the same
                        // path as a type with no default.
                        uri = RingtoneManager.getActualDefaultRingtoneUri(context, type);
                    } catch (Exception unused2) {
                    }
                    if (uri == null || RingtoneUtils.getUriStatus(context, uri) != 0) {
                        RingtoneUtils.getPrefs(context).edit().putString(RingtoneUtils.savedUriKey(type), uri == null ? "" : uri.toString()).apply();
                    } else {
                        arrayList2.add(Integer.valueOf(type));
                    }
                }
                ringtoneFragment.handler.post(new ActionRunnable(ringtoneFragment, arrayList2, (byte) 12));
                return;
            // isAdded stops the refresh and dialog for a fragment that was detached before this
            // ran.
            case 11:
                RingtoneStoreFragment ringtoneFragment2 = (RingtoneStoreFragment) this.first;
                RingtoneItem ringtoneItem = (RingtoneItem) this.second;
                if (ringtoneFragment2.isAdded()) {
                    ringtoneFragment2.refreshList();
                    ringtoneFragment2.showSetAsDialog(ringtoneItem);
                    return;
                }
                return;
            // Copies the active types from kind 10 into categoryNames only when itemsList exists
            // and the lists differ; equal lists skip the refresh. When itemsList is null the new
            // types are dropped, not stored.
            case 12:
                RingtoneStoreFragment ringtoneFragment3 = (RingtoneStoreFragment) this.first;
                ArrayList activeTypes = (ArrayList) this.second;
                ArrayList arrayList3 = ringtoneFragment3.categoryNames;
                if (ringtoneFragment3.itemsList != null && !activeTypes.equals(arrayList3)) {
                    arrayList3.clear();
                    arrayList3.addAll(activeTypes);
                    ringtoneFragment3.refreshList();
                    return;
                }
                return;
            // Converts a rollouts event into records, trimming each value to its first 256
            // characters; a 300-character value keeps 256. The store is updated under its own
            // lock. A snapshot is sent on via kind 23 only when update reports a change.
            case 13:
                RolloutsListener rolloutsListener = (RolloutsListener) this.first;
                RolloutsEvent rolloutsEvent = (RolloutsEvent) this.second;
                RolloutsState state = (RolloutsState) rolloutsListener.state;
                Iterable assignments = rolloutsEvent.assignments;
                ArrayList arrayList4 = new ArrayList(CollectionUtils.sizeOrDefault(assignments, 10));
                for (RolloutItem rolloutItem : (Iterable<RolloutItem>) assignments) {
                    RolloutItemData itemData = (RolloutItemData) rolloutItem;
                    String str2 = itemData.key;
                    String str3 = itemData.value;
                    if (str3.length() > 256) {
                        str3 = str3.substring(0, 256);
                    }
                    arrayList4.add(new RolloutRecord(itemData.id, str2, str3, itemData.variant, itemData.version));
                }
                synchronized (((RolloutStore) state.rollouts)) {
                    if (((RolloutStore) state.rollouts).update(arrayList4)) {
                        List rollouts = ((RolloutStore) state.rollouts).snapshot();
                        ((SerialExecutor) ((ExecutorBundle) state.executors).executor).submit(new ActionRunnable(state, rollouts, (byte) 23));
                    }
                }
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
                    return;
                }
                return;
            // Syncs the toggle with the wavy_music_progress preference, unchecked when it was
            // never stored.
            case 14:
                SettingsFragment settingsFragment = (SettingsFragment) this.first;
                ToggleButton toggleButton = (ToggleButton) this.second;
                BaseActivity baseActivity = settingsFragment.activity;
                toggleButton.setChecked(PreferenceManager.getDefaultSharedPreferences(baseActivity).getBoolean("wavy_music_progress", false));
                return;
            case 15:
                ((SettingsFragment) this.first).bindNativeAd((View) this.second);
                return;
            case 16:
                ((DeliveryTask) this.first).consumer.accept((DeliveryItem) this.second);
                return;
            // Builds a blurred copy of the bitmap at its own size with radius 25 and sampling 3.
            // Any Throwable is printed and leaves drawable null, so nothing is posted. On success,
            // kind 18 installs the result through runOnUiThread.
            case 17:
                ThemePreviewTask previewTask = (ThemePreviewTask) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                ThemePreviewActivity themeActivity = (ThemePreviewActivity) previewTask.owner;
                Drawable drawable = null;
                try {
                    ImageView imageView = new ImageView(themeActivity);
                    new View(themeActivity).setTag("jd8");
                    BlurOptions blurOptions = new BlurOptions();
                    blurOptions.color = 0;
                    blurOptions.radius = 25;
                    blurOptions.sampling = 3;
                    blurOptions.width = bitmap.getWidth();
                    blurOptions.height = bitmap.getHeight();
                    imageView.setImageDrawable(new BitmapDrawable(themeActivity.getResources(), BlurEngine.blur(imageView.getContext(), bitmap, blurOptions)));
                    drawable = imageView.getDrawable();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                if (drawable != null) {
                    themeActivity.runOnUiThread(new ActionRunnable(previewTask, drawable, (byte) 18));
                    return;
                }
                return;
            // Installs the blurred drawable only if the activity is still alive and has a
            // wallpaperBlur view, then makes that view visible.
            case 18:
                ThemePreviewTask previewTask2 = (ThemePreviewTask) this.first;
                Drawable drawable2 = (Drawable) this.second;
                ThemePreviewActivity themeActivity2 = (ThemePreviewActivity) previewTask2.owner;
                if (!themeActivity2.isFinishing() && !themeActivity2.isDestroyed()) {
                    ImageView blurImage = themeActivity2.wallpaperBlur;
                    if (blurImage != null) {
                        blurImage.setImageDrawable(drawable2);
                        themeActivity2.wallpaperBlur.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            // Every listener gets the same pair. A null result is reported as value null and
            // changed false.
            case 19:
                for (ResultValueListener resultListener : (List<ResultValueListener>) this.first) {
                    ResultValue resultValue = (ResultValue) this.second;
                    resultListener.onResult(resultValue != null ? resultValue.value : null, resultValue != null ? resultValue.changed : false);
                }
                return;
            case 20:
                ((ResultCallback) this.first).onResult(this.second);
                return;
            case 21:
                ((EventDispatcher) ((DispatchForwarder) this.first).target).dispatch((DispatchEvent) this.second, 3);
                return;
            // The handle is released in finally, so it is freed even when the runnable throws.
            case 22:
                Runnable runnable2 = (Runnable) this.first;
                ReleaseHandle releaseHandle = (ReleaseHandle) this.second;
                try {
                    runnable2.run();
                    return;
                } finally {
                    releaseHandle.release();
                }
            // Sends the rollouts snapshot from kind 13, tagged with the state's session id.
            case 23:
                RolloutsState state2 = (RolloutsState) this.first;
                ((RolloutWriter) state2.writer).send((String) state2.sessionId, (List) this.second);
                return;
            // An id of -1 turns that half off. Otherwise every view's timestamp tag gets the
            // current System.nanoTime(), and every view's cleared tag is set to null.
            case 24:
                ViewTagger tagger = (ViewTagger) this.first;
                View[] viewArr = (View[]) this.second;
                if (tagger.timestampTagId != -1) {
                    for (View view3 : viewArr) {
                        view3.setTag(tagger.timestampTagId, Long.valueOf(System.nanoTime()));
                    }
                }
                if (tagger.clearedTagId != -1) {
                    for (View view4 : viewArr) {
                        view4.setTag(tagger.clearedTagId, null);
                    }
                    return;
                }
                return;
            // A null manager, or a RuntimeException from isMusicActive, counts as not playing. The
            // result is posted to the view as WaveformUpdate kind 3.
            case 25:
                WaveformBarsView waveformView = (WaveformBarsView) this.first;
                AudioManager audioManager = (AudioManager) this.second;
                int active = 0;
                if (audioManager != null) {
                    try {
                        if (audioManager.isMusicActive()) {
                            active = 1;
                        }
                    } catch (RuntimeException unused3) {
                    }
                }
                waveformView.post(new WaveformUpdate((byte) 3, waveformView, active != 0));
                return;
            // Loads a native ad. If house ads should show, they are posted and the branch ends.
            // Otherwise the request goes to a background executor only when both background-load
            // flags are true. If not, it loads directly, and a RemoteException is logged rather
            // than thrown.
            case 26:
                WeatherActivity weatherActivity = (WeatherActivity) this.first;
                NativeAdLoader adLoader = (NativeAdLoader) this.second;
                NativeAdRequestBuilder requestBuilder = new NativeAdRequestBuilder();
                ((HashSet) requestBuilder.testDeviceIds).add("TEST_DEVICE_ID_PLACEHOLDER");
                AdRequestData request = new AdRequestData(requestBuilder);
                HouseAdRunnable houseAdRunnable = new HouseAdRunnable(weatherActivity, (byte) 1);
                if (HouseAds.shouldShow("native")) {
                    HouseAds.handler.post(houseAdRunnable);
                    return;
                }
                Config.init(adLoader.context);
                if (((Boolean) AdFlags.loadOnBackground.get()).booleanValue() && ((Boolean) FlagRegistry.instance.values.get(Config.backgroundLoadFlag)).booleanValue()) {
                    AdExecutors.background.execute(new AdLoadRunnable(adLoader, request, (byte) 18));
                    return;
                }
                try {
                    adLoader.service.loadAd(AdRequestParcels.build(adLoader.context, request));
                    return;
                } catch (RemoteException e2) {
                    AdLog.error("Failed to load ad.", e2);
                    return;
                }
            // Refreshes weather from the last known location. A forecast failure aborts through
            // the outer catch. An air-quality failure becomes a FailureResult and then null, so
            // the snapshot is still built with the two air-quality fields null.
            case 27:
                Context context2 = (Context) this.first;
                RefreshCallback refreshCallback = (RefreshCallback) this.second;
                try {
                    Location location = WeatherRepository2.getLastKnownLocation(context2);
                    if (location != null) {
                        WeatherForecast forecast = ((WeatherClient) WeatherRepository2.client.getValue()).fetchForecast(location.getLatitude(), location.getLongitude());
                        Object result;
                        try {
                            result = ((WeatherClient) WeatherRepository2.client.getValue()).fetchAirQuality(location.getLatitude(), location.getLongitude());
                        } catch (Throwable th3) {
                            result = new FailureResult(th3);
                        }
                        if (result instanceof FailureResult) {
                            result = null;
                        }
                        AirQuality airQuality = (AirQuality) result;
                        String name = WeatherRepository2.getLocalityName(context2, location);
                        // Name fallback order: the locality from the location, then the previous
                        // snapshot's name, then an empty string.
                        if (name == null) {
                            WeatherSnapshot previous = WeatherRepository2.cachedWeather;
                            name = previous != null ? previous.locationName : null;
                            if (name == null) {
                                name = "";
                            }
                        }
                        // On success the cached snapshot is replaced and status, failure count and
                        // backoff are reset. The snapshot is then saved as JSON under snapshot in
                        // launcher_widgets_weather before the callback runs.
                        WeatherSnapshot weatherSnapshot = WeatherRepository2.cachedWeather = new WeatherSnapshot(name, forecast.temperature, forecast.apparentTemperature, forecast.minTemperature, forecast.maxTemperature, forecast.weatherCode, forecast.windSpeed, forecast.description, forecast.iconName, forecast.timezone, forecast.sunrise, forecast.sunset, forecast.hourly, System.currentTimeMillis(), Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()), forecast.daily, airQuality != null ? airQuality.index : null, airQuality != null ? airQuality.value : null);
                        WeatherRepository2.lastStatus = null;
                        WeatherRepository2.failureCount = 0;
                        WeatherRepository2.backoffUntil = 0;
                        context2.getApplicationContext().getSharedPreferences("launcher_widgets_weather", 0).edit().putString("snapshot", ((Json) WeatherRepository2.json.getValue()).encodeToString(WeatherSnapshot.Companion.serializer(), weatherSnapshot)).apply();
                        refreshCallback.onRefreshed();
                    } else {
                        // No location: mark NO_LOCATION, request location updates and notify
                        // listeners. refreshCallback is not called on this path.
                        WeatherRepository2.lastStatus = WeatherStatus.NO_LOCATION;
                        WeatherRepository2.requestLocationUpdates(context2, false);
                        WeatherRepository2.notifyListeners();
                    }
                } catch (Throwable th2) {
                    // Any failure, including from fetchForecast or the JSON encoding, sets
                    // UNAVAILABLE and notifies listeners; the callback is skipped.
                    WeatherRepository2.lastStatus = WeatherStatus.UNAVAILABLE;
                    WeatherRepository2.notifyListeners();
                    Log.w("WeatherRepository", "Weather refresh failed", th2);
                } finally {
                    // Runs in every outcome, so the in-progress flag is cleared and a later
                    // refresh can start.
                    WeatherRepository2.fetchInProgress.set(false);
                }
                return;
            case 28:
                WidgetUpdater.updateWidgets((Context) this.first, (List) this.second);
                return;
            // Reached for every kind not listed above; the update is shown only while the fragment
            // is attached.
            default:
                UpdatesFragment updatesFragment = (UpdatesFragment) this.first;
                UpdateInfo update = (UpdateInfo) this.second;
                if (updatesFragment.isAttached()) {
                    updatesFragment.showUpdate(update);
                    return;
                }
                return;
        }
    }
}
