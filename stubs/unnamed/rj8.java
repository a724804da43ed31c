package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class rj8 implements Runnable {
    public rj8() {
    }

    public rj8(ServiceConnectionManager serviceConnectionManager, Runnable runnable, byte b) {
    }
}
