package unnamed;

import android.view.View;

import com.talvelor.views.LockScreenEditor;
import com.talvelor.views.LockScreenView;

/**
 * Widget taps: in the lock editor (kind 0) the badge removes the widget; on the lock screen
 * (kind 10) a widget opens its sheet or permission flow through the lock editor; in the widget
 * store (kinds 0 and 1 with a theme) the widget is chosen to be added.
 */
public final class WidgetClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object theme;
    public final Object widget;
    public final byte kind;

    public WidgetClickListener(Object owner, Object widget, byte kind) {
        this(owner, null, widget, kind);
    }

    public WidgetClickListener(Object owner, Object theme, Object widget, byte kind) {
        this.owner = owner;
        this.theme = theme;
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner instanceof LockScreenEditor) {
            LockScreenEditor editor = (LockScreenEditor) this.owner;
            editor.widgetList.remove(this.widget);
            editor.refreshWidgets();
        } else if (this.owner instanceof ThemeAdapter) {
            ((ThemeAdapter) this.owner).host.selectWidgetTheme((Theme) this.theme, (WidgetSpec) this.widget);
        } else if (this.owner instanceof LockScreenView) {
            LockScreenView lockView = (LockScreenView) this.owner;
            LockScreenEditor editor = lockView.editor;
            if (editor == null) {
                View editRoot = lockView.rootView.findViewById(com.silky.studio.os13.lock.R.id.edit_mode_root);
                if (editRoot == null) {
                    return;
                }
                editor = new LockScreenEditor(editRoot, lockView.service, lockView);
                lockView.editor = editor;
            }
            editor.onWidgetAction((LockWidget) this.widget);
        }
    }
}
