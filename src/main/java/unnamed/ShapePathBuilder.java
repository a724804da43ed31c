/*
 * Holds a fixed ring of seven shapes and the seven links between neighbours, built once when the
 * class loads. Each instance also has its own Path and Matrix and the s71 passed to the
 * constructor.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ShapePathBuilder {
    public static final w64[] SHAPES;
    public static final de_2[] EDGES;
    public final Path path = new Path();
    public final Matrix matrix = new Matrix();
    public final s71 renderer;
    public ShapePathBuilder(s71 renderer) {
        this.renderer = renderer;
    }

    static {
        // Each shape comes from uv2.d with a different uv2 constant, all fitted to the same square
        // running from -1 to 1 on both axes.
        SHAPES = new w64[]{
                uv2.d(uv2.g, new RectF(-1.0f, -1.0f, 1.0f, 1.0f)),
                uv2.d(uv2.f, new RectF(-1.0f, -1.0f, 1.0f, 1.0f)),
                uv2.d(uv2.c, new RectF(-1.0f, -1.0f, 1.0f, 1.0f)),
                uv2.d(uv2.b, new RectF(-1.0f, -1.0f, 1.0f, 1.0f)),
                uv2.d(uv2.d, new RectF(-1.0f, -1.0f, 1.0f, 1.0f)),
                uv2.d(uv2.e, new RectF(-1.0f, -1.0f, 1.0f, 1.0f)),
                uv2.d(uv2.a, new RectF(-1.0f, -1.0f, 1.0f, 1.0f))
        };
        EDGES = new de_2[7];
        int i = 0;
        // each shape is paired with the next one, the last wrapping to the first
        while (true) {
            w64[] shapeArr = SHAPES;
            if (i >= shapeArr.length) {
                break;
            }
            // With seven shapes, i = 6 gives (6 + 1) % 7 = 0. EDGES is sized 7 to match, so no
            // slot is left empty.
            EDGES[i] = new de_2(shapeArr[i], shapeArr[(i + 1) % shapeArr.length]);
            i++;
        }
    }
}
