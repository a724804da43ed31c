/*
 * Lets the user pick an installed app for one slot of a widget. onCreate reads the widget id and
 * slot from the launching intent, sets a cancel result first and finishes at once if the id is
 * invalid; otherwise it turns on edge-to-edge display and hands itself to the picker content.
 * choose is the way out with a pick: it stores the app's package under the slot key, asks for that
 * widget to be repainted and replaces the cancel result with OK.
 */
package com.game.studio.launcherwidgets.ui;

import unnamed.WidgetUpdater;
import unnamed.ProfileStore;
import unnamed.InstalledApp;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import unnamed.BaseActivity;
import unnamed.ContentHost;
import unnamed.EdgeToEdge;
import unnamed.ComposableLambda;
import unnamed.AppPickerLambda;

public final class AppPickerActivity extends BaseActivity {

    public int widgetId;
    /**
     * -1 means no slot was passed; choose then stores under slot_0 because of Math.max.
     */
    public int slot = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        widgetId = intent != null
                ? intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                : AppWidgetManager.INVALID_APPWIDGET_ID;
        slot = intent != null
                ? intent.getIntExtra("slot", -1)
                : -1;
        // The result stays cancel unless choose runs, so backing out or the early finish below
        // reports cancel.
        setResult(RESULT_CANCELED);

        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }

        EdgeToEdge.enable(this, null, 3);

        AppPickerLambda content = new AppPickerLambda(this, (byte) 0);
        ContentHost.setContent(this, new ComposableLambda(1117710662, true, content));
    }

    public static final int $stable = 8;

    /** Keeps the chosen app for the slot (slot_N holds its package), repaints the widget and closes with OK. */
    public final void choose(InstalledApp app) {
        ProfileStore.put(this, widgetId, "slot_" + Math.max(0, slot), app.packageName);
        WidgetUpdater.updateWidgets(this, java.util.Collections.singletonList(widgetId));
        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        finish();
    }
}
