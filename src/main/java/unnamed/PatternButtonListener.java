/*
 * One click handler serves all three buttons of the set-pattern screen and picks its branch from
 * kind. It reads and writes the activity's pattern, pendingPattern, attempts and patternSaved
 * fields directly, so the activity must have filled pattern from the drawing before OK or Confirm
 * is pressed. Any kind other than 0 and 1 runs the confirm branch.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.view.View;

import com.silky.studio.os13.lock.R;
import com.talvelor.activites.SetPatternSilky;

/**
 * The set-pattern screen's buttons: 0 cancel; 1 OK keeps the first drawing and asks for it again;
 * 2 Confirm saves the pattern (dp PATTERN) and turns the pattern lock on when the repeat matches,
 * else starts over.
 */
public final class PatternButtonListener implements View.OnClickListener {
    public final SetPatternSilky activity;
    public final byte kind;

    public PatternButtonListener(SetPatternSilky activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SetPatternSilky activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The first drawing moves to pendingPattern and pattern is cleared, so the next
                // drawing is the repeat that Confirm compares against.
                activity.pendingPattern = activity.pattern;
                activity.pattern = "";
                activity.patternLockView.clearPattern();
                activity.okButton.setVisibility(View.GONE);
                activity.helpText.setText(R.string.msg_pattern);
                return;
            default:
                // An empty pattern never matches, even when pendingPattern is also empty.
                if (!activity.pattern.isEmpty() && activity.pattern.equals(activity.pendingPattern)) {
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("PATTERN", activity.pattern).apply();
                    AppStatus.setPatternEnabled(true, activity);
                    activity.patternSaved = true;
                    activity.finish();
                    return;
                }
                // On a mismatch both drawings are cleared, so the user starts again from the first
                // one.
                activity.attempts++;
                activity.pendingPattern = "";
                activity.pattern = "";
                activity.patternLockView.clearPattern();
                activity.confirmButton.setVisibility(View.GONE);
                activity.helpText.setText(R.string.msg_wrong_pattern_please_retry);
        }
    }
}
