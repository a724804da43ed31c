/*
 * Stand-in for androidx.recyclerview.widget.RecyclerView (with its ItemDecoration, OnScrollListener,
 * EdgeEffectFactory and State; its Adapter and ViewHolder are the code's unnamed.RecyclerAdapter and
 * unnamed.ViewHolder). A simple, non-recycling list: every adapter item gets a holder and a child view, the
 * layout manager (androidx.recyclerview.widget.a, as the code names it) places them in a list or grid, and
 * scrolling offsets the children. Obfuscated members are named as the code calls them.
 */
package androidx.recyclerview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EdgeEffect;

import java.util.ArrayList;

import unnamed.RecyclerAdapter;
import unnamed.ViewHolder;

public class RecyclerView extends ViewGroup {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** Child attach-state listeners, as the code adds to the list itself; told when an item view leaves. */
    public ArrayList P;

    RecyclerAdapter adapter;
    a layout;
    /** One slot (holder and its place) per adapter position, in order. */
    final ArrayList<Slot> holders = new ArrayList<>();
    private final RecyclerAdapter.Observer observer = new RecyclerAdapter.Observer() {
        @Override
        public void onChanged() {
            markDirty();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            for (int position = start; position < start + count; position++) {
                if (!RecyclerView.this.changed.contains(position)) {
                    RecyclerView.this.changed.add(position);
                }
            }
            requestLayout();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            // Here an insertion rebuilds and rebinds every item and runs no item animation. The
            // library binds only the inserted items and, with its default item animator, animates
            // them in.
            markDirty();
        }
    };
    /** Positions changed since the last layout pass; they are bound again on the next one, as a RecyclerView does. */
    private final ArrayList<Integer> changed = new ArrayList<>();
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final ArrayList<OnItemTouchListener> itemTouchListeners = new ArrayList<>();
    private OnItemTouchListener activeItemTouch;
    private final State state = new State();
    private EdgeEffectFactory edgeEffectFactory;
    private EdgeEffect startEdge;
    private EdgeEffect endEdge;
    /** Scroll position along the layout manager's axis, in pixels from the content's start. */
    int scrollOffset;
    private int scrollState;
    private boolean binding;
    private boolean dirty;
    private ValueAnimator smoothScroller;
    private float lastTouch;
    private float downTouch;
    private final int touchSlop;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setAdapter(RecyclerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.observable.unregisterObserver(this.observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observable.registerObserver(this.observer);
        }
        this.scrollOffset = 0;
        rebuild();
    }

    public RecyclerAdapter getAdapter() {
        return this.adapter;
    }

    public void setLayoutManager(a layout) {
        if (this.layout != null) {
            this.layout.recyclerView = null;
        }
        this.layout = layout;
        if (layout != null) {
            layout.recyclerView = this;
        }
        requestLayout();
    }

    public a getLayoutManager() {
        return this.layout;
    }

    /** Every item is bound anyway, so a fixed size changes nothing here. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setEdgeEffectFactory(EdgeEffectFactory factory) {
        this.edgeEffectFactory = factory;
        this.startEdge = null;
        this.endEdge = null;
    }

    /** addItemDecoration. */
    public void addItemDecoration(ItemDecoration decoration) {
        this.decorations.add(decoration);
        requestLayout();
        invalidate();
    }

    /** removeItemDecoration. */
    public void removeItemDecoration(ItemDecoration decoration) {
        this.decorations.remove(decoration);
        requestLayout();
        invalidate();
    }

    /** addOnScrollListener. */
    public void addOnScrollListener(OnScrollListener listener) {
        this.scrollListeners.add(listener);
    }

    /** For an item touch helper (swipe/drag of rows): it may take the touch stream from the list. */
    public void addOnItemTouchListener(OnItemTouchListener listener) {
        this.itemTouchListeners.add(listener);
    }

