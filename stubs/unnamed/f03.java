package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class f03 {
    public f03() {
    }

    public f03(double[] dArr, double[][] dArr2) {
    }
}
