package unnamed;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ToggleButton;

import com.talvelor.activites.CustomizeLockActivity;

import java.lang.ref.Reference;

/**
 * Kind 0 resets the customize screen's switches (adapter = the screen, label = its extra toggles);
 * kind 1 buys the plan chosen in the premium dialog (adapter = the controller, theme = the chosen
 * SKU holder); kind 2 is a store theme card (adapter = the ThemeAdapter, theme = its ThemeData,
 * label = "theme"), whose tap runs TaskRunnable kind 5 with the card's adapter, theme and label.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final Object adapter;
    public final Object theme;
    public final Object label;
    public final byte kind;

    public PurchaseClickListener(Object adapter, Object theme, Object label, byte kind) {
        this.adapter = adapter;
        this.theme = theme;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            CustomizeLockActivity activity = (CustomizeLockActivity) this.adapter;
            PreferenceManager.getDefaultSharedPreferences(activity).edit()
                    .putBoolean("ENABLE_SOUND", true).apply();
            LockSettings.setVibrationEnabled(activity, true);
            activity.soundToggle.setChecked(true);
            activity.vibrationToggle.setChecked(true);
            String[][] options = LockOptions.TOGGLE_OPTIONS;
            ToggleButton[] toggles = (ToggleButton[]) this.label;
            for (int i = 0; i < toggles.length; i++) {
                boolean on = !"COMPACT_NOTIFICATIONS".equals(options[i][0]);
                LockSettings.setOption(activity, options[i][0], on);
                if (toggles[i] != null) {
                    toggles[i].setChecked(on);
                }
            }
            return;
        }
        if (this.kind == 2) {
            // A theme card of the store list: TaskRunnable kind 5 opens its preview or its app.
            new TaskRunnable(this, (byte) 5).run();
            return;
        }
        String sku = ((String[]) this.theme)[0];
        Reference ref = BillingManager.instanceRef;
        BillingManager manager = ref != null ? (BillingManager) ref.get() : null;
        if (manager != null) {
            manager.purchase(sku);
        }
    }
}
