package unnamed;

import android.content.DialogInterface;
import java.util.ArrayList;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class DialogClickHandler implements DialogInterface.OnClickListener {
    public DialogClickHandler(RingtoneStoreFragment ringtoneStoreFragment, ArrayList arrayList, byte b) {
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
