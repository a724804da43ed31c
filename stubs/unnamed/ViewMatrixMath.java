/* Stand-in for the UI toolkit's 4x4 matrix helpers that CommonUtils.computeViewMatrix uses
 * (row-major 4x4 float arrays). */
package unnamed;

import android.graphics.Matrix;

public final class ViewMatrixMath {
    private ViewMatrixMath() {
    }

    /** Multiplies values by a translation of (x, y); temp is scratch space. */
    public static void mapPoint(float[] values, float x, float y, float[] temp) {
        identity(temp);
        temp[3] = x;
        temp[7] = y;
        mapMatrix(values, temp);
    }

    /** values = values x other. */
    public static void mapMatrix(float[] values, float[] other) {
        float[] out = new float[16];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                float sum = 0.0F;
                for (int k = 0; k < 4; k++) {
                    sum += values[row * 4 + k] * other[k * 4 + col];
                }
                out[row * 4 + col] = sum;
            }
        }
        System.arraycopy(out, 0, values, 0, 16);
    }

    /** Copies a 3x3 graphics matrix into a 4x4 one. */
    public static void copyValues(Matrix matrix, float[] out) {
        float[] m = new float[9];
        matrix.getValues(m);
        identity(out);
        out[0] = m[0];
        out[1] = m[1];
        out[3] = m[2];
        out[4] = m[3];
        out[5] = m[4];
        out[7] = m[5];
        out[12] = m[6];
        out[13] = m[7];
        out[15] = m[8];
    }

    private static void identity(float[] m) {
        for (int i = 0; i < 16; i++) {
            m[i] = i % 5 == 0 ? 1.0F : 0.0F;
        }
    }
}
