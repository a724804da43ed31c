/*
 * Debounces work on a fragment's list: mode 0 reschedules the fragment's retry task, and any other
 * mode refreshes the list's adapter.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DeferredUpdateRunnable implements Runnable {
    /**
     * Fragment whose recyclerView and retryRunnable this task reads each time it runs.
     */
    public final StoreWidgetListFragment owner;
    public final byte mode;

    public DeferredUpdateRunnable(StoreWidgetListFragment storeWidgetListFragment, byte b0) {
        this.mode = b0;
        this.owner = storeWidgetListFragment;
    }

    @Override
    public final void run() {
        byte b0 = this.mode;
        StoreWidgetListFragment storeWidgetListFragment = this.owner;
        switch(b0) {
            // Removing pending copies before posting means repeated runs within 250 ms leave one
            // retry, which runs 250 ms after the last call.
            case 0:
                Runnable retryRunnable = storeWidgetListFragment.retryRunnable;
                View view = storeWidgetListFragment.recyclerView;
                if(view != null) {
                    view.removeCallbacks(retryRunnable);
                    storeWidgetListFragment.recyclerView.postDelayed(retryRunnable, 250L);
                    return;
                }
                return;
            default:
                RecyclerView recyclerView = storeWidgetListFragment.recyclerView;
                // Before layout, or after the view is torn down, there is no view or adapter, so
                // nothing is refreshed.
                if(recyclerView == null || recyclerView.getAdapter() == null) {
                    return;
                }
                storeWidgetListFragment.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
