/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

public class ly3 {
    public float a;
    public float b;
    public float c;
    public float d;
    public static final ly3 e = new ly3();

    public ly3() {
    }

    public ly3(float f, float f2, int i, int i2) {
    }

    public ly3(float f, float f2, float f3, float f4) {
    }
}
