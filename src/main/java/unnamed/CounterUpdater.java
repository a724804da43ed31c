/*
 * Holds a counter and a kind byte. invoke resets the counter to -1 for kind 0 and adds one to it
 * for any other kind; e.g. a value of 4 becomes 5. It returns Unit either way.
 */
package unnamed;

import com.game.studio.launcherwidgets.ui.ProfileEditorActivity;

import java.util.HashMap;
import kotlin.Unit;

public final class CounterUpdater implements DaoProvider {
    public final byte kind;
    public final Counter sink;

    public CounterUpdater(Counter counter, byte b) {
        this.kind = b;
        this.sink = counter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.sink.setValue(-1);
                return Unit.INSTANCE;
            default:
                HashMap activeEditors = ProfileEditorActivity.activeEditors;
                Counter counter = this.sink;
                counter.setValue(counter.getValue() + 1);
                return Unit.INSTANCE;
        }
    }
}
