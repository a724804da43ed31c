/*
 * One class plays two roles, and the constructor decides which callback may run. Built from an
 * ExpandingItemLayout it is an animator listener that ends a collapse. Built from a
 * NotificationAdapter it is a click listener for a card or its chevron. Each callback casts owner
 * to its own type, so using an instance in the other role throws ClassCastException. A card's
 * expanded state lives in two places that onClick keeps in step: the visibility of
 * detailsContainer and the "expanded"/"collapsed" tag on messageListContainer.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.talvelor.entity.Notification;
import com.talvelor.widgets.ExpandingItemLayout;

/**
 * Expanding and collapsing: a tap on a notification card opens it (a group first shows its
 * children), a tap on its chevron shows or hides the details, and the end of an item layout's
 * collapse hides its body.
 */
public final class ExpandCollapseListener extends AnimatorListenerAdapter implements View.OnClickListener {
    public final Object owner;
    public final Notification notification;
    public final ExpandableText holder;
    /** True for the chevron, false for the card itself. */
    public final boolean chevron;
    public final byte kind;

    public ExpandCollapseListener(ExpandingItemLayout layout, byte kind) {
        this.owner = layout;
        this.notification = null;
        this.holder = null;
        this.chevron = false;
        this.kind = kind;
    }

    /**
     * The card constructor: notification comes after the adapter, which sets chevron false.
     */
    public ExpandCollapseListener(NotificationAdapter adapter, Notification notification, ExpandableText holder) {
        this.owner = adapter;
        this.notification = notification;
        this.holder = holder;
        this.chevron = false;
        this.kind = 0;
    }

    /**
     * The chevron constructor: the holder comes before the notification, and only this argument
     * order sets chevron true.
     */
    public ExpandCollapseListener(NotificationAdapter adapter, ExpandableText holder, Notification notification) {
        this.owner = adapter;
        this.notification = notification;
        this.holder = holder;
        this.chevron = true;
        this.kind = 1;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ExpandingItemLayout layout = (ExpandingItemLayout) this.owner;
        // Child 0 stays shown and every later child is hidden, so a collapsed layout keeps only
        // its first row.
        for (int i = 1; i < layout.getChildCount(); i++) layout.getChildAt(i).setVisibility(View.GONE);
        // The height animation leaves a fixed pixel height behind; going back to WRAP_CONTENT lets
        // the layout size itself to the single visible child.
        layout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.requestLayout();
    }

    @Override
    public final void onClick(View view) {
        NotificationAdapter adapter = (NotificationAdapter) this.owner;
        ExpandableText holder = this.holder;
        // A group is a notification with a non-empty keyMap. A missing tag is not "expanded", so a
        // new group card counts as collapsed until its first expand.
        boolean collapsedGroup = !this.notification.keyMap.isEmpty() && !"expanded".equals(holder.messageListContainer.getTag());
        if (!this.chevron && !collapsedGroup) {
            // A plain tap on a lone notification or on an already expanded group runs the card's
            // action instead of toggling.
            new ActionClickListener(adapter, this.notification, holder, (byte) 1).onClick(view);
            return;
        }
        NotificationAdapter.animateParentTransition(holder.itemView);
        // The new state comes from the visibility of detailsContainer, not from the tag; the tag
        // is written just after so the check above stays in step.
        boolean expand = holder.detailsContainer.getVisibility() != View.VISIBLE;
        holder.detailsContainer.setVisibility(expand ? View.VISIBLE : View.GONE);
        holder.messageListContainer.setTag(expand ? "expanded" : "collapsed");
        // Expanded, the card shows its action buttons (a reply action opens the reply row), a
        // group every child and a lone notification its whole text.
        holder.messageRowContainer.removeAllViews();
        if (expand) adapter.addActionButtons(this.notification, holder.messageRowContainer);
        holder.messageRowContainer.setVisibility(expand ? View.VISIBLE : View.GONE);
        if (this.notification.keyMap.isEmpty()) {
            CharSequence bigText = this.notification.bigText;
            // Collapsed, or with no usable big text, the card falls back to tv_text clipped to two
            // lines. For example, an empty bigText while expanding still shows tv_text, but with
            // no line limit.
            holder.bigTextTxt.setText(expand && bigText != null && bigText.length() > 0 ? bigText : this.notification.tv_text);
            holder.bigTextTxt.setMaxLines(expand ? Integer.MAX_VALUE : 2);
        } else if (expand) {
            // Old rows are removed before adding, so repeated expands do not pile up duplicates.
            // Null children are skipped.
            holder.messageListContainer.removeAllViews();
            for (Notification child : this.notification.keyMap.values()) {
                if (child != null) holder.messageListContainer.addView(adapter.createMinRow(child.tv_title, child.tv_text));
            }
        } else {
            // Collapsing puts back the adapter's summary rows in place of the per-child rows.
            holder.messageListContainer.removeAllViews();
            adapter.addMessageRows(this.notification, holder.messageListContainer);
        }
        NotificationAdapter.rotateArrow(holder.toggleImg, expand);
    }
}
