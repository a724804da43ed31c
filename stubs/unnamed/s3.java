package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class s3 implements Runnable {
    public s3() {
    }

    public s3(ClickHandler clickHandler, byte b) {
    }
}
