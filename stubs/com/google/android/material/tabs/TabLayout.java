/*
 * Stand-in for com.google.android.material.tabs.TabLayout: a row of text tabs (com.google.android.material.tabs.b).
 * A tap or a call selects a tab and tells the listeners in c0. Obfuscated members are named as the code calls
 * them.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends HorizontalScrollView {

    /** The tabs, in order. */
    public final ArrayList o = new ArrayList();
    /** Selection listeners (OnTabSelectedListener), as the code adds to the list itself. */
    public final ArrayList c0 = new ArrayList();
    /** The scroll state of the pager that drives this layout (0 idle, 1 dragging, 2 settling). */
    public int l0;
    private final LinearLayout strip;
    private b selected;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        this.strip = new LinearLayout(context);
        this.strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(this.strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public b newTab() {
        b tab = new b();
        tab.parent = this;
        return tab;
    }

    /** Adds the tab at the end, and selects it when asked. */
    public void addTab(b tab, boolean setSelected) {
        tab.parent = this;
        TextView view = new TextView(getContext());
        view.setText(tab.text);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(v -> selectTab(tab, true));
        tab.view = view;
        this.o.add(tab);
        this.strip.addView(view, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) {
            selectTab(tab, true);
        }
    }

    public b getTabAt(int index) {
        return index < 0 || index >= this.o.size() ? null : (b) this.o.get(index);
    }

    public int getSelectedTabPosition() {
        return this.selected == null ? -1 : this.o.indexOf(this.selected);
    }

    /** Marks the tab selected and tells the listeners (reselected when it already was). */
    public void selectTab(b tab, boolean updateIndicator) {
        b previous = this.selected;
        ArrayList listeners = new ArrayList(this.c0);
        if (previous == tab) {
            for (Object listener : listeners) {
                ((OnTabSelectedListener) listener).onTabReselected(tab);
            }
            return;
        }
        this.selected = tab;
        for (int index = 0; index < this.o.size(); index++) {
            b each = (b) this.o.get(index);
            each.view.setSelected(each == tab);
            each.view.setTypeface(null, each == tab ? Typeface.BOLD : Typeface.NORMAL);
        }
        if (previous != null) {
            for (Object listener : listeners) {
                ((OnTabSelectedListener) listener).onTabUnselected(previous);
            }
        }
        if (tab != null) {
            for (Object listener : listeners) {
                ((OnTabSelectedListener) listener).onTabSelected(tab);
            }
        }
    }

    /** Scrolls the row to the tab at {@code position} plus {@code offset} of the next. */
    public void setScrollPosition(int position, float offset, boolean updateSelectedText, boolean updateIndicator, boolean recalculate) {
        b tab = getTabAt(position);
        if (tab == null) return;
        b next = getTabAt(position + 1);
        int x = tab.view.getLeft();
        if (next != null) {
            x += (int) ((next.view.getLeft() - x) * offset);
        }
        scrollTo(Math.max(0, x - (getWidth() - tab.view.getWidth()) / 2), 0);
        if (updateSelectedText) {
            int shown = Math.round(position + offset);
            for (int index = 0; index < this.o.size(); index++) {
                ((b) this.o.get(index)).view.setSelected(index == shown);
            }
        }
    }

    /** Told when a tab is selected, unselected, or selected again. */
    public interface OnTabSelectedListener {

        void onTabSelected(b tab);

        void onTabUnselected(b tab);

        void onTabReselected(b tab);
    }
}
