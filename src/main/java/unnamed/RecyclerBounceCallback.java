/*
 * One object serves three callback interfaces, and kind decides how target is cast. Activity
 * results carry picker outcomes to the matching activity. isBusy reports whether the target
 * RecyclerView is pressed. onRewardResult acts only for kind 27 and tells the security screen
 * whether the passcode feature is unlocked.
 */
package unnamed;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.game.studio.launcherwidgets.ui.ContactPickerActivity;
import com.game.studio.launcherwidgets.ui.GroupSlotsActivity;
import com.game.studio.launcherwidgets.ui.PhotoPickerActivity;
import com.game.studio.launcherwidgets.ui.ProfileEditorActivity;
import com.talvelor.activites.SecurityOptionsActivity;
import com.talvelor.views.ListBounce;

/**
 * By kind: the widgets' picker answers (6 contact, 13 group slot, 22 photo, 23 avatar); 17 tells
 * the lock screen's list bounce whether the list is busy (held by a touch); 27 is the security screen's
 * rewarded passcode unlock.
 */
public final class RecyclerBounceCallback implements ActivityResultCallback, ListBounce.Busy, AdRewardManager.Result {
    public final Object target;
    public final byte kind;

    public RecyclerBounceCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Kinds not listed ignore the result. The target's type must match its kind, or the cast
        // throws ClassCastException.
        switch (this.kind) {
            case 6: {
                // Contact and group-slot kinds receive an ActivityOutcome and pass on its result
                // code and data; photo and avatar kinds receive the picked Uri directly.
                ActivityOutcome outcome = (ActivityOutcome) result;
                ((ContactPickerActivity) this.target).onContactPicked(outcome.resultCode, outcome.data);
                return;
            }
            case 13: {
                ActivityOutcome outcome = (ActivityOutcome) result;
                ((GroupSlotsActivity) this.target).onSlotPicked(outcome.resultCode, outcome.data);
                return;
            }
            case 22:
                ((PhotoPickerActivity) this.target).onPhotoPicked((Uri) result);
                return;
            case 23:
                ((ProfileEditorActivity) this.target).onAvatarPicked((Uri) result);
                return;
            default:
        }
    }

    @Override
    public final boolean isBusy() {
        // A target that is not a RecyclerView is never busy.
        return this.target instanceof RecyclerView && ((RecyclerView) this.target).isPressed();
    }

    @Override
    public final void onRewardResult(boolean earned) {
        if (this.kind == 27) {
            SecurityOptionsActivity activity = (SecurityOptionsActivity) this.target;
            // The passcode is marked unlocked only when the reward was earned and AdRewardManager
            // confirms the feature unlock. Otherwise the screen only learns whether another ad is
            // ready.
            if (earned && AdRewardManager.isUnlocked(activity, "feature_passcode")) {
                AdRewardManager.prefs(activity).edit().putBoolean("passcode_unlocked", true).apply();
                activity.handleAdResult(true, true);
            } else {
                activity.handleAdResult(AdRewardManager.isAdReady(), false);
            }
        }
    }
}