    /** The topmost item view under the point (translation included), or null. */
    public View findChildViewUnder(float x, float y) {
        for (int index = getChildCount() - 1; index >= 0; index--) {
            View child = getChildAt(index);
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            if (x >= child.getLeft() + tx && x <= child.getRight() + tx && y >= child.getTop() + ty && y <= child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    /** The holder bound to one of this list's item views, or null. */
    public ViewHolder getChildViewHolder(View child) {
        Slot slot = holderOf(child);
        return slot == null ? null : slot.holder;
    }

    /** Hands the event to the item touch listener that took the stream, or asks each whether it takes it. */
    private boolean itemTouch(MotionEvent e) {
        int action = e.getActionMasked();
        if (this.activeItemTouch != null) {
            this.activeItemTouch.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                this.activeItemTouch = null;
            }
            return true;
        }
        for (OnItemTouchListener listener : new ArrayList<>(this.itemTouchListeners)) {
            if (listener.onInterceptTouchEvent(this, e) && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                this.activeItemTouch = listener;
                return true;
            }
        }
        return false;
    }

    /** Called whenever the scroll state changes; subclasses read the visible range here. */
    public void Y() {
    }

    /** stopScroll: ends a smooth scroll in progress. */
    public void stopScroll() {
        if (this.smoothScroller != null) {
            this.smoothScroller.cancel();
            this.smoothScroller = null;
        }
        setScrollState(0);
    }

    /** smoothScrollToPosition. */
    public void smoothScrollToPosition(int position) {
        stopScroll();
        if (this.layout == null || position < 0 || position >= this.holders.size()) return;
        // This animates the item's start to the padded edge, clamped to the scroll range, over a
        // fixed 250 ms. The library's smooth scroller stops as soon as the item comes into view,
        // at a speed-based pace.
        int target = clampOffset(this.layout.startOf(this, position));
        ValueAnimator animator = ValueAnimator.ofInt(this.scrollOffset, target);
        animator.setDuration(250);
        animator.addUpdateListener(anim -> scrollToOffset((Integer) anim.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (RecyclerView.this.smoothScroller == animation) {
                    RecyclerView.this.smoothScroller = null;
                    setScrollState(0);
                }
            }
        });
        this.smoothScroller = animator;
        setScrollState(2);
        animator.start();
    }

    void scrollToPositionWithOffset(int position, int offset) {
        if (this.layout == null || position < 0 || position >= this.holders.size()) return;
        // A pending adapter change or layout request is laid out at once here, so the target can
        // be measured. The library only records the position and offset and applies them on the
        // next layout pass.
        if (this.dirty || isLayoutRequested()) {
            measureAndPlace(getWidth(), getHeight());
        }
        scrollToOffset(this.layout.startOf(this, position) - offset);
    }

    public int getAdapterPositionInRecyclerView(ViewHolder holder) {
        return holder.recyclerView == this && holder.owner == this.adapter ? holder.position : -1;
    }

    /** The adapter position of one of this list's item views, or -1. */
    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? -1 : getAdapterPositionInRecyclerView(holder);
    }

    @Override
    public void scrollBy(int x, int y) {
        if (this.layout == null) return;
        scrollToOffset(this.scrollOffset + (this.layout.canScrollHorizontally() ? x : y));
    }

    @Override
    public void scrollTo(int x, int y) {
        // Here an absolute scroll along the layout's axis is honoured, clamped to the range. The
        // library's RecyclerView ignores scrollTo and only logs a warning.
        if (this.layout == null) return;
        scrollToOffset(this.layout.canScrollHorizontally() ? x : y);
    }

    /** Moves the children so the content starts {@code offset} pixels before the padded edge. */
    private void scrollToOffset(int offset) {
        int target = clampOffset(offset);
        int delta = target - this.scrollOffset;
        if (delta == 0) return;
        this.scrollOffset = target;
        boolean horizontal = this.layout.canScrollHorizontally();
        for (int k = 0; k < getChildCount(); k++) {
            if (horizontal) {
                getChildAt(k).offsetLeftAndRight(-delta);
            } else {
                getChildAt(k).offsetTopAndBottom(-delta);
            }
        }
        onScrollChanged(0, 0, 0, 0);
        ArrayList<OnScrollListener> listeners = new ArrayList<>(this.scrollListeners);
        for (OnScrollListener listener : listeners) {
            listener.onScrolled(this, horizontal ? delta : 0, horizontal ? 0 : delta);
        }
        invalidate();
    }

    private int clampOffset(int offset) {
        int max = Math.max(0, scrollRange() - viewport());
        return Math.max(0, Math.min(offset, max));
    }

