/* Stand-in for a library internal that DialogItemClickListener, RatingHolder name; only the members they use. */
package unnamed;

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
    public ListView listView;
    public CharSequence message;
    public TextView messageView;
    public int multiChoiceItemLayout;
    public int singleChoiceItemLayout;
    public CharSequence title;
    public TextView titleView;
    public View view;
    public boolean viewSpacingSpecified;
    public Window window;

    public void setButton(int i, CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
    }
}
