/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

public class f03 extends CommonUtils2 {
    public f03(double[] dArr, double[][] dArr2) {
    }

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
