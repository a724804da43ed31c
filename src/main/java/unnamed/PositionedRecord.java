/*
 * Holds a record source with fixed start and end offsets, plus a position that starts at 0 and is
 * the only field that can change after construction.
 */
package unnamed;

public final class PositionedRecord {
    public final RecordSource source;
    public final long start;
    public final long end;
    public long position;

    public PositionedRecord(RecordSource source, long start, long end) {
        this.source = source;
        this.start = start;
        this.end = end;
    }
}
