/*
 * Describes a source of input overlays. It exposes a controller, a type and a name, receives input
 * events, and builds banner, anchored or tagged overlays from a context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

public interface InputOverlayFactory {


    OverlayController getController();

    int getType();


    void onInputEvent(InputEvent inputEvent);

    String getName();

    InputOverlay createBanner(Context context);

    InputOverlay createOverlay(final Context context, final View anchorView, final Activity activity);

    InputOverlay createTaggedOverlay(Context context, String tag, View anchorView);
}
