/*
 * Declares a single method, addListener, that takes one listener argument.
 */
package unnamed;

public interface TabListener {
    // ===== Methods =====

    void addListener(com.google.android.material.tabs.b listener);
}
