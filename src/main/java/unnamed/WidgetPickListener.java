package unnamed;

import android.view.View;

import com.talvelor.views.LockScreenEditor;

/**
 * Kind 1: a widget picked in the lock screen editor's widget sheet. It joins the editor's widget
 * list at once, and onWidgetAction then opens whatever set-up that widget type has.
 */
public final class WidgetPickListener implements View.OnClickListener {
    public final byte kind;
    public final LockScreenEditor editor;
    public final LockWidget widget;

    public WidgetPickListener(LockScreenEditor editor, LockWidget widget, byte kind) {
        this.kind = kind;
        this.editor = editor;
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        LockScreenEditor editor = this.editor;
        editor.hideSheet();
        editor.widgetList.add(this.widget);
        editor.refreshViews();
        editor.refreshWidgets();
        editor.onWidgetAction(this.widget);
    }
}
