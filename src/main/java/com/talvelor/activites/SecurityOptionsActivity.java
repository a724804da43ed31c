/*
 * Shows the lock-screen security settings and keeps the two toggles, the visible rows and the
 * stored AppStatus flags in step, switching the other mode off whenever passcode or pattern is
 * enabled here. onCreate applies the stored flags through the enable and disable methods, then
 * attaches the click listeners. Passcode setup launches SetPasswordSilky or OldPasswordSilky under
 * a request code, and onActivityResult maps each returned code back to an enable or disable call.
 * A successful rewarded ad sets pendingPasscodeSetup, which the next onResume consumes to start
 * setup. The billing manager connects in onCreate, gets handleRestart on each resume and has its
 * connection ended in onDestroy.
 */
package com.talvelor.activites;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingClient;
import com.silky.studio.os13.lock.R;

import unnamed.PremiumDialogController;
import unnamed.AlertDialogHost;
import unnamed.AdResultCallback;
import unnamed.Api26SystemBarsController;
import unnamed.Api30SystemBarsController;
import unnamed.Api35SystemBarsController;
import unnamed.AppStatus;
import unnamed.BaseActivity;
import unnamed.BillingCallback;
import unnamed.BillingManager;
import unnamed.CancelableTask;
import unnamed.SecurityOptionClickListener;
import unnamed.LegacySystemBarsController;
import unnamed.ProUtils;
import unnamed.RewardedAdHelper;
import unnamed.InsetsHolder;
import unnamed.EdgeToEdgeHelper;
import unnamed.SecurityClickListener;

public class SecurityOptionsActivity extends BaseActivity {

    /**
     * Self-reference used as the Context for AppStatus, drawables and intents; it is assigned in
     * onCreate, so it is null before then.
     */
    public SecurityOptionsActivity activity;

    public ToggleButton passcodeToggle;
    public ToggleButton patternToggle;
    public BillingManager billingManager;
    public Typeface typeface;
    /**
     * Rewarded-ad dialog whose positive button updateAdButton relabels; it is dismissed and
     * cleared in onDestroy.
     */
    public AlertDialogHost adDialog;
    /** The pattern upsell, made on the first locked toggle (SecurityClickListener) and reused. */
    public PremiumDialogController premiumDialog;
    /**
     * Cancelled and cleared in onDestroy.
     */
    public CancelableTask pendingTask;
    /**
     * Set by handleAdResult after a rewarded ad succeeds; onResume clears it and starts passcode
     * setup, so setup begins only once the activity is resumed.
     */
    public boolean pendingPasscodeSetup = false;

