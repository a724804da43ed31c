/*
 * Static helpers that build an ActionLoader and replace a widget's default tap action with
 * "configure" when it is missing, empty or cannot run.
 */
package unnamed;

import android.content.Context;

/** Replaces tap actions that cannot run here with the configure action. */
public final class ActionResolver {
    private ActionResolver() {
    }

    public static ActionLoader loaderFor(Context context) {
        return new ActionLoader(context.getApplicationContext());
    }

    public static WidgetActions resolve(WidgetActions actions, ActionLoader loader) {
        String action = actions.defaultAction;
        if (action == null || action.isEmpty() || !loader.canRun(action)) {
            // The text color is kept; only the action changes.
            return new WidgetActions("configure", actions.textColor);
        }
        return actions;
    }
}