    private int viewport() {
        if (this.layout != null && this.layout.canScrollHorizontally()) {
            return getWidth() - getPaddingLeft() - getPaddingRight();
        }
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int scrollRange() {
        return this.layout == null ? 0 : this.layout.contentSize;
    }

    private void setScrollState(int newState) {
        if (newState == this.scrollState) return;
        this.scrollState = newState;
        Y();
        ArrayList<OnScrollListener> listeners = new ArrayList<>(this.scrollListeners);
        for (OnScrollListener listener : listeners) {
            listener.onScrollStateChanged(this, newState);
        }
    }

    @Override
    public int computeVerticalScrollRange() {
        return this.layout != null && this.layout.canScrollVertically() ? scrollRange() + getPaddingTop() + getPaddingBottom() : super.computeVerticalScrollRange();
    }

    @Override
    public int computeVerticalScrollOffset() {
        return this.layout != null && this.layout.canScrollVertically() ? this.scrollOffset : 0;
    }

    @Override
    public int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return this.layout != null && this.layout.canScrollHorizontally() ? scrollRange() + getPaddingLeft() + getPaddingRight() : super.computeHorizontalScrollRange();
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return this.layout != null && this.layout.canScrollHorizontally() ? this.scrollOffset : 0;
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return getWidth();
    }

    /** The adapter's data changed: the items are bound afresh on the next layout pass. */
    private void markDirty() {
        this.dirty = true;
        requestLayout();
    }

    /** Binds what changed since the last pass: the whole list, or the changed positions. */
    private void applyChanges() {
        if (this.dirty) {
            rebuild();
        }
        ArrayList<Integer> positions = new ArrayList<>(this.changed);
        this.changed.clear();
        for (int position : positions) {
            rebind(position);
        }
    }

    /** Drops every item view and binds the adapter's items afresh. */
    void rebuild() {
        if (this.binding) {
            this.dirty = true;
            requestLayout();
            return;
        }
        this.binding = true;
        try {
            for (int k = this.holders.size() - 1; k >= 0; k--) {
                release(this.holders.get(k).holder);
            }
            this.holders.clear();
            removeAllViews();
            int count = this.adapter == null ? 0 : this.adapter.getItemCount();
            this.state.itemCount = count;
            for (int position = 0; position < count; position++) {
                Slot slot = new Slot(this.adapter.createViewHolder(this, this.adapter.getItemViewType(position)));
                this.holders.add(slot);
                addView(slot.holder.itemView);
            }
            for (int position = 0; position < count; position++) {
                bind(this.holders.get(position).holder, position);
            }
        } finally {
            this.binding = false;
        }
        this.dirty = false;
        requestLayout();
        invalidate();
    }

    /** Binds one item again, or rebuilds the list when its view type changed. */
    void rebind(int position) {
        if (this.binding || position < 0 || position >= this.holders.size()
                || this.adapter.getItemCount() != this.holders.size()) {
            rebuild();
            return;
        }
        ViewHolder holder = this.holders.get(position).holder;
        if (holder.itemViewType != this.adapter.getItemViewType(position)) {
            rebuild();
            return;
        }
        this.binding = true;
        try {
            bind(holder, position);
        } finally {
            this.binding = false;
        }
        requestLayout();
    }

    private void bind(ViewHolder holder, int position) {
        holder.recyclerView = this;
        this.adapter.bindViewHolder(holder, position);
    }

    private void release(ViewHolder holder) {
        if (holder.owner != null) {
            holder.owner.onViewRecycled(holder);
        }
        if (this.P != null) {
            for (Object listener : new ArrayList<Object>(this.P)) {
                if (listener instanceof unnamed.ViewAnimationListener) {
                    ((unnamed.ViewAnimationListener) listener).onAnimationEnd(holder.itemView);
                }
            }
        }
        holder.recyclerView = null;
        holder.owner = null;
        holder.position = -1;
    }

    /** The slot of one of this list's item views, or null. */
    Slot holderOf(View view) {
        for (Slot slot : this.holders) {
            if (slot.holder.itemView == view) return slot;
        }
        return null;
    }