    /**
     * Static flag read by the 5555 to 8888 result branches; this class only reads it and resets it
     * to false when it is true.
     */
    public static boolean resultPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this, null, 3);
        setContentView(R.layout.security_options);
        activity = this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.app_txt_colr));
        getSupportActionBar().setTitle(R.string.ui_security_options);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().showHomeButton();

        // Wraps the decor view for whichever system-bars controller is chosen below; that
        // controller only gets setLightBars(true) and is not kept.
        InsetsHolder systemBarsHelper = new InsetsHolder(
                getWindow().getDecorView());

        // Pick the window controller matching the running API level
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM
                ? new Api35SystemBarsController(getWindow(), systemBarsHelper)
                : sdkInt >= Build.VERSION_CODES.R
                        ? new Api30SystemBarsController(getWindow(), systemBarsHelper)
                        : sdkInt >= Build.VERSION_CODES.O
                                ? new Api26SystemBarsController(getWindow(), systemBarsHelper)
                                : new LegacySystemBarsController(getWindow(), systemBarsHelper)).setLightBars(true);

        passcodeToggle = (ToggleButton) findViewById(R.id.toggle_enablePasscode);
        patternToggle = (ToggleButton) findViewById(R.id.toggle_enablePattern);
        typeface = Typeface.createFromAsset(activity.getAssets(), "roboto_medium.ttf");

        ((TextView) findViewById(R.id.tv_enablePasscode)).setTypeface(typeface);
        ((TextView) findViewById(R.id.tv_changePasscode)).setTypeface(typeface);
        ((TextView) findViewById(R.id.tv_passcodeHint)).setTypeface(typeface);
        ((TextView) findViewById(R.id.tv_enablePattern)).setTypeface(typeface);
        ((TextView) findViewById(R.id.tv_changePattern)).setTypeface(typeface);

        // Initialize Billing
        billingManager = new BillingManager(this, new BillingCallback(this, (byte) 14));
        // The ad config is loaded before connect(); the same manager receives handleRestart in
        // onResume, and its billingClient connection is ended in onDestroy.
        billingManager.loadAdConfig();
        billingManager.connect();

        // Passcode is applied before pattern. If both stored flags are true, enablePasscode writes
        // the pattern flag to false, so the isPatternEnabled check below reads false and
        // disablePattern runs: passcode wins.
        if (AppStatus.isPasscodeEnabled(activity)) {
            enablePasscode();
        } else {
            disablePasscode();
        }

        // Listeners are attached only after the initial state is shown; setChecked does not
        // trigger click listeners in any case.
        passcodeToggle.setOnClickListener(new SecurityClickListener(this, (byte) 0));

        if (AppStatus.isPatternEnabled(activity)) {
            enablePattern();
        } else {
            disablePattern();
        }

        patternToggle.setOnClickListener(new SecurityClickListener(this, (byte) 1));

        // Each listener class tells its rows apart by the byte code; the hint row shares
        // SecurityClickListener with the two toggles under code 2.
        findViewById(R.id.rl_changePasscode).setOnClickListener(new SecurityOptionClickListener(this, (byte) 0));
        findViewById(R.id.rl_changePattern).setOnClickListener(new SecurityOptionClickListener(this, (byte) 1));
        findViewById(R.id.rl_passcodeHint).setOnClickListener(new SecurityClickListener(this, (byte) 2));
    }

    /**
     * Turns passcode on and pattern off together: it checks one toggle and unchecks the other,
     * writes both AppStatus flags, shows the change and hint rows under the top panel background
     * and returns the pattern panel to its rounded background with its change row hidden.
     */
    public final void enablePasscode() {
        passcodeToggle.setChecked(true);
        patternToggle.setChecked(false);
        AppStatus.setPasscodeEnabled(true, activity);
        findViewById(R.id.rl_enablePasscode).setBackground(activity.getDrawable(R.drawable.panel_bg_top));
        findViewById(R.id.rl_changePasscode).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_passcodeHint).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_enablePattern).setBackground(activity.getDrawable(R.drawable.panel_bg_rounded));
        findViewById(R.id.rl_changePattern).setVisibility(View.GONE);
        AppStatus.setPatternEnabled(false, activity);
    }

    /**
     * Touches only the passcode row and flag, so it never switches pattern on.
     */
    public final void disablePasscode() {
        passcodeToggle.setChecked(false);
        AppStatus.setPasscodeEnabled(false, activity);
        findViewById(R.id.rl_enablePasscode).setBackground(activity.getDrawable(R.drawable.panel_bg_rounded));
        findViewById(R.id.rl_changePasscode).setVisibility(View.GONE);
        findViewById(R.id.rl_passcodeHint).setVisibility(View.GONE);
    }

    /**
     * Mirror of enablePasscode for the pattern: it also writes the passcode flag to false and
     * hides both passcode rows, so afterwards the stored pattern flag is true and the passcode
     * flag false.
     */
    public final void enablePattern() {
        patternToggle.setChecked(true);
        passcodeToggle.setChecked(false);
        findViewById(R.id.rl_enablePattern).setBackground(activity.getDrawable(R.drawable.panel_bg_top));
        findViewById(R.id.rl_changePattern).setVisibility(View.VISIBLE);
        AppStatus.setPasscodeEnabled(false, activity);
        findViewById(R.id.rl_enablePasscode).setBackground(activity.getDrawable(R.drawable.panel_bg_rounded));
        findViewById(R.id.rl_changePasscode).setVisibility(View.GONE);
        findViewById(R.id.rl_passcodeHint).setVisibility(View.GONE);
        AppStatus.setPatternEnabled(true, activity);
    }

    /**
     * Leaves the passcode toggle, rows and flag untouched.
     */
    public final void disablePattern() {
        patternToggle.setChecked(false);
        findViewById(R.id.rl_enablePattern).setBackground(activity.getDrawable(R.drawable.panel_bg_rounded));
        findViewById(R.id.rl_changePattern).setVisibility(View.GONE);
        AppStatus.setPatternEnabled(false, activity);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through the back dispatcher, so it acts the same as a back
        // press.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // handleRestart runs on every resume, not only the first.
        if (billingManager != null) {
            billingManager.handleRestart();
        }
        boolean premium = ProUtils.isPremium(this);
        ImageView passcodeCrown = (ImageView) findViewById(R.id.iv_premium_passcode);
        ImageView patternCrown = (ImageView) findViewById(R.id.iv_premium_pattern);

        // The passcode crown is hidden whatever the premium status; only the pattern crown depends
        // on isPremium.
        if (passcodeCrown != null) passcodeCrown.setVisibility(View.GONE);

        // The flag is cleared before setup starts, so the resume that follows the launched setup
        // screen does not start setup a second time.
        if (pendingPasscodeSetup) {
            pendingPasscodeSetup = false;
            startPasscodeSetup();
        }

        if (patternCrown != null) patternCrown.setVisibility(premium ? View.GONE : View.VISIBLE);
    }

    /**
     * Checks the toggle before the outcome is known and leaves onActivityResult to settle the real
     * state. The "Password" key is the one SetPasswordSilky writes. When it is empty, a new
     * passcode is created under 2222; otherwise OldPasswordSilky is launched under 5555 with the
     * extra set to false.
     */
    public final void startPasscodeSetup() {
        passcodeToggle.setChecked(true);
        String pass = PreferenceManager.getDefaultSharedPreferences(activity).getString("Password", "");
        if (pass.isEmpty()) {
            Intent i = new Intent(activity, SetPasswordSilky.class);
            startActivityForResult(i, 2222);
        } else {
            Intent intent = new Intent(getBaseContext(), OldPasswordSilky.class);
            intent.putExtra("my_boolean_key", false);
            startActivityForResult(intent, 5555);
        }
    }

    /**
     * Does nothing unless the ad dialog is on screen. While an ad is loaded, the label formats the
     * watch count plus one against 2, so 0 watched ads gives 1 and 2; otherwise it shows the
     * loading text.
     */
    public final void updateAdButton() {
        if (adDialog == null || !adDialog.isShowing()) return;
        int watched = RewardedAdHelper.getWatchCount(activity, "feature_passcode");
        int remaining = watched + 1;

        Button watchBtn = adDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (RewardedAdHelper.isAdLoaded()) {
            watchBtn.setText(getString(R.string.passcode_ads_button, remaining, 2));
        } else {
            watchBtn.setText(getString(R.string.passcode_ads_loading));
        }
    }

    public final void handleAdResult(boolean isReady, boolean success) {
        // Ad outcomes are ignored once the activity is finishing or destroyed, because the dialog
        // and toasts below need a live window.
        if (isFinishing() || isDestroyed()) return;
        if (success) {
            if (adDialog != null) adDialog.dismiss();
            Toast.makeText(activity, R.string.passcode_ads_done, Toast.LENGTH_LONG).show();
            // Setup is not started here; the next onResume picks up this flag.
            pendingPasscodeSetup = true;
        } else if (isReady) {
            updateAdButton();
            // The ad is ready but has not rewarded yet: refresh the label, then show the ad with
            // an AdResultCallback bound to this activity.
            RewardedAdHelper.showRewardedAd(activity, new AdResultCallback(this, (byte) 0));
        } else {
            updateAdButton();
            Toast.makeText(activity, R.string.msg_no_ad_available, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2222 and 4444 re-read the stored flags, which the launched screen can change;
        // SetPasswordSilky, for one, sets the passcode flag on success. 5555 and 7777 enable when
        // resultPending is true and disable otherwise, while 6666 and 8888 do the reverse. A true
        // flag is reset so it cannot carry over to the next result. Other codes change nothing.
        switch (requestCode) {
            case 2222:
                if (AppStatus.isPasscodeEnabled(activity)) {
                    enablePasscode();
                } else {
                    disablePasscode();
                }
                break;

            case 4444:
                if (AppStatus.isPatternEnabled(activity)) {
                    enablePattern();
                } else {
                    disablePattern();
                }
                break;

            case 5555: // Enter old password
                if (resultPending) {
                    SecurityOptionsActivity.resultPending = false;
                    enablePasscode();
                } else {
                    disablePasscode();
                }
                break;

            case 6666:
                if (resultPending) {
                    SecurityOptionsActivity.resultPending = false;
                    disablePasscode();
                } else {
                    enablePasscode();
                }
                break;

            case 7777:
                if (resultPending) {
                    SecurityOptionsActivity.resultPending = false;
                    enablePattern();
                } else {
                    disablePattern();
                }
                break;

            case 8888:
                if (resultPending) {
                    SecurityOptionsActivity.resultPending = false;
                    disablePattern();
                } else {
                    enablePattern();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ad dialog, the pending task and the billing connection before
        // super.onDestroy; the fields are nulled so a late handleAdResult finds no dialog to
        // touch.
        if (adDialog != null) {
            adDialog.dismiss();
            adDialog = null;
        }
        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
        if (billingManager != null) {
            BillingClient bc = billingManager.billingClient;
            if (bc != null) bc.endConnection();
        }
        super.onDestroy();
    }
}
