package unnamed;

import android.view.View;

/**
 * Holds a view's start attributes (translationX, translationY and alpha) and the change of the translation from start to end of the animation.
 */
public final class ViewSlideState {
    public final View view;

    public final float startTranslationX;
    public final float startTranslationY;
    public final float startAlpha;


    public final float translationXDistance;
    public final float translationYDistance;

    /**
     * Records the current state of the view, and defines the direction and length of the motion
     *
     * @param view                 the view to apply the animation
     * @param translationXDistance translation on x axis
     * @param translationYDistance translation on y axis
     */
    public ViewSlideState(View view, float translationXDistance, float translationYDistance) {
        this.view = view;
        this.startTranslationX = view.getTranslationX();
        this.startTranslationY = view.getTranslationY();
        this.startAlpha = view.getAlpha();
        this.translationXDistance = translationXDistance;
        this.translationYDistance = translationYDistance;
    }

    /**
     * Apply the animation with the progress and fade progress
     *
     * @param slideProgress Slide progress, scales the translation distances
     * @param fadeProgress  Fade progress, 0 is totally invisible
     */
    public final void apply(float slideProgress, float fadeProgress) {
        view.setTranslationX(startTranslationX + slideProgress * translationXDistance);
        view.setTranslationY(startTranslationY + slideProgress * translationYDistance);
        view.setAlpha(startAlpha * fadeProgress);
    }
}