    static Slot holderOfChild(View view) {
        return view.getParent() instanceof RecyclerView ? ((RecyclerView) view.getParent()).holderOf(view) : null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        applyChanges();
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        if (this.layout == null) {
            setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight(), widthSpec),
                    resolveSize(getPaddingTop() + getPaddingBottom(), heightSpec));
            return;
        }
        boolean horizontal = this.layout.canScrollHorizontally();
        int crossSpec = horizontal ? heightSpec : widthSpec;
        int cross = MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED ? -1
                : (horizontal ? height - getPaddingTop() - getPaddingBottom() : width - getPaddingLeft() - getPaddingRight());
        this.layout.measureItems(this, cross);
        int contentW = horizontal ? this.layout.contentSize : this.layout.crossSize;
        int contentH = horizontal ? this.layout.crossSize : this.layout.contentSize;
        setMeasuredDimension(resolveSize(contentW + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(contentH + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        measureAndPlace(r - l, b - t);
    }

    private void measureAndPlace(int width, int height) {
        applyChanges();
        if (this.layout == null) return;
        this.layout.B = height;
        this.layout.A = width;
        boolean horizontal = this.layout.canScrollHorizontally();
        int cross = horizontal ? height - getPaddingTop() - getPaddingBottom() : width - getPaddingLeft() - getPaddingRight();
        this.layout.measureItems(this, cross);
        this.scrollOffset = clampOffset(this.scrollOffset);
        this.layout.placeItems(this, this.scrollOffset);
    }

    /** The insets all decorations ask of one item. */
    Rect insetsOf(View view) {
        Rect total = new Rect();
        Rect one = new Rect();
        for (ItemDecoration decoration : this.decorations) {
            one.setEmpty();
            decoration.getItemOffsets(one, view, this, this.state);
            total.left += one.left;
            total.top += one.top;
            total.right += one.right;
            total.bottom += one.bottom;
        }
        return total;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : this.decorations) {
            decoration.onDraw(canvas, this, this.state);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        for (ItemDecoration decoration : this.decorations) {
            decoration.onDrawOver(canvas, this, this.state);
        }
        boolean again = false;
        if (this.startEdge != null && !this.startEdge.isFinished()) {
            again |= this.startEdge.draw(canvas);
        }
        if (this.endEdge != null && !this.endEdge.isFinished()) {
            again |= this.endEdge.draw(canvas);
        }
        if (again) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) params) : new MarginLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (itemTouch(e)) return true;
        if (this.layout == null) return false;
        float pos = this.layout.canScrollHorizontally() ? e.getX() : e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downTouch = pos;
                this.lastTouch = pos;
                stopScroll();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(pos - this.downTouch) > this.touchSlop) {
                    this.lastTouch = pos;
                    setScrollState(1);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /** Drags scroll the list; a drag past either end pulls that end's edge effect. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (itemTouch(e)) return true;
        if (this.layout == null) return false;
        float pos = this.layout.canScrollHorizontally() ? e.getX() : e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downTouch = pos;
                this.lastTouch = pos;
                stopScroll();
                return true;
            case MotionEvent.ACTION_MOVE: {
                int delta = (int) (this.lastTouch - pos);
                if (delta == 0) return true;
                setScrollState(1);
                this.lastTouch = pos;
                int before = this.scrollOffset;
                scrollToOffset(before + delta);
                int rest = before + delta - this.scrollOffset;
                if (rest != 0 && this.edgeEffectFactory != null) {
                    int size = this.layout.canScrollHorizontally() ? getWidth() : getHeight();
                    if (rest < 0) {
                        if (this.startEdge == null) this.startEdge = this.edgeEffectFactory.createEdgeEffect(this, this.layout.canScrollHorizontally() ? 0 : 1);
                        this.startEdge.onPull(-rest / (float) Math.max(1, size));
                    } else {
                        if (this.endEdge == null) this.endEdge = this.edgeEffectFactory.createEdgeEffect(this, this.layout.canScrollHorizontally() ? 2 : 3);
                        this.endEdge.onPull(rest / (float) Math.max(1, size));
                    }
                    invalidate();
                }
                return true;
            }
            // Lifting the finger ends the drag at once and returns to idle (state 0). The library
            // instead flings from the tracked velocity and reports settling (state 2) until the
            // fling stops.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (this.startEdge != null) this.startEdge.onRelease();
                if (this.endEdge != null) this.endEdge.onRelease();
                setScrollState(0);
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** Scroll information handed to decorations. */
    public static class State {
        int itemCount;

        public int getItemCount() {
            return this.itemCount;
        }
    }

    /** A bound item and where the layout manager put it: its line's start along the scroll axis, the
     * offset across it, and the decorations' insets. */
    static final class Slot {
        final ViewHolder holder;
        int mainStart;
        int crossStart;
        Rect insets = new Rect();

        Slot(ViewHolder holder) {
            this.holder = holder;
        }
    }

    /** Insets and drawing around items. */
    public abstract static class ItemDecoration {

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas canvas, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas canvas, RecyclerView parent, State state) {
        }
    }

    /** Told of every scroll step and scroll-state change (0 idle, 1 dragging, 2 settling). */
    public abstract static class OnScrollListener {

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Sees the list's touches before it scrolls; returning true from onInterceptTouchEvent takes the rest of the stream. */
    public interface OnItemTouchListener {

        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent e);
    }

    /** Makes the edge effects: direction 0 left, 1 top, 2 right, 3 bottom. */
    public static class EdgeEffectFactory {

        public EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
            return new EdgeEffect(view.getContext());
        }
    }
}
