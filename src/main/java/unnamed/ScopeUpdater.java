/*
 * Restart block for two editor composables. When invoked again with the composer, it calls
 * SectionTitle or ProfilePreview on the activity with its saved argument.
 */
package unnamed;

import com.game.studio.launcherwidgets.ui.ProfileEditorActivity;
import kotlin.Unit;

/** Re-runs an editor composable on recomposition: kind 19 SectionTitle(title), kind 20 ProfilePreview(layout). */
public final class ScopeUpdater implements BinaryFunction {
    public final ProfileEditorActivity activity;
    public final Object argument;
    public final int changed;
    public final byte kind;

    public ScopeUpdater(ProfileEditorActivity activity, Object argument, int changed, byte kind) {
        this.activity = activity;
        this.argument = argument;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object apply(Object composer, Object flags) {
        // Kind 19 picks SectionTitle; any other kind is taken as ProfilePreview.
        if (this.kind == 19) {
            // The saved changed flags go back with bit 0 set.
            this.activity.SectionTitle((String) this.argument, (DrawScope) composer, this.changed | 1);
        } else {
            this.activity.ProfilePreview((WidgetLayout) this.argument, (DrawScope) composer, this.changed | 1);
        }
        return Unit.INSTANCE;
    }
}
