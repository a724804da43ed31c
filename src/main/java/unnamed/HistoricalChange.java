/*
 * Immutable record of one motion sample holding uptime, position, scale factor, pan offset and
 * flag bits. toString renders position and pan offset through FormatUtils.formatOffset rather than
 * as raw longs, and leaves motionFlags out.
 */
package unnamed;

public final class HistoricalChange {
    /** timestamp (ms) */
    public final long uptimeMillis;
    public final long position;

    public final float scaleFactor;
    public final long panOffset;

    public final long motionFlags;

    public HistoricalChange(long uptimeMillis, long position, float scaleFactor, long panOffset, long motionFlags) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.motionFlags = motionFlags;
    }

    public String toString() {
        String formattedPosition = FormatUtils.formatOffset(position);
        String formattedPanOffset = FormatUtils.formatOffset(panOffset);
        return "HistoricalChange(uptimeMillis=" + uptimeMillis + ", position=" + formattedPosition + ", scaleFactor=" + scaleFactor + ", panOffset=" + formattedPanOffset + ")";
    }
}
