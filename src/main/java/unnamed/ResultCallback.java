/*
 * Declares one callback that receives a single untyped result object.
 */
package unnamed;

public interface ResultCallback {
    void onResult(Object obj);
}
