package unnamed;

import android.content.DialogInterface;
import android.provider.Settings;

import java.util.ArrayList;

/**
 * Kind 1: a row of "Restore the original?" (ClickDispatcher kind 17), whose list holds the sound
 * types in the order of its rows. The picked type is restored, once this app may modify system
 * settings.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final RingtoneStoreFragment fragment;
    public final ArrayList types;

    public DialogClickHandler(RingtoneStoreFragment fragment, ArrayList types, byte kind) {
        this.fragment = fragment;
        this.types = types;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which < 0 || which >= this.types.size() || this.fragment.getContext() == null) {
            return;
        }
        int type = (Integer) this.types.get(which);
        if (!Settings.System.canWrite(this.fragment.getContext())) {
            this.fragment.showWriteSettingsDialog(null, type, "restore");
            return;
        }
        this.fragment.restoreSound(type);
    }
}
