package unnamed;

import android.os.Handler;
import android.widget.ListView;
import com.talvelor.entity.RingtoneItem;
import java.util.ArrayList;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RingtoneFragment {
    public ArrayList activeTypes;
    public ListView listView;
    public Handler mainHandler;

    public boolean isAttached() {
        return false;
    }

    public void onRingtoneSelected(RingtoneItem ringtoneItem) {
    }

    public void refreshList() {
    }
}
