/*
 * Acts on the widget store's dialog buttons only while the fragment is attached. A late click
 * after detaching does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.silky.studio.os13.lock.R;

/** The widget store's dialog buttons: kind 0 "Go Pro" opens the premium dialog; kind 1 opens the Wi-Fi settings. */
public final class DialogListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final StoreWidgetListFragment fragment;

    public DialogListener(StoreWidgetListFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // getActivity gives null once the fragment is detached, and both branches need an
        // activity.
        BaseActivity activity = this.fragment.getActivity();
        if (activity == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                // The controller is put in the fragment's widgetDialog before it is shown, so the
                // fragment holds the open premium dialog.
                PremiumDialogController premium = new PremiumDialogController(activity);
                premium.adUnitId = "remove_ads";
                premium.themeTitle = activity.getString(R.string.remove_ads);
                this.fragment.widgetDialog = premium;
                premium.showDialog();
                return;
            // Any kind other than 0 opens the Wi-Fi settings.
            default:
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                return;
        }
    }
}
