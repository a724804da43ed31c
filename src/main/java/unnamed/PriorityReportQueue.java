/*
 * Queue of pending uploads backed by a LinkedList, where each Queue and Collection method other
 * than add delegates straight to the list. add keeps kind-3 entries in priority order by carrying
 * and swapping along the list and appends other kinds at the tail. offer and addAll append without
 * ordering, so only entries added through add are placed by priority.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Queue;

public final class PriorityReportQueue extends Equality implements Queue, Collection {
    public final LinkedList list = new LinkedList();

    public PriorityReportQueue() {
        super((byte) 20);
    }

    @Override
    public final boolean add(Object obj) {
        PendingUpload file = (PendingUpload) obj;
        // Walks the list carrying the entry to insert: wherever it outranks a kind-3 element, it
        // takes that slot and the displaced element is carried on, ending at the tail. For
        // example, kind-3 scores [9,5,2] plus 6 give [9,6,5,2].
        if (file.kind == 3) {
            // Kind-3 entries stay ordered by descending score, lower timestamp first on ties.
            ListIterator<PendingUpload> index = this.list.listIterator();
            while (index.hasNext()) {
                PendingUpload file2 = index.next();
                // Non-kind-3 elements are skipped and keep their positions.
                if (file2.kind == 3 && (file2.score < file.score || (file2.score == file.score && file2.timestamp() > file.timestamp()))) {
                    index.set(file);
                    file = file2;
                }
            }
            this.list.add(file);
            return true;
        }
        // Other kinds are appended with no reordering.
        this.list.add(file);
        return true;
    }

    @Override
    public final Object getDelegate() {
        return this.list;
    }

    @Override
    public final boolean addAll(Collection collection) {
        return this.list.addAll(collection);
    }

    @Override
    public final void clear() {
        this.list.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.list.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.list.containsAll(collection);
    }

    @Override
    public final Object element() {
        return this.list.element();
    }

    @Override
    public final boolean isEmpty() {
        return this.list.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return this.list.iterator();
    }

    @Override
    public final boolean offer(Object obj) {
        return this.list.offer(obj);
    }

    @Override
    public final Object peek() {
        return this.list.peek();
    }

    @Override
    public final Object poll() {
        return this.list.poll();
    }

    @Override
    public final Object remove() {
        return this.list.remove();
    }

    @Override
    public final boolean remove(Object obj) {
        return this.list.remove(obj);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.list.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return this.list.retainAll(collection);
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final Object[] toArray() {
        return this.list.toArray();
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return this.list.toArray(objArr);
    }
}
