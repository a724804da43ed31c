/*
 * Draws a layer whose content is handed to a single ContentGroup, created with a "__container"
 * model and empty content lists. Bounds, drawing and key-path resolution all forward to that
 * group, after any base-class work. Property updates are routed to an optional
 * DropShadowAnimation. That animation exists only if the inherited p.x value is non-null at
 * construction, and every shadow path checks for it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CompositionContainerLayer extends BaseLayer {
    public final ContentGroup contentGroup;
    public final DrawableCallbackHolder composition;
    public DropShadowAnimation dropShadowAnimation;

    public CompositionContainerLayer(ActionDrawable drawable, LayerModel layerModel, DrawableCallbackHolder drawableCallbackHolder, lr2 lottieComposition) {
        super(drawable, layerModel);
        this.composition = drawableCallbackHolder;
        ContainerLayerModel containerLayerModel = new ContainerLayerModel("__container", layerModel.a, false);
        this.contentGroup = new ContentGroup(drawable, this, containerLayerModel, lottieComposition);
        List emptyList = Collections.EMPTY_LIST;
        this.contentGroup.setContents(emptyList, emptyList);
        LocalBroadcastHelper shadowEffect = this.p.x;
        // When p.x is null the field stays null, so draws pass the caller's drawing context
        // through unchanged and shadow property updates are ignored.
        if (shadowEffect != null) {
            this.dropShadowAnimation = new DropShadowAnimation(this, this, shadowEffect);
        }
    }

    @Override
    public final void d(RectF rectF, Matrix matrix, boolean z) {
        super.d(rectF, matrix, z);
        this.contentGroup.d(rectF, this.n, z);
    }

    @Override
    public final void f(w32 w32, Object property) {
        super.f(w32, property);
        PointF point = fs2.a;
        // The key 5 is boxed and compared with ==, which still matches an autoboxed 5 from the
        // caller because Integer.valueOf caches values from -128 to 127 and returns the same
        // instance.
        Integer propertyKey = 5;
        DropShadowAnimation animation = this.dropShadowAnimation;
        // Only the first matching key is applied, since each branch returns; with no shadow
        // animation every branch is skipped and only the base class handles the property.
        if (property == propertyKey && animation != null) {
            animation.c.j(w32);
            return;
        }
        if (property == fs2.E && animation != null) {
            animation.c(w32);
            return;
        }
        if (property == fs2.F && animation != null) {
            animation.e.j(w32);
            return;
        }
        if (property == fs2.G && animation != null) {
            animation.f.j(w32);
            return;
        }
        if (property == fs2.H && animation != null) {
            animation.g.j(w32);
        }
    }

    @Override
    public final void k(Canvas canvas, Matrix matrix, int n, DrawingContext drawingContext) {
        DropShadowAnimation animation = this.dropShadowAnimation;
        if (animation != null) {
            // Before the group draws, the drawing context is replaced by the shadow animation's
            // result for this matrix and n.
            drawingContext = animation.b(matrix, n);
        }
        this.contentGroup.h(canvas, matrix, n, drawingContext);
    }

    @Override
    public final InsetsHolder l() {
        // The layer's own w value wins; only when it is null does the lookup fall back to the
        // holder passed in as composition.
        InsetsHolder own = this.p.w;
        if (own != null) {
            return own;
        }
        return this.composition.p.w;
    }

    @Override
    public final void p(KeyPathMatcher keyPathMatcher, int n, ArrayList arrayList, KeyPathMatcher keyPathMatcher2) {
        this.contentGroup.c(keyPathMatcher, n, arrayList, keyPathMatcher2);
    }
}
