package unnamed;

import android.content.DialogInterface;
import android.widget.Button;

import com.talvelor.activites.SecurityOptionsActivity;

/**
 * Kind 3: the passcode's "watch 2 ads" dialog is showing: its button gets its label and the
 * watch-ad action (ActionClickListener3 16), which keeps the dialog open between ads.
 */
public final class AdsShowListener implements DialogInterface.OnShowListener {
    public final byte kind;
    public final SecurityOptionsActivity activity;

    public AdsShowListener(SecurityOptionsActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        SecurityOptionsActivity activity = this.activity;
        activity.updateAdButton();
        Button button = activity.adDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (button != null) {
            button.setOnClickListener(new ActionClickListener3(activity, button, (byte) 16));
        }
    }
}
