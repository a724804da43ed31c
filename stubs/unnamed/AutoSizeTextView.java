/* Stand-in for androidx.appcompat.widget.AppCompatTextView: a TextView that can shrink its text to fit. */
package unnamed;

import android.content.Context;
import android.widget.TextView;

public class AutoSizeTextView extends TextView {
    public AutoSizeTextView(Context context) {
        super(context);
    }
}
