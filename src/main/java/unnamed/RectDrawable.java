package unnamed;

import android.graphics.drawable.Drawable;

/** Abstract drawable whose float bounds are kept in a {@link RectState}. */
public abstract class RectDrawable extends ShapeDrawableBase {
    public static final int INITIAL_VALUE;
    public RectState state;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Sets the float bounds of the rectangle and redraws when they change.
     *
     * @param left float position in local coordinates to draw the left edge of the rectangle.
     * @param top float position in local coordinates to draw the top edge of the rectangle.
     * @param right float position in local coordinates to draw the right edge of the rectangle.
     * @param bottom float position in local coordinates to draw the bottom edge of the rectangle.
     */
    public final void setRectBounds(float left, float top, float right, float bottom) {
        // Exact float comparison, so unchanged bounds cause no redraw; a NaN never compares equal
        // and redraws on every call.
        if (state.rect.left != left
                || state.rect.top != top
                || state.rect.right != right
                || state.rect.bottom != bottom) {
            state.rect.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    @Override
    public final Drawable mutate() {
        // Replaces the state with a new RectState built from the old one, so bounds set afterwards
        // go to that new object.
        state = new RectState(state);
        return this;
    }

    public RectDrawable(ShapeAppearance shapeAppearance) {
        super(shapeAppearance);
    }
}
