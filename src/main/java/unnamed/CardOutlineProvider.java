/*
 * Supplies a rounded-rectangle outline covering the view's full width and height; getOutline reads
 * only the view, with the corner radius fixed at 22 dp.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * The rounded outline of a notification card's blur, 22 dp like the lists.
 */
public final class CardOutlineProvider extends ViewOutlineProvider {
    public final NotificationAdapter adapter;
    public final byte kind;

    public CardOutlineProvider(NotificationAdapter adapter, byte kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // At density 3.0 the radius is 66 px.
        float radius = 22f * view.getResources().getDisplayMetrics().density;
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
