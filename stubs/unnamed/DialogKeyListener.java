/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

import android.content.DialogInterface;

public interface DialogKeyListener extends DialogInterface.OnKeyListener {
}
