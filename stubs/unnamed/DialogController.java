package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class DialogController {
    public Object adapter;
    public Object checkedItem;
    public Object customTitleView;
    public Object icon;
    public ImageView iconView;
    public Object listItemLayout;
    public Object listLayout;
    public Object listView;
    public Object message;
    public TextView messageView;
    public int multiChoiceItemLayout;
    public Object singleChoiceItemLayout;
    public Object title;
    public TextView titleView;
    public Object view;
    public Object viewSpacingSpecified;
    public Object window;

    public void setButton(int i, CharSequence charSequence, OnClickListener onClickListener) {
    }
}
