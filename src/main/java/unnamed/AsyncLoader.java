/*
 * Declares one load call taking a string, a NodeKey and a ResultCallback, returning an Object.
 */
package unnamed;

public interface AsyncLoader {
    Object load(String str, NodeKey nodeKey, ResultCallback callback);
}
