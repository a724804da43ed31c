package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

/** Stores an extra switch of the customize screen under its key. */
public final class OptionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Context context;
    public final String key;

    public OptionToggleListener(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        LockSettings.setOption(this.context, this.key, checked);
    }
}
