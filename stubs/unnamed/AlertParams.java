/* Stand-in for the AlertController.AlertParams inside an alert dialog builder: the list items
 * and the listener told which one was picked. */
package unnamed;

import android.content.DialogInterface;

public class AlertParams {
    public CharSequence[] items;
    public DialogInterface.OnClickListener onClickListener;
}
