/*
 * A transition with two behaviours chosen by a mode byte. Mode 0 records each view's visibility
 * and animates 0 to 1 only when a view goes from GONE to VISIBLE. Any other mode records a
 * TextView's horizontal scale and animates from the start scale to the end scale. Capture writes
 * into the values map under a fixed key, and createAnimator reads both maps back and attaches a
 * matching update listener to a ValueAnimator for the affected view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

public final class LabelScaleTransition extends AnimationTransition {
    public final byte mode;

    public LabelScaleTransition(byte b) {
        this.mode = b;
    }

    @Override // unnamed.AnimationTransition
    public final void captureEndValues(TransitionValues transitionValues) {
        switch (this.mode) {
            case 0:
                transitionValues.values.put("NavigationRailLabelVisibility", Integer.valueOf(transitionValues.view.getVisibility()));
                return;
            default:
                View view = transitionValues.view;
                // Views that are not TextViews record nothing, and only getScaleX is stored.
                if (view instanceof TextView) {
                    transitionValues.values.put("android:textscale:scale", Float.valueOf(((TextView) view).getScaleX()));
                    return;
                }
                return;
        }
    }

    @Override // unnamed.AnimationTransition
    public final void captureStartValues(TransitionValues transitionValues) {
        switch (this.mode) {
            case 0:
                transitionValues.values.put("NavigationRailLabelVisibility", Integer.valueOf(transitionValues.view.getVisibility()));
                return;
            default:
                View view = transitionValues.view;
                if (view instanceof TextView) {
                    transitionValues.values.put("android:textscale:scale", Float.valueOf(((TextView) view).getScaleX()));
                    return;
                }
                return;
        }
    }

    @Override // unnamed.AnimationTransition
    public final Animator createAnimator(ViewGroup viewGroup, TransitionValues transitionValues, TransitionValues transitionValues2) {
        ValueAnimator.AnimatorUpdateListener animationUpdateListener;
        ValueAnimator ofFloat;
        switch (this.mode) {
            case 0:
                // Without both captured states there is nothing to compare, so no animator is
                // made.
                if (transitionValues == null || transitionValues2 == null) {
                    return null;
                }
                HashMap hashMap = transitionValues.values;
                HashMap hashMap2 = transitionValues2.values;
                // Animates only from GONE (8) to VISIBLE (0). For example, VISIBLE to GONE, or a
                // missing entry on either side, returns null.
                if (hashMap.get("NavigationRailLabelVisibility") == null || hashMap2.get("NavigationRailLabelVisibility") == null || ((Integer) hashMap.get("NavigationRailLabelVisibility")).intValue() != 8 || ((Integer) hashMap2.get("NavigationRailLabelVisibility")).intValue() != 0) {
                    return null;
                }
                View view = transitionValues2.view;
                // Runs from 0 to 1, with each frame passed to an AnimationUpdateListener bound to
                // the end view.
                ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                animationUpdateListener = new unnamed.AnimationUpdateListener(view, (byte) 5);
                break;
            default:
                if (transitionValues == null || transitionValues2 == null) {
                    return null;
                }
                View view2 = transitionValues.view;
                if (!(view2 instanceof TextView)) {
                    return null;
                }
                View view3 = transitionValues2.view;
                if (!(view3 instanceof TextView)) {
                    return null;
                }
                TextView textView = (TextView) view3;
                HashMap hashMap3 = transitionValues.values;
                HashMap hashMap4 = transitionValues2.values;
                // A missing scale entry defaults to 1.0, so a view captured without one counts as
                // unscaled.
                float floatValue = hashMap3.get("android:textscale:scale") != null ? ((Float) hashMap3.get("android:textscale:scale")).floatValue() : 1.0f;
                float floatValue2 = hashMap4.get("android:textscale:scale") != null ? ((Float) hashMap4.get("android:textscale:scale")).floatValue() : 1.0f;
                // Equal scales, such as 1.0 and 1.0, need no animation, so null is returned.
                if (floatValue == floatValue2) {
                    return null;
                }
                ofFloat = ValueAnimator.ofFloat(floatValue, floatValue2);
                animationUpdateListener = new unnamed.TextScaleUpdateListener(textView, (byte) 13);
                break;
        }
        // Both branches end here: the chosen listener is attached, and the animator is returned
        // without being started.
        ofFloat.addUpdateListener(animationUpdateListener);
        return ofFloat;
    }
}
