/*
 * Routes both motion-preview buttons through one listener by kind: 0 finishes the activity, and
 * any other kind opens the apply dialog rather than applying the wallpaper directly.
 */
package unnamed;

import android.view.View;

import com.talvelor.motion.MotionPreviewActivity;

/** The motion preview's buttons: kind 0 back, kind 1 set the wallpaper. */
public final class PreviewClickListener implements View.OnClickListener {
    public final MotionPreviewActivity activity;
    public final byte kind;

    public PreviewClickListener(MotionPreviewActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (this.kind == 0) {
            this.activity.finish();
            return;
        }
        this.activity.showApplyDialog();
    }
}
