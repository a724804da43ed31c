/* Stands in for androidx.recyclerview's RecyclerView.Adapter, under the name the app's code gives it.
   The list (RecyclerView) creates and binds rows through createViewHolder/bindViewHolder and listens on
   observable for changes. */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

/** Base of the app's list adapters: row count, row kinds, row creation and binding, change notices. */
public abstract class RecyclerAdapter {
    public final Observable observable = new Observable();

    public abstract int getItemCount();

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(ViewHolder holder, int position);

    public void onViewRecycled(ViewHolder holder) {
    }

    /** Called by the list: makes a row of the given kind. */
    public final ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = onCreateViewHolder(parent, viewType);
        holder.itemViewType = viewType;
        return holder;
    }

    /** Called by the list: binds a row at position, remembering who bound it. */
    public final void bindViewHolder(ViewHolder holder, int position) {
        holder.owner = this;
        holder.position = position;
        onBindViewHolder(holder, position);
    }

    public final void notifyDataSetChanged() {
        this.observable.notifyChanged();
    }

    public final void notifyItemChanged(int position) {
        this.observable.notifyItemRangeChanged(position, 1);
    }

    /** What a list registers to hear of changes. */
    public interface Observer {
        void onChanged();

        void onItemRangeChanged(int start, int count);

        void onItemRangeInserted(int start, int count);
    }

    /** The registered observers of one adapter. */
    public static final class Observable {
        private final ArrayList<Observer> observers = new ArrayList<>();

        public void registerObserver(Observer observer) {
            if (!this.observers.contains(observer)) {
                this.observers.add(observer);
            }
        }

        public void unregisterObserver(Observer observer) {
            this.observers.remove(observer);
        }

        public void notifyChanged() {
            for (int i = this.observers.size() - 1; i >= 0; i--) {
                this.observers.get(i).onChanged();
            }
        }

        public void notifyItemRangeChanged(int start, int count) {
            for (int i = this.observers.size() - 1; i >= 0; i--) {
                this.observers.get(i).onItemRangeChanged(start, count);
            }
        }

        public void notifyItemRangeInserted(int start, int count) {
            for (int i = this.observers.size() - 1; i >= 0; i--) {
                this.observers.get(i).onItemRangeInserted(start, count);
            }
        }
    }
}
