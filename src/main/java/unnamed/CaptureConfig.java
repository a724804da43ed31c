/*
 * Immutable metadata item that pairs a capture frame rate with a temporal layer count and compares
 * by value.
 */
package unnamed;

public final class CaptureConfig implements MetadataItem {
    public final int temporalLayerCount;
    public final float frameRate;

    public CaptureConfig(int i, float f) {
        this.frameRate = f;
        this.temporalLayerCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CaptureConfig.class != obj.getClass()) {
            return false;
        }
        CaptureConfig captureConfig = (CaptureConfig) obj;
        // The floats compare with ==, so 0.0f equals -0.0f, while a NaN frame rate never equals
        // itself.
        return this.frameRate == captureConfig.frameRate && this.temporalLayerCount == captureConfig.temporalLayerCount;
    }

    @Override
    public final int hashCode() {
        return MathUtils.hashFloat(527, this.frameRate, 31) + this.temporalLayerCount;
    }

    @Override
    public final String toString() {
        float f = this.frameRate;
        int i = this.temporalLayerCount;
        String.valueOf(f).length();
        String.valueOf(i).length();
        // Example: a rate of 30.0 with a count of 2 prints as smta: captureFrameRate=30.0,
        // svcTemporalLayerCount=2.
        return "smta: captureFrameRate=" + f + ", svcTemporalLayerCount=" + i;
    }
}
