/* Stand-in for a library internal that PersistentMap name; only the members they use. */
package unnamed;

public class HashTrieMap {
    public HashTrieMap() {
    }

    public HashTrieMap(TrieNode trieNode, int i) {
    }
}
