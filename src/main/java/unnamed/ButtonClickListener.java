package unnamed;

import android.content.Intent;
import android.view.View;

import com.silky.studio.os13.lock.R;
import com.talvelor.activites.OldPatternSilky;
import com.talvelor.activites.SetPatternSilky;

/**
 * The verify-pattern screen's buttons: 0 cancel, 1 draw again, 2 (after the pattern was verified
 * for a change) go on to draw the new pattern.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final OldPatternSilky activity;
    public final byte kind;

    public ButtonClickListener(OldPatternSilky activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        OldPatternSilky activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.mPatternLockView.clearPattern();
                activity.help_text.setText(R.string.msg_draw_current_pattern);
                return;
            default:
                activity.startActivity(new Intent(activity, SetPatternSilky.class));
                activity.finish();
        }
    }
}
