/* Stand-in for a library internal that PointerSelectionNode, WebViewLoader name; only the members they use. */
package unnamed;

public class ReleaseTask implements Runnable {
    public ReleaseTask(WebViewLoader webViewLoader) {
    }

    public void run() {
    }
}
