/*
 * Handles two callbacks for the motion preview screen. A rewarded-ad result opens the apply dialog
 * only when the reward was earned. The wallpaper activity result either discards the pending
 * motion state or promotes it to the home entry in the motion_wallpaper preferences, and
 * afterwards the screen's busy state is cleared.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.talvelor.motion.MotionPreviewActivity;
import com.silky.studio.os13.lock.R;

public final class MotionPreviewListener implements CategoriesLoadCallback, AdRewardManager.Result {
    public final MotionPreviewActivity activity;

    public MotionPreviewListener(MotionPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardResult(boolean z2) {
        int i = MotionPreviewActivity.NONE;
        if (z2) {
            activity.showApplyDialog();
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        int i = MotionPreviewActivity.NONE;
        MotionPreviewActivity activity = this.activity;
        ActivityOutcome result = (ActivityOutcome) obj;
        // A result code other than -1, the platform's RESULT_OK, counts as failure only if no live
        // wallpaper is set; otherwise the result takes the success path.
        if (result.resultCode != -1 && !activity.isLiveWallpaperSet()) {
            JsonCodec codec = MotionStateStore.JSON_CODEC;
            // commit writes synchronously, so pending is removed before the stale-file cleanup
            // runs.
            activity.getApplicationContext().getSharedPreferences("motion_wallpaper", 0).edit().remove("pending").commit();
            MotionStateStore.clearStaleMotionFiles(activity);
        } else {
            MotionFileSet pending = MotionStateStore.readState(activity, "pending");
            if (pending != null) {
                SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences("motion_wallpaper", 0);
                JsonCodec store = MotionStateStore.JSON_CODEC;
                // The pending state is re-serialised under home and pending is removed in a single
                // commit, so both changes land together.
                sharedPreferences.edit().putString("home", store.toJson(pending)).remove("pending").commit();
                MotionStateStore.clearStaleMotionFiles(activity);
            }
            // The toast shows even when there was no pending state to move.
            Toast.makeText(activity, R.string.motion_done_home, Toast.LENGTH_SHORT).show();
        }
        // Busy is cleared on both paths.
        activity.setBusy(false);
    }
}
