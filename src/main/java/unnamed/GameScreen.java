package unnamed;

import android.view.Gravity;
import android.widget.TextView;

import com.game.studio.launcherwidgets.ui.GameActivity;
import kotlin.Unit;

/**
 * GameActivity's content: the widget the screen was opened for, in the allowed colour when a
 * widget id came with it and the denied colour when none did.
 */
public final class GameScreen implements BinaryFunction {
    public final String widgetId;
    public final byte kind;

    public GameScreen(String widgetId, byte kind) {
        this.widgetId = widgetId;
        this.kind = kind;
    }

    @Override
    public Object apply(Object composer, Object flags) {
        pq1 host = (pq1) composer;
        TextView view = new TextView(host.activity);
        view.setGravity(Gravity.CENTER);
        view.setText(this.widgetId == null ? "-" : this.widgetId);
        view.setTextColor(this.widgetId == null ? GameActivity.deniedColor : GameActivity.allowedColor);
        host.activity.setContentView(view);
        return Unit.INSTANCE;
    }
}
