/*
 * Iterates a chain of LinkedEntry nodes from next along each node's next link until head, the last
 * node, has been returned, and adjusts both ends when an entry is removed mid-iteration.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends EntryRemovalListener implements Iterator {
    public LinkedEntry head;
    public LinkedEntry next;

    /**
     * Removing head moves the end back to its previous node; removing the pending node skips to
     * its successor, or ends iteration if that node was the end or nothing remains.
     */
    @Override
    public final void onEntryRemoved(LinkedEntry removed) {
        LinkedEntry current = this.head;
        if (current == removed && removed == this.next) {
            this.next = null;
            this.head = null;
            current = null;
        }
        if (current == removed) {
            LinkedEntry h = current.previous;
            this.head = h;
            current = h;
        }
        LinkedEntry candidate = this.next;
        if (candidate == removed) {
            if (candidate != current && current != null) {
                this.next = candidate.next;
            } else {
                this.next = null;
            }
        }
    }

    @Override
    public final boolean hasNext() {
        return this.next != null;
    }

    @Override
    public final Object next() {
        LinkedEntry candidate = this.next;
        LinkedEntry h = this.head;
        this.next = (candidate == h || h == null) ? null : candidate.next;
        return candidate;
    }
}
