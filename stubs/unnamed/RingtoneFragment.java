package unnamed;

import com.talvelor.entity.RingtoneItem;
import java.util.ArrayList;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RingtoneFragment {
    public ArrayList activeTypes;
    public boolean listView;
    public Object mainHandler;

    public boolean isAttached() {
        return false;
    }

    public void onRingtoneSelected(RingtoneItem ringtoneItem) {
    }

    public void refreshList() {
    }
}
