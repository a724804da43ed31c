package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class q3 implements Runnable {
    public q3() {
    }

    public q3(Runnable runnable, byte b) {
    }
}
