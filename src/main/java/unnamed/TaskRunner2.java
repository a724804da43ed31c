/*
 * Each runner carries a task code and four untyped final slots. When it runs, it casts the slots
 * to the types that code expects and does one job: draining queued runnables, saving a background
 * bitmap, scheduling a transport event, playing a sound, installing a downloaded font, caching a
 * downloaded image, fetching motion layers, running a traced task, refreshing targets, or writing
 * session user data and keys. Most branches report back by posting to a handler or calling a
 * callback, since run returns nothing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import com.talvelor.depth.SoundEffects;
import com.talvelor.depth.DepthWallpaper;
import com.talvelor.entity.FontItem;
import com.talvelor.utils.StoreApi;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

// Runs one of several background tasks, picked by kind, on the captured arguments.
public final class TaskRunner2 implements Runnable {
    /**
     * Selects the branch of run; codes 0 to 8 have their own branches and any other value falls
     * through to the session-data branch.
     */
    public final byte kind;
    /**
     * The slots hold the inputs in a fixed order for each kind, and run casts them, so a slot of
     * the wrong type fails with ClassCastException only when the task runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Shortcut for kind 7 that keeps the name, task, state and callback in slots one to four; the
     * scope is not stored.
     */
    public TaskRunner2(TaskScope scope, String name, DaoProvider task, ValueCache state, OperationFuture callback) {
        this.kind = (byte) 7;
        this.first = name;
        this.second = task;
        this.third = state;
        this.fourth = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TaskCondition condition = (TaskCondition) this.first;
                ActivityHolder holder = (ActivityHolder) this.second;
                AtomicBoolean done = (AtomicBoolean) this.third;
                Runnable onDone = (Runnable) this.fourth;
                // Queued runnables are drained only while the condition holds; otherwise they stay
                // queued.
                if (condition.isMet()) {
                    ActivityUtil.init(holder);
                    ArrayList pending = ActivityUtil.pending;
                    ArrayList copy;
                    // Copies and clears the list under its lock and then runs the copy outside the
                    // lock, so foreign code never runs with the lock held and items added
                    // meanwhile wait for a later drain.
                    synchronized (pending) {
                        copy = new ArrayList(pending);
                        pending.clear();
                    }
                    int size = copy.size();
                    int index = 0;
                    while (index < size) {
                        Object item = copy.get(index);
                        index++;
                        try {
                            ((Runnable) item).run();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The shared flag lets onDone fire at most once across all runners that hold it,
                // and it fires whether or not the condition held.
                if (done.compareAndSet(false, true)) {
                    onDone.run();
                }
                return;
            }
            case 1: {
                Context context = (Context) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                Handler handler = (Handler) this.third;
                ImageCallback callback = (ImageCallback) this.fourth;
                try {
                    CommonUtils.saveBackgroundImage(context, bitmap);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // The callback is posted even when saving failed, so the caller always hears back.
                handler.post(new CallbackPoster(callback, (byte) 16));
                return;
            }
            case 2: {
                EventScheduler scheduler = (EventScheduler) this.first;
                Event event = (Event) this.second;
                String backendName = event.backendName;
                ResultCallback listener = (ResultCallback) this.third;
                EncodedPayload payload = (EncodedPayload) this.fourth;
                Logger logger = EventScheduler.logger;
                try {
                    // An unknown backend name goes to the listener as an IllegalArgumentException
                    // instead of being thrown.
                    TransportBackend backend = scheduler.registry.find(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        listener.onResult(new IllegalArgumentException(message));
                    } else {
                        // After dispatch returns, the listener receives null to signal success.
                        EncodedPayload encoded = ((TransportBackendImpl) backend).encode(payload);
                        scheduler.dispatcher.dispatch(new TaskCallback(scheduler, event, encoded, (byte) 2));
                        listener.onResult(null);
                    }
                } catch (Exception e) {
                    // Any exception from lookup, encoding or dispatch is logged and handed to the
                    // listener.
                    logger.warning("Error scheduling event " + e.getMessage());
                    listener.onResult(e);
                }
                return;
            }
            case 3: {
                EnabledCondition condition = (EnabledCondition) this.first;
                Context context = (Context) this.second;
                Integer soundId = (Integer) this.third;
                DepthWallpaper.Sound sound = (DepthWallpaper.Sound) this.fourth;
                // All three checks must pass, and a sound id missing from streamIds counts as not
                // ready because Boolean.TRUE.equals treats null as false.
                if (condition.getAsBoolean() && SoundEffects.canPlaySounds(context) && Boolean.TRUE.equals(SoundEffects.streamIds.get(soundId))) {
                    // Clamps into 0 to 1, so 1.4 plays at 1 and -0.2 plays at 0.
                    float volume = Math.max(0f, Math.min(1f, sound.volume));
                    try {
                        // Plays at the same volume on both channels with priority 1, no looping
                        // and normal rate.
                        SoundEffects.getSoundPool().play(soundId, volume, volume, 1, 0, 1f);
                    } catch (RuntimeException e) {
                        Log.w("DepthSounds", "Could not play " + sound.file, e);
                    }
                }
                return;
            }
            case 4: {
                FontStoreFragment fragment = (FontStoreFragment) this.first;
                FontItem font = (FontItem) this.second;
                File fontFile = (File) this.third;
                Context context = (Context) this.fourth;
                boolean downloaded = StoreApi.downloadFile(fontFile, font.fontUrl);
                boolean success;
                try {
                    // Success needs a completed download, a non-empty file and a typeface that
                    // loads and is not the default fallback; any throwable while loading counts as
                    // failure.
                    if (downloaded && fontFile.length() != 0L) {
                        Typeface typeface = Typeface.createFromFile(fontFile);
                        success = typeface != null && typeface != Typeface.DEFAULT;
                    } else {
                        success = false;
                    }
                } catch (Throwable e) {
                    success = false;
                }
                if (success) {
                    // An unlock id is kept only for a paid font when isAdRemovedOrActive returns
                    // false.
                    boolean locked = font.isPaid && !CommonUtils.isAdRemovedOrActive(context);
                    String unlockId = null;
                    if (locked) {
                        unlockId = font.unlockId();
                    }
                    SharedPreferences.Editor editor = context.getSharedPreferences("app_font", 0).edit()
                            .putString("id", font.id).putString("name", font.name).putString("path", fontFile.getAbsolutePath());
                    // For any other font, an unlock_id left by an earlier choice is removed, so
                    // the stored id matches the current font.
                    if (unlockId != null) {
                        editor.putString("unlock_id", unlockId);
                    } else {
                        editor.remove("unlock_id");
                    }
                    editor.apply();
                    // saveUnlock receives the font's unlock id whether or not the font counted as
                    // locked above.
                    AdRewardManager.saveUnlock(context, font.unlockId());
                } else {
                    // A failed or unreadable download is deleted so that no partial font file
                    // remains.
                    fontFile.delete();
                }
                // The fragment gets the outcome on its own handler in both cases.
                fragment.handler.post(new FontResult((byte) 1, fragment, context, font, success));
                return;
            }
            case 5: {
                Context context = (Context) this.first;
                String url = (String) this.second;
                File file = (File) this.third;
                DaoProvider onLoaded = (DaoProvider) this.fourth;
                ImageCache cache = ImageCache.instance;
                ConcurrentHashMap.KeySetView inFlight = ImageCache.inFlight;
                try {
                    cache.download(file, url);
                    Bitmap bitmap = ImageCache.decode(file);
                    if (bitmap != null) {
                        ImageCache.bitmaps.put(url, bitmap);
                    }
                    // A null bitmap becomes an exception, so undecodable files take the same
                    // failure path as download errors.
                    if (bitmap == null) {
                        throw new IllegalStateException("Not an image: ".concat(url));
                    }
                    // onLoaded runs only after the bitmap is cached, and it may be null.
                    if (onLoaded != null) {
                        onLoaded.invoke();
                    }
                    ImageCache.trim();
                } catch (Throwable e) {
                    // On failure the file is deleted and the failure time is recorded for the url;
                    // trim runs on both paths.
                    Log.w("ImageCache", "Image download failed for ".concat(url), e);
                    file.delete();
                    ImageCache.failedAt.put(url, System.currentTimeMillis());
                    ImageCache.trim();
                } finally {
                    // Removing the url in finally means a later request for the same url is never
                    // blocked, whatever the outcome.
                    inFlight.remove(url);
                }
                return;
            }
            case 6: {
                Context context = (Context) this.first;
                MotionFileSet item = (MotionFileSet) this.second;
                MotionFileSet source = (MotionFileSet) this.third;
                MotionPreviewListener listener = (MotionPreviewListener) this.fourth;
                MotionFileSet result = null;
                try {
                    JsonCodec codec = MotionStateStore.JSON_CODEC;
                    // Files go under a motion folder in the app's files directory; if that folder
                    // cannot be created, an IOException aborts and the result stays null.
                    File folder = new File(context.getApplicationContext().getFilesDir(), "motion");
                    if (!folder.isDirectory() && !folder.mkdirs()) {
                        throw new IOException("no folder");
                    }

                    String baseName = item.id;
                    if (baseName == null) {
                        baseName = "item";
                    } else {
                        // Characters other than letters, digits, underscore and hyphen become
                        // underscores, so an id of a b/c gives the prefix a_b_c.
                        baseName = baseName.replaceAll("[^A-Za-z0-9_-]", "_");
                    }

                    if (!item.isVideo()) {
                        // Image items always fetch the back layer, while middle and top are
                        // fetched only when their url is non-empty; an empty url is normalized to
                        // null.
                        item.backFile = MotionDownloads.fetch(new File(folder, baseName + "_back" + MotionDownloads.extension(item.backUrl)), item.backUrl);
                        if (item.middleUrl == null || item.middleUrl.isEmpty()) {
                            item.middleUrl = null;
                        } else {
                            item.middleFile = MotionDownloads.fetch(new File(folder, baseName + "_middle" + MotionDownloads.extension(item.middleUrl)), item.middleUrl);
                        }

                        if (item.topUrl == null || item.topUrl.isEmpty()) {
                            item.topUrl = null;
                        } else {
                            item.topFile = MotionDownloads.fetch(new File(folder, baseName + "_top" + MotionDownloads.extension(item.topUrl)), item.topUrl);
                        }
                    } else {
                        // Video items use a fixed _video.mp4 name instead of deriving the
                        // extension from the url.
                        item.videoFile = MotionDownloads.fetch(new File(folder, baseName + "_video.mp4"), item.videoUrl);
                    }

                    // The item is returned only if it passes isValid after the downloads.
                    if (item.isValid()) {
                        result = item;
                    }
                } catch (Exception e) {
                    Log.w("MotionFiles", "Download failed: " + source.id, e);
                }
                // The result is always delivered to the listener on the main handler, and it is
                // null on any failure.
                MotionDownloads.mainHandler.post(new TaskRunner(listener, result, (byte) 29));
                return;
            }
            case 7: {
                String name = (String) this.first;
                DaoProvider task = (DaoProvider) this.second;
                ValueCache state = (ValueCache) this.third;
                OperationFuture callback = (OperationFuture) this.fourth;
                // The flag is read once so that the begin and end calls stay paired even if
                // tracing changes while the task runs.
                boolean tracing = Tracer.isTraceEnabled();
                try {
                    if (tracing) {
                        Trace.beginSection(Tracer.sectionName(name));
                    }
                    try {
                        task.invoke();
                        SuccessState success = SuccessState.SUCCESS;
                        // In both outcomes the state is updated before the callback, so a callback
                        // that reads the state sees the final result.
                        state.put(success);
                        callback.onSuccess(success);
                    } catch (Throwable e) {
                        // Any throwable from the task becomes an ErrorResult instead of escaping
                        // run.
                        state.put(new ErrorResult(e));
                        callback.onError(e);
                    }
                } finally {
                    if (tracing) {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 8: {
                List<RefreshTarget> targets = (List<RefreshTarget>) this.first;
                ConfigSource source = (ConfigSource) this.second;
                JsonCodec codec = (JsonCodec) this.third;
                WorkDatabase database = (WorkDatabase) this.fourth;
                for (RefreshTarget target : targets) {
                    target.refresh(source.value);
                }
                // Cleanup runs only after every target has been refreshed with the same source
                // value.
                WorkCleanup.cleanup(codec, database, targets);
                return;
            }
            default: {
                // Reached for any kind outside 0 to 8; writes the session's user id and key sets
                // to the file store.
                HeaderParts parts = (HeaderParts) this.first;
                String sessionId = (String) this.second;
                Map customKeys = (Map) this.third;
                List internalKeys = (List) this.fourth;
                FileStore store = (FileStore) parts.fileStore;
                AtomicMarkableReference userId = (AtomicMarkableReference) parts.userId;
                // The user-data file is written only when a user id is set.
                if ((String) userId.getReference() != null) {
                    String reference = (String) userId.getReference();
                    File file = store.sessionFiles.getSessionFile(sessionId, "user-data");
                    BufferedWriter writer = null;
                    try {
                        JSONObject json = new UserMetadataJson();
                        json.put("userId", reference);
                        String content = json.toString();
                        // The JSON is written as UTF-8; if opening the file fails, the writer
                        // stays null and closeQuietly is still called.
                        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), FileStore.UTF_8));
                        writer.write(content);
                        writer.flush();
                    } catch (Exception e) {
                        // Serialization and write errors are logged and not thrown, so the key
                        // writes below still happen.
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                    } finally {
                        CommonUtils2.closeQuietly(writer);
                    }
                }
                // Empty key collections skip their write.
                if (!customKeys.isEmpty()) {
                    store.writeCustomKeys(sessionId, customKeys, false);
                }
                if (!internalKeys.isEmpty()) {
                    store.writeInternalKeys(sessionId, internalKeys);
                }
                return;
            }
        }
    }

    /**
     * General constructor for every kind; the caller must pass the four slots in the order and
     * with the types that the kind's branch casts to.
     */
    public TaskRunner2(Object first, Object second, Object third, Object fourth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
