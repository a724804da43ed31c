/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class ResultPoster implements Runnable {
    public ResultPoster() {
    }

    public ResultPoster(ResultConsumer resultConsumer, Object obj, byte b) {
    }

    public void run() {
    }
}
