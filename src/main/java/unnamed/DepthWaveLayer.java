/*
 * Draws three translucent wave ribbons as a depth layer. configure picks random wave settings from
 * the EffectContext; draw samples each ribbon across the width, turns every segment into quads
 * through appendTriangles and makes one drawVertices call per ribbon, reusing the field buffers
 * across ribbons and frames.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.talvelor.depth.EffectContext;

public final class DepthWaveLayer extends DepthLayer {
    public final float[] phases = new float[3];

    public final float[] amplitudes = new float[3];

    public final float[] baseOffsets = new float[3];

    public final float[] phaseOffsets = new float[3];

    public float[] vertices;

    public int[] indices;

    @Override
    public void draw(Canvas canvas, EffectContext context, float time) {
        float effectiveStrength = MathUtils.wrap(time, wavelength) * strength * 0.55F;
        if (effectiveStrength <= 0.003F) {
            return;
        }

        // Samples are 6 density-scaled pixels apart, never under 2 px: density 3 and width 1080
        // give stepPx 18 and 60 steps.
        float stepPx = Math.max(2.0F, context.density * 6.0F);
        int steps = (int) Math.ceil(context.width / stepPx);
        int indexCount = steps * 12;

        // each step adds 12 vertices of two floats
        if (vertices == null || vertices.length < steps * 24) {
            // Buffers only grow; a narrower width keeps reusing the larger arrays.
            vertices = new float[steps * 24];
            indices = new int[indexCount];
        }

        Paint paint = context.obtainPaint();
        for (int c = 0; c < 3; c++) {
            // out restarts per ribbon, so each ribbon overwrites the shared buffers before its own
            // draw call.
            int out = 0;

            float prevX = 0.0F, prevA = 0.0F, prevB = 0.0F, prevC = 0.0F;
            int prevColorLine = 0;

            for (int i = 0; i <= steps; i++) {
                float x = Math.min(context.width, stepPx * i);
                float baseline = phases[c];
                float amp = amplitudes[c];

                float y1 = baseline
                        + amp * (float) Math.sin(time * 0.4F + (x / (context.width * 0.25F) + phaseOffsets[c]));
                y1 += amp * 0.5F * (float) Math.sin(x / (context.width * 0.11F) + time * 0.7F);

                float alphaWave = 0.75F
                        + 0.25F * (float) Math.sin(x / (context.width * 0.05F) + time * 1.3F + phaseOffsets[c]);

                float y2 = y1 - baseOffsets[c];
                // y2 lies baseOffsets above y1 and y3 lies 0.15 of that offset above y1, so the
                // upper band is far wider than the lower one.
                float y3 = y2 + baseOffsets[c] * 0.85F;

                int lineAlpha = MathUtils.toColor(alpha, effectiveStrength * 0.8F * alphaWave);

                // Each segment adds two quads: y2 to y3 fading from color 0 at the top to the line
                // color, then y3 to y1 fading back to 0.
                if (i > 0) {
                    out = appendTriangles(out,
                            prevX, prevA, x, y2, x, y3, prevX, prevB,
                            0, 0, lineAlpha, prevColorLine);

                    out = appendTriangles(out,
                            prevX, prevB, x, y3, x, y1, prevX, prevC,
                            prevColorLine, lineAlpha, 0, 0);
                }

                prevX = x;
                prevA = y2;
                prevB = y3;
                prevC = y1;

                prevColorLine = lineAlpha;
            }

            if (out > 0) {
                // The vertex count is out * 2 because it counts floats, and indices is passed as
                // the per-vertex colors array.
                canvas.drawVertices(Canvas.VertexMode.TRIANGLES, out * 2,
                        vertices, 0, null, 0, indices, 0, null, 0, 0, paint);
            }
        }
    }

    @Override
    public void configure(EffectContext context) {
        wavelength = context.randomRange(10.0F, 16.0F);
        for (int c = 0; c < 3; c++) {
            phases[c] = context.randomRange(0.15F, 0.55F) * context.height;
            amplitudes[c] = context.randomRange(0.03F, 0.09F) * context.height;
            baseOffsets[c] = (context.randomRange(0.15F, 0.35F) * context.height) * scale;
            phaseOffsets[c] = context.randomRange(0.0F, 6.2831855F);
        }
    }

    /**
     * Writes quad corners 1-2-3-4 as triangles 1-2-3 and 1-3-4 from vertex index on, with matching
     * colors, and returns index + 6; the caller must leave room for six vertices.
     */
    public int appendTriangles(int index,
                                float x1, float a1, float x2, float b2, float x3, float c3, float x4, float d4,
                                int colorA1, int colorB1, int colorA2, int colorB2) {
        float[] xs = new float[]{x1, x2, x3, x1, x3, x4};
        float[] ys = new float[]{a1, b2, c3, a1, c3, d4};
        int[] colors = new int[]{colorA1, colorB1, colorA2, colorA1, colorA2, colorB2};

        for (int i = 0; i < 6; i++) {
            vertices[(index + i) * 2] = xs[i];
            vertices[(index + i) * 2 + 1] = ys[i];
            indices[index + i] = colors[i];
        }

        return index + 6;
    }
}
