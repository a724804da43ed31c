/*
 * Immutable sample of one back-navigation gesture frame: the swipe edge, the progress, the touch
 * point and the frame time. equals and hashCode both cover all five fields, and toString prints
 * them in a fixed order.
 */
package unnamed;

public final class BackNavigationEvent {
    public final int swipeEdge;
    public final float progress;
    public final float touchX;
    public final float touchY;
    public final long frameTimeMillis;

    public BackNavigationEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same;
        if (this == obj) return true;
        if (obj == null || BackNavigationEvent.class != obj.getClass()) return false;
        BackNavigationEvent other = (BackNavigationEvent) obj;
        // Uses primitive ==, so two floats that are both NaN never match, and an event holding a
        // NaN is unequal even to a copy of itself.
        if (touchX == other.touchX && touchY == other.touchY && progress == other.progress && swipeEdge == other.swipeEdge && frameTimeMillis == other.frameTimeMillis) {
            same = true;
        } else {
            same = false;
        }
        return same;
    }

    @Override
    public final int hashCode() {
        float touchX = this.touchX;
        float touchY = this.touchY;
        float progress = this.progress;
        // Folds the three floats into the hash in the order touchX, touchY, progress, each with
        // multiplier 31 through StringFormatter.mixFloat.
        int hash = StringFormatter.mixFloat(StringFormatter.mixFloat(Float.hashCode(touchX) * 31, touchY, 31), progress, 31);
        int swipeEdge = this.swipeEdge;
        long frameTimeMillis = this.frameTimeMillis;
        // swipeEdge is mixed in last with multiplier 31, and the frame time's Long.hashCode is
        // then added rather than multiplied.
        return Long.hashCode(frameTimeMillis) + StringFormatter.mixInt(swipeEdge, hash, 31);
    }

    @Override
    public final String toString() {
        float touchX = this.touchX;
        float touchY = this.touchY;
        float progress = this.progress;
        int swipeEdge = this.swipeEdge;
        long frameTimeMillis = this.frameTimeMillis;
        // The label printed is "NavigationEvent", and the field order differs from the
        // constructor's: touchX, touchY, progress, swipeEdge, frameTimeMillis.
        StringBuilder sb = new StringBuilder("NavigationEvent(touchX=");
        sb.append(touchX);
        sb.append(", touchY=");
        sb.append(touchY);
        sb.append(", progress=");
        sb.append(progress);
        sb.append(", swipeEdge=");
        sb.append(swipeEdge);
        sb.append(", frameTimeMillis=");
        sb.append(frameTimeMillis);
        sb.append(")");
        return sb.toString();
    }
}
