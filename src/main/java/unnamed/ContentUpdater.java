/*
 * Holds the arguments of one ProfileEditorContent call so that the call can be made again later:
 * apply hands the stored layout, fields, flag and four callbacks back to the activity, together
 * with the composer it receives, and returns Unit.
 */
package unnamed;

import com.game.studio.launcherwidgets.ui.ProfileEditorActivity;
import kotlin.Unit;

/** Re-runs ProfileEditorContent with the same arguments on recomposition. */
public final class ContentUpdater implements BinaryFunction {
    public final ProfileEditorActivity activity;
    public final WidgetLayout layout;
    public final ProfileFields fields;
    public final boolean editTextOnly;
    public final NodeKey onPick;
    public final NodeKey onSave;
    public final DaoProvider onBack;
    public final DaoProvider onReset;
    /**
     * Change bits captured from the first call; apply ORs in bit 0 before passing them on.
     */
    public final int changed;

    public ContentUpdater(ProfileEditorActivity activity, WidgetLayout layout, ProfileFields fields, boolean editTextOnly, NodeKey onPick,
            NodeKey onSave, DaoProvider onBack, DaoProvider onReset, int changed) {
        this.activity = activity;
        this.layout = layout;
        this.fields = fields;
        this.editTextOnly = editTextOnly;
        this.onPick = onPick;
        this.onSave = onSave;
        this.onBack = onBack;
        this.onReset = onReset;
        this.changed = changed;
    }

    @Override
    public Object apply(Object composer, Object flags) {
        // The first argument is cast to DrawScope, so anything else throws ClassCastException; the
        // second argument is ignored. The flags passed are the captured ones with bit 0 set, e.g.
        // 6 becomes 7.
        this.activity.ProfileEditorContent(this.layout, this.fields, this.editTextOnly, this.onPick, this.onSave, this.onBack, this.onReset,
                (DrawScope) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
