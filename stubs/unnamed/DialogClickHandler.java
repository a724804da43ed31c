package unnamed;

import java.util.ArrayList;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class DialogClickHandler {
    public DialogClickHandler() {
    }

    public DialogClickHandler(RingtoneStoreFragment ringtoneStoreFragment, ArrayList arrayList, byte b) {
    }
}
