/*
 * Shows a fullscreen preview of one motion wallpaper item and lets the user apply it. The item
 * arrives as JSON in the launching intent. onCreate parses the item and closes the activity if it
 * is missing or has no type. It then binds the views and shows a thumbnail. It hands a JSON
 * round-trip copy of the item to a background loader that reports back through a
 * MotionPreviewListener; the apply button stays disabled while busy. onResume and onPause drive
 * the stage's active flag, and onDestroy tears the stage down. Applying either stores the item as
 * "home" in the "motion_wallpaper" preferences, when this app's service is already the live
 * wallpaper, or stores it as "pending" and opens a system chooser whose result reaches the
 * launcher registered below.
 */
package com.talvelor.motion;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.silky.studio.os13.lock.R;

import unnamed.ActivityResultContract;
import unnamed.AlertParams;
import unnamed.BaseActivity;
import unnamed.DialogChoiceListener;
import unnamed.JsonConverter;
import unnamed.MaterialAlertBuilder;
import unnamed.MotionFileSet;
import unnamed.MotionItem;
import unnamed.MotionLoader;
import unnamed.MotionPreviewListener;
import unnamed.MotionStateStore;
import unnamed.PreviewClickListener;
import unnamed.ProStatus;
import unnamed.ResultLauncher;
import unnamed.RewardedAdHelper;
import unnamed.TaskRunner2;
import unnamed.WindowUtils;

// Fullscreen preview for one motion wallpaper: parallax on image items, playback on video
// items. Set applies it as the live wallpaper, through the system chooser when needed.
public class MotionPreviewActivity extends BaseActivity {

    public static final int NONE;

    /**
     * Bound in onCreate only after a usable item is parsed, so it stays null when the activity
     * finishes early.
     */
    public MotionStage stage;
    public ImageView thumbView;
    /**
     * busyBar and applyButton must be bound before setBusy is called, since setBusy dereferences
     * both.
     */
    public ProgressBar busyBar;
    public Button applyButton;

    /**
     * Parsed from the "motion_item" extra; showApplyDialog reads its isPaid flag and id for the
     * paid-content check.
     */
    public MotionItem motionItem;
    // Until this is set, the apply dialog does nothing.
    public MotionItem pendingItem;

    /**
     * Created as a field initializer, so it exists before onCreate runs; results of the chooser
     * launched in applyMotion go to a MotionPreviewListener bound to this activity.
     */
    public final ResultLauncher wallpaperChooser =
            registerForActivityResult(new ActivityResultContract((byte) 3), new MotionPreviewListener(this));

    static {
        NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setFullscreen(getWindow(), false);
        setContentView(R.layout.motion_preview);

        // A missing or malformed extra throws here and is swallowed, leaving motionItem null so
        // the check below closes the activity.
        try {
            String json = getIntent().getStringExtra("motion_item");
            motionItem = new JsonConverter((byte) 3).fromJson(MotionFileSet.class, json);
        } catch (Exception ignored) {
        }
        // Returning before findViewById leaves stage null, which is why onDestroy, onResume and
        // onPause null-check it.
        if (motionItem == null || motionItem.type == null) {
            finish();
            return;
        }

        stage = findViewById(R.id.motion_stage);
        thumbView = findViewById(R.id.motion_preview_thumb);
        busyBar = findViewById(R.id.motion_busy);
        applyButton = findViewById(R.id.motion_apply);

        TextView title = findViewById(R.id.motion_preview_title);
        title.setText(motionItem.title);

        TextView hint = findViewById(R.id.motion_hint);
        hint.setText(motionItem.isVideo() ? R.string.motion_hint_video
                : R.string.motion_hint_parallax);

        // PreviewClickListener is told apart by its byte argument: 0 for the back button, 1 for
        // the apply button below.
        findViewById(R.id.motion_back).setOnClickListener(new PreviewClickListener(this, (byte) 0));

        // Falls back to backUrl when the item has no thumbUrl.
        Glide.with(this)
                .load(motionItem.thumbUrl != null ? motionItem.thumbUrl : motionItem.backUrl)
                .centerCrop()
                .into(thumbView);

        applyButton.setOnClickListener(new PreviewClickListener(this, (byte) 1));
        // Apply stays off until loading finishes; setBusy(true) also shows the progress bar, and
        // setBusy(false) is what re-enables the button.
        applyButton.setEnabled(false);
        setBusy(true);

        // Load the item's content in the background, working on a deep copy of the item.
        MotionPreviewListener callback = new MotionPreviewListener(this);
        Context applicationContext = getApplicationContext();
        // The copy is made by serializing motionItem and parsing the result, so the task gets a
        // separate object; both the copy and the original are passed on.
        MotionItem copy = new JsonConverter((byte) 3).fromJson(MotionFileSet.class,
                new JsonConverter((byte) 3).toJson(motionItem));
        MotionLoader.EXECUTOR.execute(
                new TaskRunner2(applicationContext, copy, motionItem, callback, (byte) 6));
    }

