/*
 * Maps playback times to byte offsets for constant-bitrate data, using the bitrate, duration and
 * data range of a BitrateSource. isClosed always reports true, and currentTime is derived from the
 * duration and the bitrate.
 */
package unnamed;

import java.math.BigInteger;

public final class ConstantBitrateSeekMap implements Clock {

    public final BitrateSource source;

    public ConstantBitrateSeekMap(BitrateSource bitrateSource) {
        this.source = bitrateSource;
    }

    @Override
    public final boolean isClosed() {
        return true;
    }

    @Override
    public final long currentTime() {
        BitrateSource bitrateSource = this.source;
        return (bitrateSource.durationUs * 1000000L) / bitrateSource.format.bitrate;
    }

    @Override
    public final Session open(long time) {
        BitrateSource bitrateSource = this.source;
        BigInteger scaled = BigInteger.valueOf(bitrateSource.format.bitrate * time / 1000000L);
        long dataEnd = bitrateSource.dataEnd;
        long dataStart = bitrateSource.dataStart;
        // BigInteger keeps the product from overflowing a long. Example: bitrate 8000, time
        // 2000000, dataStart 100, dataEnd 100100 and durationUs 4000000 give scaled 16000 and
        // position 16000*100000/4000000+100 = 500.
        long position = scaled
                .multiply(BigInteger.valueOf(dataEnd - dataStart))
                .divide(BigInteger.valueOf(bitrateSource.durationUs))
                .longValue()
                + dataStart;
        // Backs off 30000 and clamps the result to [dataStart, dataEnd-1]. In the example,
        // 500-30000 = -29500, which is raised to 100.
        long clamped = Math.max(dataStart, Math.min(position + -30000L, dataEnd + -1L));
        SessionPoint point;
        return new Session(point = new SessionPoint(time, clamped), point);
    }
}
