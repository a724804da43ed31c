/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

public class xk2 extends CommonUtils2 {
    public double[] f;
    public double[][] g;
    public double[] h;

    public double getPosition(double d) {
        return 0.0d;
    }

    public void getPositions(double d, double[] dArr) {
    }

    public void getPositions(double d, float[] fArr) {
    }

    public void getSlopes(double d, double[] dArr) {
    }

    public double[] getTimePoints() {
        return null;
    }
}
