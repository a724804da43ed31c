/* Stand-in for the internals of androidx.viewpager's PagerAdapter as the lock screen reaches them:
 * the observable its observers hang on and the pager's own observer. A change told to the
 * observable makes the pagers rebuild their pages. */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerAdapter;

public abstract class BasePagerAdapter extends PagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();
    public DataSetObserver pagerObserver;

    public BasePagerAdapter() {
        this.observable.registerObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                BasePagerAdapter.super.notifyDataSetChanged();
            }
        });
    }

    /** -1 is POSITION_UNCHANGED. */
    public int getItemPosition() {
        return -1;
    }

    @Override
    public void notifyDataSetChanged() {
        this.observable.notifyChanged();
    }
}
