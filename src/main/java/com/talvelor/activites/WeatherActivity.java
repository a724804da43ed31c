package com.talvelor.activites;

import android.widget.FrameLayout;

import unnamed.BaseActivity;

/**
 * The weather screen as the merged ad code names it (ActionRunnable 26, WeatherActivityTask); no
 * screen of this version starts it, so only the members that code reads are here.
 */
public class WeatherActivity extends BaseActivity {
    public static int STATE;
    public FrameLayout adContainer;

    /** Shows the screen again with fresh data. */
    public void refresh() {
        recreate();
    }
}
