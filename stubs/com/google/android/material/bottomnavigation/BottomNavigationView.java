/*
 * Stand-in for com.google.android.material.bottomnavigation.BottomNavigationView: a row of items built from
 * the menu resource named by the layout's menu attribute. A tap or setSelectedItemId hands the item to the
 * listener (the code's MenuItemListener); when it accepts, the item becomes the checked one. As in Material,
 * the icons and titles take the theme's colorPrimary when checked and textColorSecondary otherwise;
 * setItemIconTintList(null) leaves the icons their own colours.
 */
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import unnamed.MenuItemListener;

public class BottomNavigationView extends FrameLayout {

    private final Menu menu;
    private final LinearLayout row;
    private MenuItemListener listener;
    private ColorStateList iconTint;
    private final ColorStateList textColors;
    private int selectedItemId;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.menu = new PopupMenu(context, this).getMenu();
        this.row = new LinearLayout(context);
        this.row.setOrientation(LinearLayout.HORIZONTAL);
        addView(this.row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        TypedArray colors = context.obtainStyledAttributes(new int[]{android.R.attr.textColorSecondary, android.R.attr.colorPrimary});
        this.textColors = new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{colors.getColor(1, 0xFF007AFF), colors.getColor(0, 0xFF6E6E73)});
        colors.recycle();
        this.iconTint = this.textColors;
        int menuRes = 0;
        // Only a menu attribute given as a resource reference is read, matched by name alone
        // rather than through Material's styled attributes.
        for (int index = 0; attrs != null && index < attrs.getAttributeCount(); index++) {
            if ("menu".equals(attrs.getAttributeName(index))) {
                menuRes = attrs.getAttributeResourceValue(index, 0);
            }
        }
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, this.menu);
            if (this.menu.size() > 0) {
                this.selectedItemId = this.menu.getItem(0).getItemId();
                this.menu.getItem(0).setChecked(true);
            }
        }
        showItems();
    }

    /**
     * Unlike Material, changes made to this menu are not watched: the row is rebuilt only on
     * attach, selection or a tint change, and no five-item limit is enforced.
     */
    public Menu getMenu() {
        return this.menu;
    }

    public void setOnItemSelectedListener(MenuItemListener listener) {
        this.listener = listener;
    }

    public void setItemIconTintList(ColorStateList tint) {
        this.iconTint = tint;
        showItems();
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = this.menu.findItem(itemId);
        if (item != null) {
            select(item);
        }
    }

    /** Hands the item to the listener; an accepted item becomes the checked one. */
    private void select(MenuItem item) {
        if (this.listener == null || this.listener.onItemSelected(item)) {
            this.selectedItemId = item.getItemId();
            for (int index = 0; index < this.menu.size(); index++) {
                this.menu.getItem(index).setChecked(this.menu.getItem(index) == item);
            }
        }
        showItems();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showItems();
    }

    /** One view per visible item: its icon over its title, the checked one selected. */
    private void showItems() {
        this.row.removeAllViews();
        for (int index = 0; index < this.menu.size(); index++) {
            MenuItem item = this.menu.getItem(index);
            if (!item.isVisible()) continue;
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            Drawable drawable = item.getIcon();
            boolean checked = item.getItemId() == this.selectedItemId;
            int[] state = checked ? new int[]{android.R.attr.state_checked} : new int[0];
            if (drawable != null && this.iconTint != null) {
                drawable = drawable.mutate();
                drawable.setTint(this.iconTint.getColorForState(state, 0));
            }
            icon.setImageDrawable(drawable);
            cell.addView(icon);
            // Every title is always shown, whereas Material's default auto label mode hides
            // unselected titles once there are more than three items.
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setGravity(Gravity.CENTER);
            title.setTextColor(this.textColors.getColorForState(state, 0));
            cell.addView(title);
            cell.setSelected(checked);
            cell.setOnClickListener(v -> select(item));
            this.row.addView(cell, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
