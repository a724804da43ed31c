/*
 * Handles clicks on three controls of a security options screen, chosen by mode: 0 is the passcode
 * toggle, 1 is the pattern toggle, and any other value opens a password hint dialog. The toggle
 * branches first check CommonUtils.isAdRemovedOrActive and may undo the toggle and show an ad or
 * premium dialog instead. Otherwise they start activities for results, using distinct request
 * codes so the activity's result handling can tell them apart.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import com.talvelor.activites.OldPasswordSilky;
import com.talvelor.activites.OldPatternSilky;
import com.talvelor.activites.SecurityOptionsActivity;
import com.talvelor.activites.SetPatternSilky;
import com.silky.studio.os13.lock.R;

public final class SecurityClickListener implements View.OnClickListener {
    public final byte mode;
    public final SecurityOptionsActivity activity;

    public SecurityClickListener(SecurityOptionsActivity context, byte mode) {
        this.mode = mode;
        this.activity = context;
    }

    @Override
    public final void onClick(View v) {
        byte mode = this.mode;
        SecurityOptionsActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The toggle has already changed state when onClick runs, so isChecked reflects
                // the state the user asked for.
                if (activity.passcodeToggle.isChecked()) {
                    Context context = activity;
                    if (!CommonUtils.isAdRemovedOrActive(context)) {
                        String PREF_NAME = "rewarded_unlock";
                        // Enabling the passcode is blocked only when the ad check returns false
                        // and the "passcode_unlocked" flag in the "rewarded_unlock" preferences is
                        // unset. In that case the toggle is turned back off and the dialog is
                        // shown instead.
                        if (!context.getSharedPreferences(PREF_NAME, 0).getBoolean("passcode_unlocked", false)) {
                            activity.passcodeToggle.setChecked(false);
                            DialogBuilder builder = new DialogBuilder(activity, 0);
                            builder.setTitle(R.string.passcode_ads_title);
                            // The message is formatted with the number 2. Both buttons get null
                            // listeners here, and the dialog is stored on the activity before it
                            // is shown with AdsShowListener attached.
                            String string = activity.getString(R.string.passcode_ads_message, 2);
                            DialogParams params = (DialogParams) builder.params;
                            params.message = string;
                            builder.setPositiveButton(R.string.passcode_ads_loading, null);
                            builder.setNegativeButton(R.string.dialog_cancel, null);
                            AlertDialogHost dialog = builder.create();
                            AdsShowListener listener = new AdsShowListener(activity, (byte) 3);
                            activity.adDialog = dialog;
                            dialog.setOnShowListener(listener);
                            activity.adDialog.show();
                            return;
                        }
                    }
                }
                if (activity.passcodeToggle.isChecked()) {
                    activity.startPasscodeSetup();
                } else {
                    Intent intent = new Intent(activity.getBaseContext(), OldPasswordSilky.class);
                    intent.putExtra("my_boolean_key", false);
                    activity.startActivityForResult(intent, 6666);
                }
                return;
            case 1:
                if (!CommonUtils.isAdRemovedOrActive(activity)) {
                    ToggleButton toggleButton = activity.patternToggle;
                    // Flipping the toggle back restores its state from before the click, because
                    // the premium dialog is shown instead of changing the setting.
                    toggleButton.setChecked(!toggleButton.isChecked());
                    // The premium dialog is created once and reused, with its ad unit and title
                    // reset on each click.
                    if (activity.premiumDialog == null) {
                        activity.premiumDialog = new PremiumDialogController(activity);
                    }
                    PremiumDialogController premiumDialog = activity.premiumDialog;
                    premiumDialog.adUnitId = "pattern";
                    premiumDialog.themeTitle = activity.getString(R.string.msg_pattern);
                    activity.premiumDialog.showDialog();
                    return;
                }
                if (activity.patternToggle.isChecked()) {
                    // With no stored pattern string, enabling goes to SetPatternSilky under
                    // request code 4444.
                    if (PreferenceManager.getDefaultSharedPreferences(activity).getString("PATTERN", "").isEmpty()) {
                        Intent intent = new Intent(activity, SetPatternSilky.class);
                        activity.startActivityForResult(intent, 4444);
                        return;
                    }
                    // Enabling with a stored pattern and disabling both call
                    // setPatternEnabled(true) and open OldPatternSilky. Only the request code
                    // differs: 7777 for enabling and 8888 for disabling.
                    LockSettings.setPatternEnabled(true, activity);
                    Intent intent = new Intent(activity.getBaseContext(), OldPatternSilky.class);
                    intent.putExtra("my_boolean_key", false);
                    activity.startActivityForResult(intent, 7777);
                    return;
                }
                LockSettings.setPatternEnabled(true, activity);
                Intent intent = new Intent(activity.getBaseContext(), OldPatternSilky.class);
                intent.putExtra("my_boolean_key", false);
                activity.startActivityForResult(intent, 8888);
                return;
            default:
                View inflate = LayoutInflater.from(activity).inflate(R.layout.item_dialog_hint, null);
                EditText hintInput = (EditText) inflate.findViewById(R.id.et_hint);
                String[] permissions = AppUtils.PHONE_STATE_PERMISSIONS;
                String str = "USER_HINT";
                String hint = PreferenceManager.getDefaultSharedPreferences(activity).getString(str, "");
                if (hint != null) {
                    // The field is prefilled with the saved "USER_HINT" value, which is empty when
                    // none is saved.
                    hintInput.setText(PreferenceManager.getDefaultSharedPreferences(activity).getString(str, ""));
                }
                DialogBuilder hintBuilder = new DialogBuilder(activity, 0);
                hintBuilder.setTitle(R.string.msg_enter_hint_for_password);
                DialogParams params = (DialogParams) hintBuilder.params;
                params.customView = inflate;
                hintBuilder.setPositiveButton(R.string.quick_settings_done, null);
                hintBuilder.setNegativeButton(R.string.dialog_cancel, null);
                AlertDialogHost hintDialog = hintBuilder.create();
                // Both buttons are given null listeners. The dialog, the input field and mode 1 go
                // to ProfileNameShowListener, which is attached before show.
                hintDialog.setOnShowListener(new ProfileNameShowListener(activity, hintDialog, hintInput, (byte) 1));
                hintDialog.show();
                return;
        }
    }
}
