/* Stand-in for a library internal that ClickDispatcher name; only the members they use. */
package unnamed;

import android.content.DialogInterface;
import java.util.ArrayList;

public class DialogClickHandler implements DialogInterface.OnClickListener {
    public DialogClickHandler(RingtoneStoreFragment ringtoneStoreFragment, ArrayList arrayList, byte b) {
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
