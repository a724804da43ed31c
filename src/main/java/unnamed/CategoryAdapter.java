package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The horizontal strip of category names above a store list. A tap (ActionClickListener 0) moves
 * the highlight to the tapped name and tells the listener.
 */
public final class CategoryAdapter extends RecyclerAdapter {
    public final Context context;
    public final ArrayList names;
    public final CategorySelectionListener listener;
    /** The highlighted name's position, or -1. */
    public int position;

    public CategoryAdapter(Context context, ArrayList names, CategorySelectionListener listener) {
        this.context = context;
        this.names = names;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.names.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        int padding = (int) AppUtils.dpToPx(12.0f, parent.getContext());
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        TitleViewHolder holder = new TitleViewHolder(textView);
        holder.titleView = textView;
        return holder;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        TitleViewHolder titleHolder = (TitleViewHolder) holder;
        String name = (String) this.names.get(position);
        boolean selected = position == this.position;
        titleHolder.titleView.setText(name);
        titleHolder.titleView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        titleHolder.titleView.setAlpha(selected ? 1.0f : 0.6f);
        titleHolder.itemView.setOnClickListener(new ActionClickListener(this, titleHolder, name, (byte) 0));
    }

    /** Redraws the name at position, if there is one there. */
    public final void updateSelection(int position) {
        if (position >= 0 && position < this.names.size()) {
            notifyItemChanged(position);
        }
    }
}
