/*
 * Pairs a widget's tap action with its text colour as a value: two instances are equal when both
 * strings match, either possibly null, and hashCode uses the same two fields.
 */
package unnamed;

import java.util.Objects;

/** What a widget does when tapped, and the text colour its controls are drawn in. */
public final class WidgetActions {
    public final String defaultAction;
    public final String textColor;

    public WidgetActions(String defaultAction, String textColor) {
        this.defaultAction = defaultAction;
        this.textColor = textColor;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WidgetActions)) {
            return false;
        }
        WidgetActions actions = (WidgetActions) other;
        return Objects.equals(this.defaultAction, actions.defaultAction) && Objects.equals(this.textColor, actions.textColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.defaultAction, this.textColor);
    }
}
