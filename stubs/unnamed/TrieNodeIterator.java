package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TrieNodeIterator {
    public int size;

    public TrieNodeIterator() {
    }

    public TrieNodeIterator(Object[] objArr, int i, int i2, int i3) {
    }

    public boolean hasNext() {
        return false;
    }

    public Object next() {
        return null;
    }

    public Object previous() {
        return null;
    }
}
