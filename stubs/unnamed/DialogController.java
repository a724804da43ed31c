/* Stand-in for androidx.appcompat.app.AlertController: what an alert dialog shows, handed to the
 * platform AlertDialog (dialogInterface) when that dialog is created. */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class DialogController {
    public ListAdapter adapter;
    public int checkedItem;
    public View customTitleView;
    public DialogInterface dialogInterface;
    public Drawable icon;
    public ImageView iconView;
    public int listItemLayout;
    public int listLayout;
    public int multiChoiceItemLayout;
    public int singleChoiceItemLayout;
    public ListView listView;
    public CharSequence message;
    public TextView messageView;
    public CharSequence title;
    public TextView titleView;
    public View view;
    public boolean viewSpacingSpecified;
    public Window window;

    /** Buttons go straight to the platform dialog, which keeps them until it is created. */
    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        ((AlertDialog) this.dialogInterface).setButton(which, text, listener);
    }

    /** Puts the title, icon, message and content into the dialog before it lays itself out. */
    public void applyTo(AlertDialog dialog) {
        if (this.customTitleView != null) {
            dialog.setCustomTitle(this.customTitleView);
        } else {
            if (this.title != null) {
                dialog.setTitle(this.title);
            }
            if (this.icon != null) {
                dialog.setIcon(this.icon);
            }
        }
        if (this.message != null) {
            dialog.setMessage(this.message);
        }
        if (this.view != null) {
            dialog.setView(this.view);
        } else if (this.listView != null) {
            this.listView.setAdapter(this.adapter);
            if (this.checkedItem > -1) {
                this.listView.setItemChecked(this.checkedItem, true);
                this.listView.setSelection(this.checkedItem);
            }
            dialog.setView(this.listView);
        }
    }
}
