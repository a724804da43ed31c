/*
 * Exposes a CircularRevealView's reveal state as an android.util.Property, so property-based
 * animators read it through getRevealInfo and write it through setRevealInfo. CIRCULAR_REVEAL is
 * the single shared instance, registered under the name "circularReveal".
 */
package unnamed;

import android.util.Property;

public final class CircularRevealProperty extends Property<CircularRevealView, RevealInfo> {

    public static final CircularRevealProperty CIRCULAR_REVEAL = new CircularRevealProperty(RevealInfo.class, "circularReveal");

    public CircularRevealProperty(Class<RevealInfo> revealInfoClass, String circularReveal) {
        super(revealInfoClass, circularReveal);
    }

    @Override
    public final RevealInfo get(CircularRevealView view) {
        return view.getRevealInfo();
    }

    @Override
    public final void set(CircularRevealView view, RevealInfo revealInfo) {
        view.setRevealInfo(revealInfo);
    }
}
