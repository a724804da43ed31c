/*
 * Stand-in for PageIndicatorView (com.rd): a row of dots, one per page of the ViewPager it is
 * set up with, the current page's dot filled. n is its indicator manager (a field the app's
 * code reads).
 */
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {
    /** Holds the indicator model in n. */
    public static final class IndicatorManager {
        public Object n;
    }

    public final IndicatorManager n = new IndicatorManager();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;
    private ViewPager pager;
    private final ViewTreeObserver.OnPreDrawListener pagerWatcher = () -> {
        sync();
        return true;
    };

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Follows the pager's page count and current page from now on. */
    public void setViewPager(ViewPager pager) {
        if (this.pager != null) {
            this.pager.getViewTreeObserver().removeOnPreDrawListener(this.pagerWatcher);
        }
        this.pager = pager;
        if (pager != null) {
            pager.getViewTreeObserver().addOnPreDrawListener(this.pagerWatcher);
            sync();
        }
    }

    private void sync() {
        int count = this.pager.getAdapter() != null ? this.pager.getAdapter().getCount() : 0;
        int selection = this.pager.getCurrentItem();
        if (count != this.count || selection != this.selection) {
            this.count = count;
            this.selection = selection;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.count <= 0) {
            return;
        }
        float radius = Math.min(getHeight() / 2f, 3f * getResources().getDisplayMetrics().density);
        float gap = radius * 3f;
        float width = (this.count - 1) * gap;
        float x = (getWidth() - width) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < this.count; i++) {
            this.paint.setColor(i == this.selection ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x + i * gap, y, radius, this.paint);
        }
    }
}
