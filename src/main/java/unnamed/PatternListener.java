/*
 * Routes callbacks from a pattern drawing view to the host the listener was built with, telling
 * the hosts apart with instanceof on each call. Drawn patterns become strings through
 * PatternLockUtils and are compared with, or stored in, the default SharedPreferences under
 * PATTERN. onPatternComplete hands SetPatternSilky and LockScreenView to private helpers and
 * handles OldPatternSilky inline, while onPatternProgress clears the help text for the two
 * activity hosts and ignores the lock screen.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.talvelor.activites.OldPatternSilky;
import com.talvelor.activites.SecurityOptionsActivity;
import com.talvelor.activites.SetPatternSilky;
import com.talvelor.views.LockScreenView;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pattern listener of the three pattern screens; host tells which. OldPatternSilky verifies
 * the saved pattern (dp PATTERN) before a change or switch-off; SetPatternSilky records the drawn
 * pattern for its OK/Confirm buttons; the lock screen's panel unlocks on the saved pattern.
 */
public final class PatternListener implements PatternDrawCallback
{
    /**
     * Typed as Object so one listener can serve three unrelated host types; each constructor
     * stores a different one.
     */
    public final Object host;
    
    public PatternListener(final OldPatternSilky activity) {
        this.host = activity;
    }

    public PatternListener(final SetPatternSilky activity) {
        this.host = activity;
    }

    public PatternListener(final LockScreenView view) {
        this.host = view;
    }
    
    @Override
    public final void onPatternCleared() {
        Log.d(PatternListener.class.getName(), "Pattern has been cleared");
    }
    
    @Override
    public final void onPatternStarted() {
        Log.d(PatternListener.class.getName(), "Pattern drawing started");
    }
    
    @Override
    public final void onPatternComplete(final ArrayList list) {
        if (this.host instanceof SetPatternSilky) {
            recordPattern((SetPatternSilky) this.host, list);
            return;
        }
        if (this.host instanceof LockScreenView) {
            unlockWithPattern((LockScreenView) this.host, list);
            return;
        }
        // A host that is neither of the two types above must be OldPatternSilky, since the three
        // constructors accept no other type.
        final String name = PatternListener.class.getName();
        final OldPatternSilky activity = (OldPatternSilky) this.host;
        Log.d(name, "Pattern complete: ".concat(PatternLockUtils.patternToString(activity.mPatternLockView, list)));
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.activity);
        // On a mismatch it shows the retry message, vibrates for 100 ms and clears the drawing so
        // the user can try again.
        if (!defaultSharedPreferences.getString("PATTERN", "").equals(PatternLockUtils.patternToString(activity.mPatternLockView, list))) {
            activity.help_text.setText(R.string.msg_wrong_pattern_please_retry);
            ((Vibrator)activity.getApplicationContext().getSystemService("vibrator")).vibrate(100L);
            activity.mPatternLockView.clearPattern();
        }
        else {
            // On a match the same string is written back under PATTERN, so the saved value does
            // not change.
            final String f = PatternLockUtils.patternToString(activity.mPatternLockView, list);
            final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity.activity).edit();
            edit.putString("PATTERN", f);
            edit.apply();
            activity.reset_button.setVisibility(View.GONE);
            activity.confrm_button.setVisibility(View.GONE);
            // Opened without fromSetPassword, the activity sets
            // SecurityOptionsActivity.resultPending and closes; otherwise it stays open with only
            // the Confirm button shown, for the next step.
            if (!activity.fromSetPassword) {
                SecurityOptionsActivity.resultPending = true;
                activity.finish();
            }
            else {
                activity.help_text.setText("");
                activity.confrm_button.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    public final void onPatternProgress(final ArrayList list) {
        // A LockScreenView host gets no progress handling.
        if (this.host instanceof SetPatternSilky) {
            ((SetPatternSilky) this.host).helpText.setText("");
        } else if (this.host instanceof OldPatternSilky) {
            OldPatternSilky activity = (OldPatternSilky) this.host;
            Log.d(PatternListener.class.getName(), "Pattern progress: ".concat(PatternLockUtils.patternToString(activity.mPatternLockView, list)));
            activity.help_text.setText("");
        }
    }

    /** SetPatternSilky: keeps the drawn pattern; OK shows for the first drawing, Confirm for the repeat. */
    private static void recordPattern(SetPatternSilky activity, List<PatternLockView.Dot> list) {
        activity.pattern = PatternLockUtils.patternToString(activity.patternLockView, list);
        // A non-empty pendingPattern means a first pattern was already drawn, so this drawing is
        // the repeat: OK hides (8 is View.GONE) and Confirm shows (0 is View.VISIBLE).
        boolean repeat = activity.pendingPattern != null && !activity.pendingPattern.isEmpty();
        activity.okButton.setVisibility(repeat ? 8 : 0);
        activity.confirmButton.setVisibility(repeat ? 0 : 8);
    }

    /** The lock screen: the saved pattern dismisses it; any other is refused and cleared. */
    private static void unlockWithPattern(LockScreenView view, List<PatternLockView.Dot> list) {
        String saved = PreferenceManager.getDefaultSharedPreferences(view.service).getString("PATTERN", "");
        // An empty saved pattern never unlocks. A match clears the view and calls
        // hideControlCenter on the service, and any other pattern vibrates for 100 ms and is
        // cleared.
        if (!saved.isEmpty() && saved.equals(PatternLockUtils.patternToString(view.patternLock, list))) {
            view.patternLock.clearPattern();
            view.service.hideControlCenter();
            return;
        }
        view.vibrate(100);
        view.patternLock.clearPattern();
    }
}
