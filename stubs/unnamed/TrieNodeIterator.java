/* Stand-in for a library internal that PersistentVectorIterator name; only the members they use. */
package unnamed;

public class TrieNodeIterator {
    public int size;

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
