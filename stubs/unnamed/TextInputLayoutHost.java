/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import android.widget.TextView;

public class TextInputLayoutHost {
    public TextView getTextView() {
        return null;
    }
}
