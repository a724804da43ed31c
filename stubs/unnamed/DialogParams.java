/* Stand-in for androidx.appcompat.app.AlertController.AlertParams: what a dialog builder has been
 * given, applied when the dialog is made. */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public class DialogParams {
    public final ContextThemeWrapper context;
    public final LayoutInflater inflater;
    public CharSequence title;
    public View customTitleView;
    public Drawable icon;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    /** The names some builders use for the positive and neutral buttons. */
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener neutralListener;
    public boolean cancelable = true;
    public DialogInterface.OnCancelListener onCancelListener;
    public DialogInterface.OnDismissListener onDismissListener;
    public DialogInterface.OnKeyListener onKeyListener;
    public CharSequence[] items;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener onClickListener;
    public DialogInterface.OnClickListener itemClickListener;
    public DialogInterface.OnClickListener itemListener;
    public DialogInterface.OnMultiChoiceClickListener onCheckboxClickListener;
    public DialogInterface.OnMultiChoiceClickListener multiChoiceClickListener;
    public boolean[] checkedItems;
    public boolean multiChoice;
    public boolean singleChoice;
    public int checkedItem = -1;
    public View view;
    public View customView;

    public DialogParams(Context context) {
        this.context = context instanceof ContextThemeWrapper ? (ContextThemeWrapper) context : new ContextThemeWrapper(context, 0);
        this.inflater = LayoutInflater.from(this.context);
    }

    /** Puts everything given into the dialog. */
    public void apply(AlertDialogHost dialog) {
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
        CharSequence positive = this.positiveButtonText != null ? this.positiveButtonText : this.positiveText;
        if (positive != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positive, this.positiveButtonListener != null ? this.positiveButtonListener : this.positiveListener);
        }
        if (this.negativeButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.negativeButtonText, this.negativeButtonListener);
        }
        CharSequence neutral = this.neutralButtonText != null ? this.neutralButtonText : this.neutralText;
        if (neutral != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutral, this.neutralButtonListener != null ? this.neutralButtonListener : this.neutralListener);
        }
        View content = this.view != null ? this.view : this.customView;
        if (content != null) {
            dialog.setView(content);
        } else if (this.items != null) {
            final DialogInterface.OnClickListener listener = this.itemClickListener != null ? this.itemClickListener
                    : this.itemListener != null ? this.itemListener : this.onClickListener;
            final AlertDialogHost target = dialog;
            android.widget.ListView list = new android.widget.ListView(this.context);
            list.setAdapter(new android.widget.ArrayAdapter<CharSequence>(this.context, android.R.layout.simple_list_item_1, this.items));
            list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(android.widget.AdapterView<?> parent, View v, int position, long id) {
                    if (listener != null) {
                        listener.onClick(target, position);
                    }
                    // Every tap dismisses the dialog here; AppCompat keeps a single-choice list
                    // open.
                    target.dismiss();
                }
            });
            dialog.setView(list);
        }
        // AppCompat sets these in the builder's create after apply, not inside apply itself.
        dialog.setCancelable(this.cancelable);
        if (this.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.setOnCancelListener(this.onCancelListener);
        dialog.setOnDismissListener(this.onDismissListener);
        if (this.onKeyListener != null) {
            dialog.setOnKeyListener(this.onKeyListener);
        }
    }
}
