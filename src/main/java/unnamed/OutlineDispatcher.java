/*
 * Gives a view a rounded-rectangle outline over its full current size, with corners taken from the
 * list's cornerRadius; the view must enable outline clipping for the shape to cut its content.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.talvelor.views.CustomRecyclerView;

/**
 * The rounded outline of a lock-screen list, with the list's corner radius.
 */
public final class OutlineDispatcher extends ViewOutlineProvider {
    public final CustomRecyclerView list;
    public final byte kind;

    public OutlineDispatcher(CustomRecyclerView list, byte kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // The radius is read on each outline query, so a changed cornerRadius shows once the
        // view's outline is invalidated.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.list.cornerRadius);
    }
}
