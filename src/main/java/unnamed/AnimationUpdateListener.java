/*
 * Drives many unrelated animations from one update listener. The mode byte picks the switch branch
 * and the type that target is cast to, so a mode paired with the wrong target type throws
 * ClassCastException on its first frame. Most branches read the animated value (a Float, or a
 * float[] in mode 9) or the animated fraction, then write it into a view, drawable or state
 * object. Bytes outside 0 to 14, negative ones included, reach the default branch.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageButton;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.talvelor.views.CoachMarkView;
import com.talvelor.views.ListBounce;
import com.talvelor.views.PhonePreviewView;

import java.util.ArrayList;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte mode;
    public final Object target;

    public AnimationUpdateListener(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Loop counter shared by the label loop in mode 0 and the four spring sub-steps in mode 6;
        // both start it from zero.
        int i = 0;
        switch (mode) {
            case 0: {
                SliderView slider = (SliderView) target;
                float value = (Float) animation.getAnimatedValue();
                ArrayList labels = slider.labels;
                int size = labels.size();
                while (i < size) {
                    LabelDrawable label = (LabelDrawable) labels.get(i);
                    i++;
                    label.tooltipScaleX = value;
                    label.tooltipScaleY = value;
                    // Opacity is derived from the same animated value through lerpRange with the
                    // fixed bounds shown, rather than set to the value directly.
                    label.labelOpacity = AnimationMath.lerpRange(0.0F, 1.0F, 0.19F, 1.0F, value);
                    label.invalidateSelf();
                }
                slider.postInvalidateOnAnimation();
                return;
            }
            case 1: {
                // Pulse: scale down and lift the view towards the middle of the cycle
                CoachMarkView view = (CoachMarkView) target;
                View pulse = view.handView;
                float value = (Float) animation.getAnimatedValue();
                // Folds the value into a triangle wave that rises from 0 to 1 as value goes from 0
                // to 0.5 and falls back to 0 by 1; for value 0.25 or 0.75, wave is 0.5.
                float wave = (!(value < 0.5F) ? 1.0F - value : value) * 2.0F;
                // Scale is 1 at wave 0, 0.94 at wave 0.5 and 0.88 at the peak; the Y offset is -6
                // density units at wave 0 and shrinks to zero at the peak.
                float scale = 1.0F - 0.12F * wave;
                pulse.setScaleX(scale);
                pulse.setScaleY(scale);
                pulse.setTranslationY((1.0F - wave) * (view.density * -6.0F));
                return;
            }
            case 2: {
                InterpolatedTransition transition = (InterpolatedTransition) target;
                // The raw fraction goes through the transition's own interpolator, so
                // progressState holds the eased progress.
                transition.progressState.progress = transition.interpolator.getInterpolation(transition.animator.getAnimatedFraction());
                return;
            }
            case 3:
                ((DrawerLayout) target).setScrimColor(ColorMath.withAlpha(-1728053248, AnimationMath.lerpInt(DrawerScrim.scrimAlpha, animation.getAnimatedFraction(), 0)));
                return;
            case 4: {
                FadeController controller = (ViewFadeController) target;
                float value = (Float) animation.getAnimatedValue();
                controller.fadeView.setAlpha(value);
                return;
            }
            case 5:
                ((View) target).setTranslationX((1.0F - animation.getAnimatedFraction()) * -30.0F);
                return;
            case 6: {
                // Damped spring integrated in four sub-steps per frame
                ListBounce bounce = (ListBounce) target;
                long now = System.nanoTime();
                long last = bounce.startTime;
                // On the first frame, with startTime still 0, a step of 1/60 s is assumed. Later
                // frames use the real elapsed seconds, capped at 0.032, so a stalled frame cannot
                // make the integration jump.
                float delta = last == 0L ? 0.016666668F : Math.min(0.032F, (now - last) / 1.0E9F);
                bounce.startTime = now;
                // Each sub-step of delta/4 first updates velocity from stiffness 380 and damping
                // sqrt(380) times 1.1 (about 21.4), then advances the offset with that new
                // velocity.
                for (; i < 4; i++) {
                    float step = delta / 4.0F;
                    float damping = (float) Math.sqrt(380.0) * 1.1F;
                    float velocity = bounce.releaseVelocity;
                    float offset = bounce.offset;
                    bounce.offset = (bounce.releaseVelocity = (-380.0F * offset - damping * velocity) * step + velocity) * step + offset;
                }
                // Once offset is under half a unit and velocity is under 20, both snap to zero and
                // the animator is cancelled and cleared, which ends the bounce; updateChildren
                // still runs for this last frame.
                if (Math.abs(bounce.offset) < 0.5F && Math.abs(bounce.releaseVelocity) < 20.0F) {
                    bounce.offset = 0.0F;
                    bounce.releaseVelocity = 0.0F;
                    ValueAnimator animator = bounce.animator;
                    if (animator != null) {
                        animator.cancel();
                    }
                    bounce.animator = null;
                }
                bounce.updateChildren();
                return;
            }
            case 7: {
                ActionDrawable drawable = (ActionDrawable) target;
                AsyncUpdateMode updateMode = drawable.asyncUpdates;
                // A null asyncUpdates counts as AUTOMATIC. Only ENABLED leads to a redraw request;
                // any other mode pushes the progress into the layer group directly, when one
                // exists.
                if ((updateMode == null ? AsyncUpdateMode.AUTOMATIC : updateMode) == AsyncUpdateMode.ENABLED) {
                    drawable.invalidateSelf();
                } else {
                    LayerGroup layer = drawable.layerGroup;
                    if (layer != null) {
                        layer.setProgress(drawable.progressAnimator.getProgressValue());
                    }
                }
                return;
            }
            case 8: {
                FadingIndicator indicator = (FadingIndicator) target;
                float value = (Float) animation.getAnimatedValue();
                // Paint alpha is scaled to 0..255 and truncated, so a value of 0.5 gives 127.
                indicator.paint.setAlpha((int) (255.0F * value));
                indicator.fadeFraction = value;
                return;
            }
            case 9: {
                ClippableRoundedCornerLayout layout = (ClippableRoundedCornerLayout) target;
                float[] radii = (float[]) animation.getAnimatedValue();
                layout.updateClipBoundsAndCornerRadii(layout.getLeft(), layout.getTop(), layout.getRight(), layout.getBottom(), radii);
                return;
            }
            case 10: {
                PhonePreviewView view = (PhonePreviewView) target;
                view.cutoutPulse = (Float) animation.getAnimatedValue();
                view.invalidate();
                return;
            }
            case 11: {
                ProgressDrawable drawable = (ProgressDrawable) target;
                float value = (Float) animation.getAnimatedValue();
                if (drawable.progress != value) {
                    drawable.progress = value;
                    drawable.invalidateSelf();
                }
                return;
            }
            case 12:
                ((ValueReceiver) target).applyValue((Float) animation.getAnimatedValue());
                return;
            case 13:
                ((ImageButton) target).setAlpha((Float) animation.getAnimatedValue());
                return;
            case 14: {
                // Cross-fade the icon in and the title text out
                HeaderBinding binding = (HeaderBinding) ((BindingOwner) target).binding;
                binding.iconView.setAlpha((Float) animation.getAnimatedValue());
                // The icon and title alphas always sum to 1, so one fades out as the other fades
                // in.
                binding.titleLayout.getTextView().setAlpha(1.0F - (Float) animation.getAnimatedValue());
                return;
            }
            default:
                ((ProgressListener) target).onProgress(animation.getAnimatedFraction());
        }
    }
}
