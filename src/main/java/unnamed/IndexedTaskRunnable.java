/*
 * Runs one of several deferred callbacks chosen by mode, casting target and data to the types of
 * that branch and using code as a request code, index or version. Mode 0 routes an activity result
 * to its callback or parks it, and mode 1 reports a failed intent-sender launch as a cancelled
 * result. Mode 2 renders a still for a motion item, saves it with its JSON as the lock wallpaper,
 * then posts the outcome to the UI thread. Modes 3 and 4 install a renderer only while code
 * matches the owner's counter, mode 5 rebinds an onboarding page, and any other mode checks a
 * ringtone.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.util.DisplayMetrics;
import android.view.View;

import com.talvelor.activites.OnboardingActivity;
import com.talvelor.depth.DepthWallpaperHelper;
import com.talvelor.motion.MotionPreviewActivity;
import com.talvelor.motion.MotionStage;
import com.talvelor.views.PhonePreviewView;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

public final class IndexedTaskRunnable implements Runnable {
    /**
     * Selects the branch run() takes; target and data are cast to different types in each branch.
     */
    public final byte mode;
    public final Object target;
    /**
     * Request code, page index or version number depending on mode; modes 3 and 4 compare it with
     * the owner's current counter.
     */
    public final int code;
    public final Object data;

    public IndexedTaskRunnable(Object target, int code, Object data, byte mode) {
        this.mode = mode;
        this.target = target;
        this.code = code;
        this.data = data;
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order differs, so callers
     * can pass code before or after data.
     */
    public IndexedTaskRunnable(Object target, Object data, int code, byte mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.code = code;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        Object decoded = null;
        boolean success = true;
        int code = this.code;
        Object data = this.data;
        Object target = this.target;
        switch (mode) {
            case 0:
                // The request code maps to a key; an unknown code drops the result.
                ResultRegistry registry = (ActivityResultStore) target;
                Object result = ((DialogPurchaseCallback) data).result;
                String str = (String) registry.requestKeys.get(code);
                if (str != null) {
                    CallbackEntry entry = (CallbackEntry) registry.callbacks.get(str);
                    CategoriesLoadCallback categoriesLoadCallback = entry != null ? entry.callback : null;
                    // No callback is registered for the key, so the result is parked in
                    // pendingResults and any earlier parsed result for that key is removed.
                    if (categoriesLoadCallback == null) {
                        registry.parsedResults.remove(str);
                        registry.pendingResults.put(str, result);
                        return;
                    } else if (registry.launchedKeys.remove(str)) {
                        categoriesLoadCallback.onActivityResult(result);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 1:
                ResultRegistry senderRegistry = (ActivityResultStore) target;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) data;
                // The exception is wrapped in an intent with the intent-sender request action and
                // dispatched under the same request code with result code 0, Android's
                // RESULT_CANCELED.
                Intent extras = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException);
                senderRegistry.dispatchResult(code, 0, extras);
                return;
            case 2:
                MotionPreviewActivity motionPreviewActivity = (MotionPreviewActivity) target;
                MotionItem motionItem = (MotionItem) data;
                int defaultState = MotionPreviewActivity.NONE;
                Bitmap bitmap2 = null;
                Context applicationContext = motionPreviewActivity.getApplicationContext();
                WeakReference activityRef = MotionSession.activityRef;
                Context applicationContext2 = applicationContext.getApplicationContext();
                DisplayMetrics displayMetrics = applicationContext2.getResources().getDisplayMetrics();
                // The target bitmap is portrait-shaped in any orientation: its width is the
                // shorter screen side and its height the longer.
                int min = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
                int max = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
                if (!motionItem.isVideo()) {
                    // A still item is drawn by a parallax renderer at zero offset; if no renderer
                    // can be built, the bitmap stays null.
                    ParallaxRenderer renderer = ParallaxRenderer.forItem(motionItem, max);
                    if (renderer != null) {
                        Bitmap createBitmap = Bitmap.createBitmap(min, max, Bitmap.Config.ARGB_8888);
                        renderer.draw(0.0f, 0.0f, min, max, new Canvas(createBitmap));
                        bitmap2 = createBitmap;
                    }
                } else {
                    // For a video item, the frame at time zero is used.
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        mediaMetadataRetriever.setDataSource(motionItem.videoFile);
                        Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(0L);
                        if (frameAtTime != null) {
                            // Scale the first frame to cover the screen, centered
                            Bitmap createBitmap2 = Bitmap.createBitmap(min, max, Bitmap.Config.ARGB_8888);
                            // The larger of the two ratios makes the frame cover the whole bitmap;
                            // for a 1080x2340 screen and a 1920x1080 frame the ratios are 0.5625
                            // and about 2.167, so the scale is 2.167 and the frame becomes about
                            // 4160x2340.
                            float max2 = Math.max((float) min / frameAtTime.getWidth(), (float) max / frameAtTime.getHeight());
                            Matrix matrix = new Matrix();
                            matrix.setScale(max2, max2);
                            // The scaled frame is centred, so any overflow is cropped equally on
                            // both sides; in the example the x shift is (1080 - 4160) / 2 = -1540
                            // and the y shift is 0.
                            matrix.postTranslate((min - (frameAtTime.getWidth() * max2)) / 2.0f, (max - (frameAtTime.getHeight() * max2)) / 2.0f);
                            // Paint flag 2 is FILTER_BITMAP_FLAG, which smooths the scaled frame.
                            new Canvas(createBitmap2).drawBitmap(frameAtTime, matrix, new Paint(2));
                            decoded = createBitmap2;
                            bitmap2 = createBitmap2;
                        }
                        // The retriever is released on every exit path and release errors are
                        // ignored; an Exception while reading leaves decoded null, and any other
                        // Throwable is rethrown after release.
                        try {
                            mediaMetadataRetriever.release();
                        } catch (Exception ignored) {
                        }
                    } catch (Exception e) {
                        try {
                            mediaMetadataRetriever.release();
                        } catch (Exception ignored) {
                        }
                    } catch (Throwable th) {
                        try {
                            mediaMetadataRetriever.release();
                        } catch (Exception ignored) {
                        }
                        throw th;
                    }
                    // decoded is set only when a frame was read, so a missing frame or a read
                    // error ends with a null bitmap.
                    bitmap2 = (Bitmap) decoded;
                }
                // A null bitmap marks the apply as failed, and nothing is saved.
                if (bitmap2 == null) {
                    success = false;
                } else {
                    // On success the depth stamp is cleared and the image is saved as the
                    // background. The item's JSON and the current time are then committed
                    // synchronously under lock and lock_at in the private motion_wallpaper
                    // preferences, before stale motion files are cleared.
                    DepthWallpaperHelper.clearStamp(applicationContext2);
                    CommonUtils.saveBackgroundImage(applicationContext2, bitmap2);
                    JsonCodec codec = MotionStateStore.JSON_CODEC;
                    applicationContext2.getApplicationContext().getSharedPreferences("motion_wallpaper", 0).edit().putString("lock", MotionStateStore.JSON_CODEC.toJson(motionItem)).putLong("lock_at", System.currentTimeMillis()).commit();
                    MotionStateStore.clearStaleMotionFiles(applicationContext2);
                }
                // The result task runs on the UI thread whether or not the apply succeeded, and
                // carries code and the item.
                motionPreviewActivity.runOnUiThread(new MotionApplyResultTask(motionPreviewActivity, success, code, motionItem));
                return;
            case 3:
                MotionStage motionStage = (MotionStage) target;
                ParallaxRenderer parallaxRenderer = (ParallaxRenderer) data;
                ExecutorService executorService = MotionStage.SRC_EXEC;
                // code is the item version captured when rendering began; a mismatch means a newer
                // item was set, so this renderer is discarded.
                if (code == motionStage.itemVersion) {
                    motionStage.controller = parallaxRenderer;
                    View view = motionStage.parallaxView;
                    if (view != null) {
                        view.invalidate();
                    }
                    motionStage.updatePlayback();
                    return;
                }
                return;
            case 4:
                MotionWallpaperEngine motionWallpaperEngine = (MotionWallpaperEngine) target;
                ParallaxRenderer parallaxRenderer2 = (ParallaxRenderer) data;
                if (code == motionWallpaperEngine.generation) {
                    motionWallpaperEngine.parallaxRenderer = parallaxRenderer2;
                    // Animation runs only while the engine is visible and has a renderer, and a
                    // null renderer stops it; the frame is redrawn in both cases.
                    if (motionWallpaperEngine.visible && parallaxRenderer2 != null) {
                        motionWallpaperEngine.parallaxController.start();
                    } else {
                        motionWallpaperEngine.parallaxController.stop();
                    }
                    motionWallpaperEngine.drawParallax();
                    return;
                }
                return;
            case 5:
                OnboardingActivity onboardingActivity = (OnboardingActivity) target;
                PhonePreviewView phonePreviewView = (PhonePreviewView) data;
                int startIndex = OnboardingActivity.START_INDEX;
                // Binding is skipped when the activity is finishing or destroyed, or when the page
                // at index code now holds a different preview view, so a result for a replaced
                // view is ignored.
                if (onboardingActivity.isFinishing() || onboardingActivity.isDestroyed() || onboardingActivity.previewViews.get(code) != phonePreviewView) {
                    return;
                }
                onboardingActivity.bindPreviewPage(code);
                return;
            default:
                RingtoneStoreFragment ringtoneStoreFragment = (RingtoneStoreFragment) target;
                // success is still true here, so available is just whether a valid original URI
                // exists for code.
                boolean available = RingtoneFiles.getOriginalUriIfValid((Context) data, code) == null ? false : success;
                // The answer is posted to the fragment's handler rather than handled on this
                // thread.
                ringtoneStoreFragment.handler.post(new RingtoneCheckTask(ringtoneStoreFragment, available, code));
                return;
        }
    }
}
