/*
 * A final options class whose fluent methods delegate to the ExactTypeBase and BaseOptions
 * implementations and cast each result back to RequestOptionsImpl, so a chain of calls stays on
 * this concrete type. format is routed through this class's own set override under
 * DecodeMode.OPTION. transform goes through transformInternal with true. markLocked sets the
 * locked field itself instead of delegating.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class RequestOptionsImpl extends ExactTypeBase {
    @Override
    public final BaseOptions autoClone() {
        // The cast succeeds only when the superclass returns a RequestOptionsImpl, such as this
        // instance or a copy of it. Any other return type throws ClassCastException.
        return (RequestOptionsImpl) super.autoClone();
    }

    public final RequestOptionsImpl applyOptions(ExactTypeBase options) {
        // Takes the narrower ExactTypeBase parameter but reaches the same super.apply as the
        // BaseOptions override below.
        return (RequestOptionsImpl) super.apply(options);
    }

    @Override
    public final BaseOptions apply(BaseOptions options) {
        return (RequestOptionsImpl) super.apply(options);
    }

    @Override
    public final BaseOptions copy() {
        return (RequestOptionsImpl) super.copy();
    }

    @Override
    public final Object clone() {
        // clone reuses copy() rather than Object.clone, so clone() and copy() return equivalent
        // results.
        return (RequestOptionsImpl) super.copy();
    }

    @Override
    public final BaseOptions transform(ImageTransform transformation) {
        return (RequestOptionsImpl) transformInternal(transformation, true);
    }

    @Override
    public final BaseOptions decodeAs(Class clazz) {
        return (RequestOptionsImpl) super.decodeAs(clazz);
    }

    @Override
    public final BaseOptions format(DecodeMode format) {
        // The decode mode is stored as an ordinary option value, keyed by DecodeMode.OPTION.
        return (RequestOptionsImpl) this.set(DecodeMode.OPTION, format);
    }

    @Override
    public final BaseOptions placeholder(Drawable drawable) {
        return (RequestOptionsImpl) super.placeholder(drawable);
    }

    @Override
    public final BaseOptions downsample(SamplingStrategy strategy) {
        return (RequestOptionsImpl) super.downsample(strategy);
    }

    @Override
    public final BaseOptions lock() {
        return (RequestOptionsImpl) super.lock();
    }

    @Override
    public final BaseOptions markLocked() {
        // Unlike lock(), which delegates to the superclass, this only sets the locked field and
        // returns the same instance.
        this.locked = true;
        return this;
    }

    @Override
    public final BaseOptions centerCrop() {
        return (RequestOptionsImpl) super.centerCrop();
    }

    @Override
    public final BaseOptions fitCenter() {
        return (RequestOptionsImpl) super.fitCenter();
    }

    @Override
    public final BaseOptions centerInside() {
        return (RequestOptionsImpl) super.centerInside();
    }

    @Override
    public final BaseOptions override(int width, int height) {
        // Width and height are passed through to the superclass unchanged.
        return (RequestOptionsImpl) super.override(width, height);
    }

    @Override
    public final BaseOptions error(int resourceId) {
        return (RequestOptionsImpl) super.error(resourceId);
    }

    @Override
    public final BaseOptions skipMemoryCache() {
        return (RequestOptionsImpl) super.skipMemoryCache();
    }

    @Override
    public final BaseOptions set(OptionKey key, Object value) {
        return (RequestOptionsImpl) super.set(key, value);
    }

    @Override
    public final BaseOptions theme(Theme2 theme) {
        return (RequestOptionsImpl) super.theme(theme);
    }

    @Override
    public final BaseOptions useAnimationPool() {
        return (RequestOptionsImpl) super.useAnimationPool();
    }

    @Override
    public final BaseOptions finish() {
        throw null;
    }
}
