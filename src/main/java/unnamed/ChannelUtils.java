package unnamed;

public abstract class ChannelUtils {
    /**
     * Sentinel stored in a next slot once the list is closed. findSegment returns it in place of a
     * segment.
     */
    public static final Symbol CLOSED = new Symbol("CLOSED", (byte) 4);

    /**
     * Finds a segment with the id that is greater or equal to [id] by starting with [startFrom] and
     * calling [createSegment] to create more segments.
     */
    public static final Object findSegment(Segment startFrom, long id,
            BinaryFunction createSegment) {
        while (true) {
            // A removed segment is skipped even when its id is high enough.
            if (startFrom.id >= id && !startFrom.isRemoved()) {
                return startFrom;
            }
            // The volatile read makes a next link published by another thread visible here.
            Object next = UnsafeAccess.UNSAFE.getObjectVolatile(startFrom, LinkedNode.NEXT_OFFSET);
            if (next == CLOSED) {
                return CLOSED;
            }
            LinkedNode node = (LinkedNode) next;
            Segment nextSegment = (Segment) node;
            if (nextSegment != null) {
                startFrom = nextSegment;
            } else {
                // The new segment gets the next id, for example 8 after 7. If another thread links
                // first, this segment is dropped and the outer loop follows the winner.
                Segment newSegment = (Segment) createSegment.apply(startFrom.id + 1L, startFrom);
                // Retry the link while the next slot is still empty; another thread may fill it first.
                do {
                    if (UnsafeAccess.UNSAFE.compareAndSwapObject(startFrom,
                            LinkedNode.NEXT_OFFSET,
                            null,
                            newSegment)) {
                        // A segment that was marked removed before it had a successor gets
                        // remove() again once a successor is linked.
                        if (startFrom.isRemoved()) {
                            startFrom.remove();
                        }
                        startFrom = newSegment;
                        break;
                    }
                } while (UnsafeAccess.UNSAFE.getObjectVolatile(startFrom, LinkedNode.NEXT_OFFSET) == null);
            }
        }
    }
}
