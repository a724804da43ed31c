package unnamed;

import android.appwidget.AppWidgetManager;

import com.game.studio.launcherwidgets.ui.WidgetConfigureActivity;
import kotlin.Unit;

/**
 * Finishes configuring a widget the launcher placed for a pending pin: repaints it, then opens the
 * widget's picker (the screen stays until it returns) or finishes with OK.
 */
public final class ConfigureLauncher implements BinaryFunction {
    public final WidgetConfigureActivity activity;
    public final String bindingId;
    public final byte kind;

    public ConfigureLauncher(WidgetConfigureActivity activity, String bindingId, Object continuation, byte kind) {
        this.activity = activity;
        this.bindingId = bindingId;
        this.kind = kind;
    }

    @Override
    public Object apply(Object scope, Object continuation) {
        WidgetConfigureActivity screen = this.activity;
        AppWidgetManager manager = AppWidgetManager.getInstance(screen);
        if (manager != null) {
            WidgetUpdater.updateWidgets(screen, manager, new int[]{screen.widgetId});
        }
        WidgetSync.sync(screen);
        screen.setResult(-1, screen.createResultIntent());
        String pickerId = WidgetIntents.pickerId(AppGraph.Companion.forContext(screen).catalog().findLayout(this.bindingId));
        if (pickerId != null) {
            screen.launchPicker(pickerId);
        } else {
            screen.finish();
        }
        return Unit.INSTANCE;
    }
}
