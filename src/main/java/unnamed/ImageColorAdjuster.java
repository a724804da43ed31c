/*
 * Turns four adjustment factors into one Android color matrix for an ImageView. apply starts from
 * identity and handles each factor only if it is not 1.0. It builds that factor's matrix in the
 * shared 20-float buffer and chains it in the fixed order saturation, contrast, temperature,
 * brightness. If all four are 1.0 the view's filter is cleared rather than set to an identity
 * matrix.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public final class ImageColorAdjuster {
    /**
     * Scratch buffer in ColorMatrix's 4x5 row-major layout, overwritten by each step of apply.
     */
    public final float[] matrixValues = new float[20];
    public final ColorMatrix resultMatrix = new ColorMatrix();
    public final ColorMatrix tempMatrix = new ColorMatrix();

    public float brightness = 1.0f;
    public float saturation = 1.0f;
    public float contrast = 1.0F;
    public float temperature = 1.0f;

    public final void apply(ImageView imageView) {
        ColorMatrix colorMatrix = this.resultMatrix;
        colorMatrix.reset();
        boolean isModified = false;

        float sat = this.saturation;
        if (sat != 1.0f) {
            // Desaturation matrix: each output channel mixes luminance weights scaled by 1 - sat,
            // and sat is added on the diagonal. For example, sat 0 makes every colour row the same
            // weighted grey.
            float invSat = 1 - sat;
            float r = 0.2999f * invSat;
            float g = 0.587f * invSat;
            float b = 0.114f * invSat;


            float[] matrix = this.matrixValues;
            matrix[0] = sat + r; matrix[1] = g; matrix[2] = b; matrix[3] = 0; matrix[4] = 0;
            matrix[5] = r; matrix[6] = sat + g; matrix[7] = b; matrix[8] = 0; matrix[9] = 0;
            matrix[10] = r; matrix[11] = g; matrix[12] = sat + b; matrix[13] = 0; matrix[14] = 0;
            matrix[15] = 0; matrix[16] = 0; matrix[17] = 0; matrix[18] = 1; matrix[19] = 0;

            // Saturation is the first step after reset, so it replaces the matrix with set instead
            // of concatenating.
            colorMatrix.set(matrix);
            isModified = true;
        }

        float con = this.contrast;
        ColorMatrix currentMatrix = this.tempMatrix;
        if (con != 1.0F) {
            // A pure scale of R, G and B with no offset and alpha kept at 1, so this step has the
            // same form as the brightness step.
            currentMatrix.setScale(con, con, con, 1.0F);
            colorMatrix.postConcat(currentMatrix);
            isModified = true;
        }

        float temp = this.temperature;
        if (temp != 1.0f) {
            // Zero or negative values are clamped to 0.01 so the division below neither divides by
            // zero nor goes negative.
            float temperature = (temp <= 0.0f ? 0.01F : temp);
            // Approximates the RGB of a colour temperature given in hundreds of kelvin
            float k = 5000 / temperature / 100;
            float rawRed;
            float rawGreen;
            if (k > 66.0f) {
                double shifted = k - 60.0F;
                rawRed = (float) Math.pow(shifted, -0.13320475816726685) * 329.69873F;
                rawGreen = (float) Math.pow(shifted, 0.07551485300064087) * 288.12216F;
            } else {
                rawGreen = (float) Math.log(k) * 99.4708F - 161.11957F;
                rawRed = 255.0F;
            }
            float rawBlue = k < 66.0f ? (k > 19.0f ? (float) Math.log(k - 10.0F) * 138.51773F - 305.0448F : 0.0f) : 255.0F;
            float r = Math.min(255.0F, Math.max(rawRed, 0.0F));
            float g = Math.min(255.0F, Math.max(rawGreen, 0.0F));
            float b = Math.min(255.0F, Math.max(rawBlue, 0.0F));
            // The reference values are the same formulas evaluated at k = 50, which is temperature
            // 1.0, so dividing by them makes 1.0 neutral. Example: temp 0.5 gives k 100, red
            // 40^-0.133 * 329.7 ≈ 201.7, green clamped to 255 and blue 255. With references 255,
            // about 228 and about 206, the channel scales are about 0.79, 1.12 and 1.24.
            float greenReference = Math.min(255.0F, Math.max((float) Math.log(50.0) * 99.4708F - 161.11957F, 0.0F));
            float redReference = Math.min(255.0F, Math.max(255.0F, 0.0F));
            float blueReference = Math.min(255.0F, Math.max((float) Math.log(40.0) * 138.51773F - 305.0448F, 0.0F));

            float[] matrix = this.matrixValues;
            matrix[0] = r / redReference; matrix[1] = 0; matrix[2] = 0; matrix[3] = 0; matrix[4] = 0;
            matrix[5] = 0; matrix[6] = g / greenReference; matrix[7] = 0; matrix[8] = 0; matrix[9] = 0;
            matrix[10] = 0; matrix[11] = 0; matrix[12] = b / blueReference; matrix[13] = 0; matrix[14] = 0;
            matrix[15] = 0; matrix[16] = 0; matrix[17] = 0; matrix[18] = 1; matrix[19] = 0;

            currentMatrix.set(matrix);
            colorMatrix.postConcat(currentMatrix);
            isModified = true;
        }

        float bright = this.brightness;
        if (bright != 1.0f) {
            float[] matrix = this.matrixValues;
            matrix[0] = bright; matrix[1] = 0; matrix[2] = 0; matrix[3] = 0; matrix[4] = 0;
            matrix[5] = 0; matrix[6] = bright; matrix[7] = 0; matrix[8] = 0; matrix[9] = 0;
            matrix[10] = 0; matrix[11] = 0; matrix[12] = bright; matrix[13] = 0; matrix[14] = 0;
            matrix[15] = 0; matrix[16] = 0; matrix[17] = 0; matrix[18] = 1; matrix[19] = 0;

            currentMatrix.set(matrix);
            colorMatrix.postConcat(currentMatrix);
            isModified = true;
        }

        // Clearing rather than setting an identity matrix leaves unadjusted images with no filter
        // at all.
        if (isModified) {
            imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        } else {
            imageView.clearColorFilter();
        }
    }
}
