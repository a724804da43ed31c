package unnamed;

import android.content.SharedPreferences;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;

import com.talvelor.activites.OldPatternSilky;
import com.talvelor.activites.SecurityOptionsActivity;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;

public final class PatternListener implements PatternDrawCallback
{
    public final OldPatternSilky activity;
    
    public PatternListener(final OldPatternSilky activity) {
        this.activity = activity;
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
        final String name = PatternListener.class.getName();
        final OldPatternSilky activity = this.activity;
        Log.d(name, "Pattern complete: ".concat(PatternFormat.toText(activity.patternLockView, list)));
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity.activity);
        if (!defaultSharedPreferences.getString("PATTERN", "").equals(PatternFormat.toText(activity.patternLockView, list))) {
            activity.helpText.setText(R.string.msg_wrong_pattern_please_retry);
            ((Vibrator)activity.getApplicationContext().getSystemService("vibrator")).vibrate(100L);
            activity.patternLockView.resetPattern();
        }
        else {
            final String f = PatternFormat.toText(activity.patternLockView, list);
            final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity.activity).edit();
            edit.putString("PATTERN", f);
            edit.apply();
            activity.okButton.setVisibility(8);
            activity.confirmButton.setVisibility(8);
            if (!activity.fromSetPassword) {
                SecurityOptionsActivity.patternSaved = true;
                activity.finish();
            }
            else {
                activity.helpText.setText("");
                activity.confirmButton.setVisibility(0);
            }
        }
    }
    
    @Override
    public final void onPatternProgress(final ArrayList list) {
        Log.d(PatternListener.class.getName(), "Pattern progress: ".concat(PatternFormat.toText(this.activity.patternLockView, list)));
        this.activity.helpText.setText("");
    }
}
