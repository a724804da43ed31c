/*
 * Stand-in for androidx.appcompat.widget.Toolbar: a horizontal bar with a navigation button (shown once an
 * icon or click listener is set) and a title TextView, besides the children its layout gives it.
 * Obfuscated members are named as the code calls them.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.n65;

public class Toolbar extends LinearLayout {

    /** The presenter of an expanded action view; this bar expands none, so it stays null. */
    public n65 c0;
    private ImageButton navButton;
    private TextView titleView;
    private CharSequence title;
    private Integer titleColor;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public CharSequence getTitle() {
        return this.title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        if (this.titleView == null) {
            if (title == null || title.length() == 0) return;
            this.titleView = new TextView(getContext());
            this.titleView.setSingleLine(true);
            this.titleView.setTextSize(20);
            if (this.titleColor != null) this.titleView.setTextColor(this.titleColor);
            addView(this.titleView, this.navButton == null ? 0 : 1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        this.titleView.setText(title);
    }

    public void setTitle(int resId) {
        setTitle(getContext().getText(resId));
    }

    public void setTitleTextColor(int color) {
        this.titleColor = color;
        if (this.titleView != null) this.titleView.setTextColor(color);
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        navButton().setOnClickListener(listener);
    }

    private ImageButton navButton() {
        if (this.navButton == null) {
            this.navButton = new ImageButton(getContext());
            this.navButton.setBackground(null);
            addView(this.navButton, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        return this.navButton;
    }

    /** This bar keeps no overflow menu, so there is none to show. */
    public boolean showOverflowMenu() {
        return false;
    }
}
