package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.talvelor.activites.IntroActivity;
import com.talvelor.activites.OnboardingActivity;
import com.talvelor.services.MAccessibilityService;

/**
 * The Settings rows that are not plain screen openers. Kind 0 previews the lock screen (through
 * the running lock service, else the accessibility intro), kind 1 opens the consent privacy
 * options, and any other kind replays the app tour.
 */
public final class SettingsClickAction implements View.OnClickListener, ConsentForm.OnConsentFormDismissedListener {
    public final byte kind;
    public final SettingsFragment host;

    public SettingsClickAction(SettingsFragment host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                if (MAccessibilityService.instance != null) {
                    MAccessibilityService.instance.setPanelVisible(true);
                } else {
                    this.host.startIntent(new Intent(this.host.activity, IntroActivity.class));
                }
                return;
            case 1:
                UserMessagingPlatform.showPrivacyOptionsForm(this.host.activity, this);
                return;
            default:
                Intent intent = new Intent(this.host.activity, OnboardingActivity.class);
                intent.putExtra("replay", true);
                this.host.startIntent(intent);
                return;
        }
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
    }
}
