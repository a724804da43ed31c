/*
 * Image target with a fixed width and height that it reports straight to getSize callbacks; it
 * also stores the LoadTask it is given. The other lifecycle callbacks shown do nothing, and among
 * them only onLoadFailed is not final.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class SizeTarget implements ImageTarget {
    public final int height;
    public LoadTask request;
    public final int width;

    @Override
    public void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void getSize(SizeCallback callback) {
        // The callback runs at once with the stored size; nothing waits for layout.
        callback.onSizeReady(this.width, this.height);
    }

    @Override
    public final LoadTask getRequest() {
        return this.request;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onLoadPlaceholder(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(SizeCallback callback) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void setRequest(LoadTask loadTask) {
        this.request = loadTask;
    }

    public SizeTarget() {
        // Integer.MIN_VALUE for both sides must still pass isValidSize, or this constructor fails
        // like any other invalid size.
        this(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    public SizeTarget(int i, int i2) {
        if (ModifierResolver.isValidSize(i, i2)) {
            this.width = i;
            this.height = i2;
            return;
        }
        // If Errors.fail returns instead of throwing, throw null raises a NullPointerException, so
        // no instance is left with unset final fields.
        Errors.fail("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + i + " and height: " + i2);
        throw null;
    }
}