    @Override
    public final void onDestroy() {
        if (stage != null) {
            // Tear down the stage's content and release the MediaPlayer.
            stage.item = null;
            // Repeats the teardown of MotionStage.setItem(null); bumping the version makes any
            // loader still holding the old version number mismatch the stage.
            stage.itemVersion++;
            stage.sensor.stop();
            stage.releasePlayer();
            stage.controller = null;
            stage.parallaxView = null;
            stage.videoView = null;
            stage.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (stage != null) {
            // The stage then runs its sensor and player only if it is also visible and attached.
            stage.setActive(true);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (stage != null) {
            stage.setActive(false);
        }
    }

    /**
     * Both paths write with commit(), which is synchronous, so the stored JSON is in place before
     * the toast or the chooser appears.
     */
    public final void applyMotion(MotionItem item) {
        if (isLiveWallpaperSet()) {
            // Our live wallpaper is already the home wallpaper: just store the new item as home.
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("motion_wallpaper",
                    Context.MODE_PRIVATE);
            // Removing "pending" here keeps an item stashed by an earlier chooser attempt from
            // lingering once home is set directly.
            prefs.edit().putString("home", MotionStateStore.JSON_CODEC.toJson(item))
                    .remove("pending").commit();
            MotionStateStore.clearStaleMotionFiles(this);
            setBusy(false);
            Toast.makeText(this, R.string.motion_done_home, Toast.LENGTH_SHORT).show();
            return;
        }
        // Stash the item under `pending` while the system chooser is open.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("motion_wallpaper",
                Context.MODE_PRIVATE);
        // Written before launching so the entry exists by the time the chooser result comes back.
        prefs.edit().putString("pending", MotionStateStore.JSON_CODEC.toJson(item)).commit();

        // Points the chooser straight at this package's MotionWallpaperService.
        ComponentName service = new ComponentName(this, MotionWallpaperService.class);
        Intent chooser = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, service);
        try {
            Toast.makeText(this, R.string.motion_choose_home, Toast.LENGTH_LONG).show();
            wallpaperChooser.launch(chooser, null);
        } catch (Exception direct) {
            // Fall back to the generic live wallpaper chooser.
            try {
                wallpaperChooser.launch(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER),
                        null);
            } catch (Exception fallback) {
                // When neither chooser can be launched, the stash is dropped and the busy state
                // cleared so the user can try again.
                prefs.edit().remove("pending").commit();
                MotionStateStore.clearStaleMotionFiles(this);
                setBusy(false);
                Toast.makeText(this, R.string.motion_no_live, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Paid items go through the rewarded-ad gate first; otherwise a list dialog offers home, lock
     * and both, in that order, and DialogChoiceListener receives the chosen index (0 to 2).
     */
    public final void showApplyDialog() {
        if (pendingItem == null) {
            return;
        }
        // Paid items apply directly only for pro users or once unlocked; otherwise show the ad first.
        if (motionItem.isPaid && !ProStatus.isPro(this)
                && !RewardedAdHelper.isUnlocked(this, motionItem.id)) {
            Toast.makeText(this, R.string.motion_watch_ad, Toast.LENGTH_SHORT).show();
            // The ad's outcome is reported to a MotionPreviewListener; no dialog is shown on this
            // path.
            RewardedAdHelper.showRewardedAd(this, motionItem.id, new MotionPreviewListener(this));
            return;
        }
        String[] options = {getString(R.string.motion_home), getString(R.string.motion_lock),
                getString(R.string.motion_both)};
        MaterialAlertBuilder builder = new MaterialAlertBuilder(this, 0);
        builder.setTitle(R.string.motion_set_on);
        DialogChoiceListener listener = new DialogChoiceListener(this, (byte) 2);
        // The items and click listener are set directly on the builder's params object rather than
        // through builder methods.
        AlertParams params = (AlertParams) builder.params;
        params.items = options;
        params.onClickListener = listener;
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    // True when our motion wallpaper service is the current live wallpaper; any failure counts as not set.
    public final boolean isLiveWallpaperSet() {
        try {
            WallpaperInfo info = WallpaperManager.getInstance(this).getWallpaperInfo();
            // Both the package and the service class must match, so a static wallpaper (null info)
            // or another app's live wallpaper yields false.
            return info != null && getPackageName().equals(info.getPackageName())
                    && MotionWallpaperService.class.getName().equals(info.getServiceName());
        } catch (Exception ignored) {
            return false;
        }
    }

    public final void setBusy(boolean busy) {
        busyBar.setVisibility(busy ? View.VISIBLE : View.GONE);
        applyButton.setEnabled(!busy);
    }
}
