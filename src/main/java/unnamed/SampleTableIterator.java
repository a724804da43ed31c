/*
 * Steps through a per-sample table of 32- or 64-bit values alongside a table of runs. Each advance
 * call reads one value and switches chunkIndex when the sample index reaches the start of the next
 * run. The constructor moves both readers past a 12-byte header and checks that the first run
 * starts at 1. Call advance before reading any field.
 */
package unnamed;

public final class SampleTableIterator {
    public final ByteScanner stscBuffer;
    public final ByteScanner stszBuffer;
    public final boolean useLargeOffsets;

    public int sampleIndex;
    public final int sampleCount;
    public long sampleOffset;
    public int remainingChunkEntries;
    public int nextChunkBoundary;
    public int chunkIndex;

    public SampleTableIterator(ByteScanner stscData, ByteScanner stszData, boolean largeOffsets) throws MalformedDataException {
        this.stscBuffer = stscData;
        this.stszBuffer = stszData;
        this.useLargeOffsets = largeOffsets;
        stszData.setPosition(12);
        this.sampleCount = stszData.readUnsignedIntAsInt();
        stscData.setPosition(12);
        this.remainingChunkEntries = stscData.readUnsignedIntAsInt();
        RangeUtils.require("first_chunk must be 1", stscData.readInt() == 1);
        this.sampleIndex = -1;
    }

    public final boolean advance() {
        int i = this.sampleIndex + 1;
        this.sampleIndex = i;
        // Returns false once sampleCount values have been read.
        if (i == this.sampleCount) {
            return false;
        }
        this.sampleOffset = this.useLargeOffsets ? this.stszBuffer.readUnsignedLongToLong() : this.stszBuffer.readUnsignedInt();
        int i2 = this.sampleIndex;
        // Run starts are stored one-based. With runs starting at 1 and 4, index 0 reads the first
        // run's value and sets the next boundary to 3. At index 3 the second run is read, and with
        // no runs left the boundary becomes -1, which no index reaches.
        if (i2 == this.nextChunkBoundary) {
            this.chunkIndex = this.stscBuffer.readUnsignedIntAsInt();
            this.stscBuffer.skipBytes(4);
            int i3 = this.remainingChunkEntries - 1;
            this.remainingChunkEntries = i3;
            int i4 = i3 > 0 ? this.stscBuffer.readUnsignedIntAsInt() - 1 : -1;
            this.nextChunkBoundary = i4;
        }
        return true;
    }
}
