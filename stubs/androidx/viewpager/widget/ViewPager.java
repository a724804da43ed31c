/*
 * Stand-in for androidx.viewpager.widget.ViewPager: shows its PagerAdapter's pages side by side, one page a
 * screen, keeps the pages within the offscreen limit of the current one, follows horizontal drags and tells
 * its OnPageChangeListeners of scrolls, selections and scroll states.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPager extends ViewGroup {

    private PagerAdapter adapter;
    private int currentItem;
    private int offscreenPageLimit = 1;
    private int scrollState;
    /** The object the adapter returned for each page it has made, by position. */
    private final ArrayList<Object> items = new ArrayList<>();
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.pagers.remove(this);
            destroyAll();
        }
        this.adapter = adapter;
        this.currentItem = 0;
        scrollTo(0, 0);
        if (adapter != null) {
            adapter.pagers.add(this);
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return this.adapter;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        this.listeners.add(listener);
    }

    public int getCurrentItem() {
        return this.currentItem;
    }

    public void setCurrentItem(int item) {
        if (this.adapter == null || this.adapter.getCount() == 0) return;
        int target = Math.max(0, Math.min(item, this.adapter.getCount() - 1));
        boolean changed = target != this.currentItem;
        this.currentItem = target;
        populate();
        // Jumps straight to the page, unlike ViewPager, whose single-argument setCurrentItem
        // animates the scroll once the pager has been laid out.
        scrollTo(target * getWidth(), 0);
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(this.listeners)) {
                listener.onPageSelected(target);
            }
        }
    }

    public void setOffscreenPageLimit(int limit) {
        this.offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public void setScrollState(int newState) {
        if (this.scrollState == newState) return;
        this.scrollState = newState;
        for (OnPageChangeListener listener : new ArrayList<>(this.listeners)) {
            listener.onPageScrollStateChanged(newState);
        }
    }

    /** Makes the pages within the offscreen limit of the current one and drops the others. */
    public void populate() {
        if (this.adapter == null) return;
        int count = this.adapter.getCount();
        while (this.items.size() < count) this.items.add(null);
        boolean touched = false;
        for (int position = 0; position < this.items.size(); position++) {
            boolean wanted = position < count && Math.abs(position - this.currentItem) <= this.offscreenPageLimit;
            Object item = this.items.get(position);
            if (wanted && item == null) {
                this.items.set(position, this.adapter.instantiateItem(this, position));
                touched = true;
            } else if (!wanted && item != null) {
                this.adapter.destroyItem(this, position, item);
                this.items.set(position, null);
                touched = true;
            }
        }
        while (this.items.size() > count) this.items.remove(this.items.size() - 1);
        if (touched) {
            this.adapter.finishUpdate(this);
            requestLayout();
        }
    }

    /**
     * Every page is destroyed and made again, unlike ViewPager, which asks the adapter's
     * getItemPosition whether each page keeps its place, moves or goes.
     */
    void dataSetChanged() {
        destroyAll();
        if (this.adapter.getCount() > 0 && this.currentItem >= this.adapter.getCount()) {
            this.currentItem = this.adapter.getCount() - 1;
        }
        populate();
    }

    private void destroyAll() {
        for (int position = 0; position < this.items.size(); position++) {
            if (this.items.get(position) != null) {
                this.adapter.destroyItem(this, position, this.items.get(position));
            }
        }
        this.items.clear();
        this.adapter.finishUpdate(this);
    }

    /** The page position a child view shows, or -1. */
    private int positionOf(View child) {
        for (int position = 0; position < this.items.size(); position++) {
            Object item = this.items.get(position);
            if (item != null && this.adapter.isViewFromObject(child, item)) return position;
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = getDefaultSize(0, widthSpec);
        int height = getDefaultSize(0, heightSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).measure(childWidth, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            int position = this.adapter == null ? -1 : positionOf(child);
            if (position < 0) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = position * width + getPaddingLeft();
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        if (!this.dragging) {
            scrollTo(this.currentItem * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.downX = e.getX();
            this.lastX = e.getX();
            return false;
        }
        // Takes over a drag once the horizontal distance passes the touch slop, with no check of
        // vertical movement, unlike ViewPager, which also requires the move to be mainly
        // horizontal.
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getX() - this.downX) > this.touchSlop) {
            this.lastX = e.getX();
            this.dragging = true;
            setScrollState(1);
            return true;
        }
        return false;
    }

    /** A drag moves the pages; on release the pager settles on the page that is a third or more in view. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (this.adapter == null || this.adapter.getCount() == 0 || getWidth() == 0) return false;
        int width = getWidth();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = e.getX();
                this.lastX = e.getX();
                return true;
            case MotionEvent.ACTION_MOVE: {
                this.dragging = true;
                setScrollState(1);
                int max = (this.adapter.getCount() - 1) * width;
                int x = Math.max(0, Math.min(max, getScrollX() + (int) (this.lastX - e.getX())));
                this.lastX = e.getX();
                scrollTo(x, 0);
                int position = x / width;
                for (OnPageChangeListener listener : new ArrayList<>(this.listeners)) {
                    listener.onPageScrolled(position, (x - position * width) / (float) width, x - position * width);
                }
                return true;
            }
            // Picks the page from the one-third offset alone and jumps to it, passing through the
            // settling state at once, unlike ViewPager, which also weighs fling velocity and
            // animates the settle.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                this.dragging = false;
                float moved = (getScrollX() - this.currentItem * width) / (float) width;
                int target = this.currentItem;
                if (moved > 1f / 3) target++;
                if (moved < -1f / 3) target--;
                setScrollState(2);
                setCurrentItem(target);
                scrollTo(this.currentItem * width, 0);
                setScrollState(0);
                return true;
            }
            default:
                return true;
        }
    }

    /** Told of page scrolls, selections and scroll states (0 idle, 1 dragging, 2 settling). */
    public interface OnPageChangeListener {

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
