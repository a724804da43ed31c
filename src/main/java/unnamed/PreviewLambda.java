/*
 * Produces the profile editor's live preview: apply renders a fresh bitmap from the activity's
 * current values and stores it in the state, where a composable reading bitmapState sees the new
 * image. render draws two passes of the same definition at the same size, chrome first and then
 * content, and merges them by drawing the content onto the chrome bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.game.studio.launcherwidgets.ui.ProfileEditorActivity;
import kotlin.Unit;

/** Renders the edited widget (its content over its chrome) with the values typed so far into the preview's bitmap state. */
public final class PreviewLambda implements BinaryFunction {
    public final ProfileEditorActivity activity;
    public final WidgetLayout layout;
    public final float ratio;
    public final IntCounter counter;
    public final MutableState bitmapState;

    public PreviewLambda(ProfileEditorActivity activity, WidgetLayout layout, float ratio, IntCounter counter, MutableState bitmapState, Object continuation) {
        this.activity = activity;
        this.layout = layout;
        this.ratio = ratio;
        this.counter = counter;
        this.bitmapState = bitmapState;
    }

    @Override
    public Object apply(Object scope, Object continuation) {
        this.bitmapState.setValue(render(this.activity, this.layout, this.ratio));
        return Unit.INSTANCE;
    }

    /** The preview 480 px wide at the given width-to-height ratio. */
    public static Bitmap render(ProfileEditorActivity activity, WidgetLayout layout, float ratio) {
        int width = 480;
        // Height follows the ratio with a 1 px floor: ratio 2.0 gives 480 x 240, and a very wide
        // ratio such as 1000 rounds to 0 and becomes 1.
        int height = Math.max(1, Math.round(width / ratio));
        Catalog catalog = AppContainer.instance.from(activity).catalog();
        WidgetConfig values = ProfileEditorLambda.currentValues(activity);
        ToggleState toggles = ToggleStore.load(activity, null);
        Bitmap chrome = BitmapUtil.renderBitmap(activity, layout.definition, catalog, width, height, toggles, values, false,
                RenderTarget.CHROME, null, null, WidgetFit.FIXED, null, null, 0);
        Bitmap content = BitmapUtil.renderBitmap(activity, layout.definition, catalog, width, height, toggles, values, false,
                RenderTarget.CONTENT, null, null, WidgetFit.FIXED, null, chrome, 0);
        // Content is drawn over the chrome in place, so the returned bitmap is the chrome bitmap
        // itself; Canvas needs that bitmap to be mutable.
        new android.graphics.Canvas(chrome).drawBitmap(content, 0.0F, 0.0F, null);
        return chrome;
    }
}
