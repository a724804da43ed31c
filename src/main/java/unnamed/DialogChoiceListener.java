package unnamed;

import android.content.DialogInterface;

import com.talvelor.motion.MotionPreviewActivity;
import com.talvelor.motion.MotionWallpaperService;

/**
 * The "set on" choice of the motion preview: 0 home screen (the live wallpaper), 1 lock screen,
 * 2 both. The lock screen gets a still of the item as its background and the item as its motion
 * stage (IndexedTaskRunnable mode 2, off the main thread, with the choice as its code).
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final MotionPreviewActivity activity;
    public final byte kind;

    public DialogChoiceListener(MotionPreviewActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MotionPreviewActivity activity = this.activity;
        MotionItem item = activity.pendingItem;
        if (item == null) {
            return;
        }
        activity.setBusy(true);
        if (which == 0) {
            activity.applyMotion(item);
            return;
        }
        MotionWallpaperService.EXEC.execute(new IndexedTaskRunnable(activity, which, item, (byte) 2));
    }
}
