/*
 * Stand-in for Glide's BaseRequestOptions, which the app's code names BaseOptions: the size, crop,
 * transformation, placeholder, error and format settings a request carries. The one-letter
 * methods are the names the app's code calls them by.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;

import java.util.ArrayList;
import java.util.List;

public class BaseOptions<T extends BaseOptions<T>> {
    /** Size marker for "decode at the image's own size". */
    public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;
    public static final int SCALE_NONE = 0;
    public static final int SCALE_CENTER_CROP = 1;

    /** Zero while no size was asked for. */
    public int overrideWidth;
    public int overrideHeight;
    public int scaleMode = SCALE_NONE;
    public final List<Transformation> transformations = new ArrayList<>();
    public int placeholderId;
    public Drawable placeholderDrawable;
    public int errorId;
    public boolean rgb565;
    public boolean animate = true;

    @SuppressWarnings("unchecked")
    protected final T self() {
        return (T) this;
    }

    /** The app module's defaults: full-colour decoding. */
    public T applyDefaults() {
        this.rgb565 = false;
        return self();
    }

    /** Copies every setting of other that is set over this one. */
    public T apply(BaseOptions<?> other) {
        if (other.overrideWidth != 0) {
            this.overrideWidth = other.overrideWidth;
            this.overrideHeight = other.overrideHeight;
        }
        if (other.scaleMode != SCALE_NONE) {
            this.scaleMode = other.scaleMode;
        }
        this.transformations.addAll(other.transformations);
        if (other.placeholderId != 0) {
            this.placeholderId = other.placeholderId;
        }
        if (other.placeholderDrawable != null) {
            this.placeholderDrawable = other.placeholderDrawable;
        }
        if (other.errorId != 0) {
            this.errorId = other.errorId;
        }
        this.rgb565 = other.rgb565;
        this.animate = this.animate && other.animate;
        return self();
    }

    public T override(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return self();
    }

    /** Scales to fill the requested size and cuts what sticks out, centred. */
    public T centerCrop() {
        this.scaleMode = SCALE_CENTER_CROP;
        return self();
    }

    public T c() {
        return centerCrop();
    }

    /** Shown when the load fails. */
    public T error(int resourceId) {
        this.errorId = resourceId;
        return self();
    }

    /** Shown while the load runs (and on a failure without an error drawable). */
    public T placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return self();
    }

    /** The placeholder as a ready drawable (ThemeGridAdapter's default-theme thumbnail). */
    public T placeholder(Drawable drawable) {
        this.placeholderDrawable = drawable;
        return self();
    }

    public T dontAnimate() {
        this.animate = false;
        return self();
    }

    public T f() {
        return dontAnimate();
    }

    public T z() {
        return dontAnimate();
    }

    /** RGB_565 when the format's name says so, ARGB_8888 for any other format. */
    public T format(Object decodeFormat) {
        this.rgb565 = decodeFormat != null && String.valueOf(decodeFormat).contains("565");
        return self();
    }

    /** Replaces the crop mode by the given transformations, applied in order. */
    public T transform(Transformation... transforms) {
        this.scaleMode = SCALE_NONE;
        this.transformations.clear();
        for (Transformation t : transforms) {
            this.transformations.add(t);
        }
        return self();
    }
}
