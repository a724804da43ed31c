/*
 * Builds the profile editor's body: apply hands the layout to the activity's ProfilePreview, with
 * the composer cast to DrawScope and 0 as the last argument. It returns Unit, as a Kotlin lambda
 * must.
 */
package unnamed;

import com.game.studio.launcherwidgets.ui.ProfileEditorActivity;
import kotlin.Unit;

/** The editor scaffold's body block: the preview, then the fields. */
public final class EditorContentLambda implements BinaryFunction {
    public final ProfileEditorActivity activity;
    public final WidgetLayout layout;
    public final ProfileFields fields;
    public final boolean editTextOnly;
    public final NodeKey onSave;
    public final NodeKey onPick;

    public EditorContentLambda(ProfileEditorActivity activity, WidgetLayout layout, ProfileFields fields, boolean editTextOnly, NodeKey onSave,
            NodeKey onPick) {
        this.activity = activity;
        this.layout = layout;
        this.fields = fields;
        this.editTextOnly = editTextOnly;
        this.onSave = onSave;
        this.onPick = onPick;
    }

    /**
     * The padding argument is not read. A composer that is not a DrawScope would fail the cast
     * with a ClassCastException.
     */
    @Override
    public Object apply(Object padding, Object composer) {
        this.activity.ProfilePreview(this.layout, (DrawScope) composer, 0);
        return Unit.INSTANCE;
    }
}
