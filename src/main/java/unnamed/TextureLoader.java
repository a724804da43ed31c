/*
 * Each particle sprite is drawn on first request and cached by shape name plus index, so later
 * calls return the same Bitmap. load is synchronized because the cache is a plain HashMap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

import java.util.HashMap;
import java.util.Random;

/**
 * The built-in particle sprites, drawn once in white so the paint colour tints them: a soft dot,
 * a streak, a six-armed flake and three puffs (index 0..2).
 */
public final class TextureLoader {
    public static final HashMap<String, Bitmap> cache = new HashMap<>();

    public static synchronized Bitmap load(int index, String shape) {
        // A null shape means dot. Unknown names also draw a dot but are cached under their own
        // key.
        String name = shape == null ? "dot" : shape;
        // The index is part of every key even though only puff uses it, so (1, "dot") and (2,
        // "dot") are two separate bitmaps.
        String key = name + index;
        Bitmap bitmap = cache.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if ("streak".equals(name)) {
            // The streak replaces the 64x64 bitmap with a 64x8 one, drawn as a rounded bar that
            // fades from transparent on the left to white on the right.
            bitmap = Bitmap.createBitmap(64, 8, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            paint.setShader(new LinearGradient(0f, 0f, 64f, 0f, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(0f, 1f, 64f, 7f, 3f, 3f, paint);
        } else if ("flake".equals(name)) {
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(4f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            for (int arm = 0; arm < 6; arm++) {
                // The arms are pi/3 (60 degrees) apart, each reaching 28 px from the centre at
                // (32, 32).
                double angle = Math.PI * arm / 3.0;
                canvas.drawLine(32f, 32f, 32f + (float) Math.cos(angle) * 28f, 32f + (float) Math.sin(angle) * 28f, paint);
            }
        } else if ("puff".equals(name)) {
            // Seeded by the index, so each puff index gets the same blob layout every time it is
            // drawn.
            Random random = new Random(17L + index);
            for (int blob = 0; blob < 5; blob++) {
                // Blob centres fall between 20 and 44 px on each axis, and radii between 10 and 20
                // px.
                float x = 20f + random.nextFloat() * 24f;
                float y = 20f + random.nextFloat() * 24f;
                float r = 10f + random.nextFloat() * 10f;
                paint.setShader(new RadialGradient(x, y, r, 0x66FFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP));
                canvas.drawCircle(x, y, r, paint);
            }
        } else {
            // The dot is white at the centre, 0xAA alpha at 40% of the radius and fully
            // transparent at the edge.
            paint.setShader(new RadialGradient(32f, 32f, 32f, new int[]{Color.WHITE, 0xAAFFFFFF, 0x00FFFFFF}, new float[]{0f, 0.4f, 1f}, Shader.TileMode.CLAMP));
            canvas.drawCircle(32f, 32f, 32f, paint);
        }
        cache.put(key, bitmap);
        return bitmap;
    }
}
