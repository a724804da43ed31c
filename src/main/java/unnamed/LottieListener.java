package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.silky.studio.os13.lock.R;
import com.talvelor.services.MAccessibilityService;

/**
 * Re-applies what was asked of a status-bar animation before its composition loaded: kind 0 the
 * held frame, kind 2 the battery tint, kind 3 the plain tint (both kept in the view's tags).
 */
public final class LottieListener implements LottieOnCompositionLoadedListener {
    public final LottieAnimationView view;
    public final byte kind;

    public LottieListener(LottieAnimationView view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        LottieAnimationView view = this.view;
        if (this.kind == 0) {
            Object frame = view.getTag(R.id.lottie_marker_tag);
            if (frame instanceof Integer) MAccessibilityService.setLottieMarker(view, (Integer) frame);
            return;
        }
        Object color = view.getTag(R.id.lottie_color_tag);
        if (!(color instanceof Integer)) return;
        if (this.kind == 2) {
            MAccessibilityService.setLottieTint(view, (Integer) color);
        } else {
            view.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new ColorValueCallback((Integer) color, (byte) 5));
        }
    }
}
