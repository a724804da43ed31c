/*
 * Shows the slot editor for a group widget. onCreate reads the widget id and slot, looks up the
 * widget's stored binding key and, if there is one, resolves it through the repository. The
 * content gets that binding, or null, together with this activity. onSlotPicked handles a
 * returning slot picker: on OK it repaints the widget and bumps counter.
 */
package com.game.studio.launcherwidgets.ui;

import unnamed.WidgetUpdater;
import android.content.Intent;
import android.os.Bundle;

import unnamed.RecyclerBounceCallback;
import unnamed.GroupSlotsLambda;
import unnamed.BaseActivity;
import unnamed.ContentHost;
import unnamed.EdgeToEdge;
import unnamed.Counter;
import unnamed.BindingPrefs;
import unnamed.ActivityResultContract;
import unnamed.AppGraph;
import unnamed.WidgetConfig;
import unnamed.ActivityResultLauncher;
import unnamed.ComposableLambda;

/**
 * Lets the user fill the slots of a group widget; the content is built from the
 * binding stored for the widget.
 */
public final class GroupSlotsActivity extends BaseActivity {

    public int widgetId;
    public int slot = -1;

    /**
     * Bumped after each successful pick, so content that reads it sees a change and can show the
     * slots again.
     */
    public final Counter counter = new Counter(0);

    public final ActivityResultLauncher pickLauncher =
            registerForActivityResult(new ActivityResultContract((byte) 3), new RecyclerBounceCallback(this, (byte) 13));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        widgetId = intent != null ? intent.getIntExtra("appWidgetId", 0) : 0;
        slot = intent != null ? intent.getIntExtra("slot", -1) : -1;

        // Unlike the other pickers, the result is OK from the start, even on the early finish for
        // a missing id, so leaving without picking still reports OK with the widget id.
        setResult(RESULT_OK, new Intent().putExtra("appWidgetId", widgetId));
        if (widgetId == 0) {
            finish();
            return;
        }

        WidgetConfig binding;
        // The binding key is stored per widget, e.g. binding_widget_42; with no entry, the binding
        // stays null.
        String root = BindingPrefs.prefs(this).getString("binding_widget_" + widgetId, null);
        if (root != null) {
            binding = AppGraph.instance.component(this).repository().findBinding(root);
        } else {
            binding = null;
        }

        EdgeToEdge.enable(this, null, 3);
        GroupSlotsLambda content = new GroupSlotsLambda(binding, this, (byte) 0);
        ContentHost.setContent(this, new ComposableLambda(1706889670, true, content));
    }

    /** A slot's picker returned: the widget is repainted and the slots shown again. */
    public final void onSlotPicked(int resultCode, Intent data) {
        // Any other result changes nothing and does not finish, so the user stays on the slot
        // list.
        if (resultCode == RESULT_OK) {
            WidgetUpdater.updateWidgets(this, java.util.Collections.singletonList(widgetId));
            counter.increment();
        }
    }
}
