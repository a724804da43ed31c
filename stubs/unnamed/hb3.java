/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import java.util.concurrent.CountDownLatch;

public class hb3 implements Runnable {
    public hb3() {
    }

    public hb3(b24 b24, CountDownLatch countDownLatch, byte b) {
    }

    public void run() {
    }
}
