/*
 * Renders glass wallpaper layers: a blurred, tinted coat over the screen image that touches wipe
 * away, plus refracting water drops with shadows and glints. updateFromManifest builds or reuses
 * one GlassState per glass layer, keyed by layer index, and advances each simulation in fixed time
 * steps. drawGlassLayer draws nothing for a layer until such a state exists; it then calls
 * drawCoat and drawDrops, which share static paints, a scratch matrix and rect, and growable pixel
 * and mesh buffers. mapTouchPoints and clearTouches edit each state's wipe mask, and drawCoat
 * uploads that mask again when its version changes.
 */
package com.talvelor.depth;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

import unnamed.DropItem;
import unnamed.FrameClock;
import unnamed.GlassTransform;
import unnamed.MathUtil;

/** 玻璃层渲染 */
public final class GlassRenderer {
    /**
     * These static paints, the matrix and the rect are scratch objects shared by all instances, so
     * methods set a color or stroke width right before each use rather than relying on an earlier
     * setting.
     */
    public static final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final Paint shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static final Matrix tempMatrix = new Matrix();
    public static final RectF tempRect = new RectF();

    static {
        // The gradient has unit radius and is centered at the origin, so one gradient serves every
        // drop; drawGlint scales the canvas to fit it to each drop.
        RadialGradient glint = new RadialGradient(0f, 0f, 1f,
                new int[]{0x0FFFFFFF, 0x0FFFFFFF, 0x00000000, 0x6B000000},
                new float[]{0f, 0.17f, 0.55f, 0.88f}, Shader.TileMode.CLAMP);
        // DST_IN keeps what is already in the layer only where the drawn bitmap has alpha, so
        // drawing the coat face and the wipe mask with this paint cuts the coat down to their
        // shape.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0x47FFFFFF);
        gradientPaint.setShader(glint);
    }

    /** 使用精灵图着色的顶点画笔 */
    public static final Paint dropVertexPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /** 使用背景着色的光滴网格画笔 */
    public static final Paint dropMeshPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    /** 按层索引保存的 glass 状态 */
    public final SparseArray<GlassState> glassStates = new SparseArray<>();

    /**
     * Set by updateFromManifest and read by drawGlassLayer to rebuild the same viewport when
     * drawing.
     */
    public int viewWidth;
    public int viewHeight;

    /** 传给滴模拟的偏移与缩放 */
    public float offsetX = 0f;
    /**
     * Passed with offsetX to every GlassState.step call in updateFromManifest, including the
     * pre-warm steps.
     */
    public float zoom = 1f;

    /** 背景采样 shader 及其对应的 Bitmap */
    public BitmapShader dropShader;
    /**
     * Remembers which bitmap dropShader samples, so the shader is rebuilt only when a different
     * screen bitmap arrives.
     */
    public Bitmap dropShaderBitmap;

    // Box blur 缓冲区（复用，避免每帧分配）
    public int[] pixels;
    /**
     * The five blur buffers are reallocated together whenever pixels is too small, so they share
     * its length; blurAlpha packs alpha and green, blurColorA red and blue, each channel in a
     * 16-bit half, and the two temp arrays hold the horizontal pass output.
     */
    public int[] blurAlpha;
    public int[] blurColorA;
    public int[] blurTempA;
    public int[] blurTempB;

    /**
     * Scratch endpoints that the mapper fills in mapTouchPoints before the wipe.
     */
    public final float[] pointA = new float[2], pointB = new float[2];

    // 光滴顶点网格：每滴 1 中心顶点 + 16 内圈 + 16 外圈 = 33 顶点
    // 每顶点 x,y + u,v + per-vertex color(外圈透明)。每滴 48 个三角形。
    private static final int RIM = 16;
    /**
     * VPD is the vertex count per drop in the refraction mesh.
     */
    private static final int VPD = RIM * 2 + 1; // 33
    /**
     * Cosine and sine of 16 angles 22.5 degrees apart, giving the rim directions of each drop
     * mesh.
     */
    public static final float[] cosTable = new float[RIM];
    public static final float[] sinTable = new float[RIM];

    static {
        for (int j = 0; j < RIM; j++) {
            double a = j * Math.PI * 2.0 / RIM;
            cosTable[j] = (float) Math.cos(a);
            sinTable[j] = (float) Math.sin(a);
        }
    }

    /** mesh 缓冲区（按需扩容） */
    public float[] vertices = new float[0];
    /**
     * Two entries per vertex, like vertices; vertexColors has one per vertex; all grow through
     * ensureBuffers, which does not keep their old contents.
     */
    public float[] texCoords = new float[0];
    public int[] vertexColors = new int[0];
    public short[] indices = new short[0];
    /** 静态光滴精灵图，首次硬件绘制时生成 */
    public static Bitmap dropSprite;

    /** 判断 depth 是否含有 glass 层（无则不需要更新/绘制）。 */
    public static boolean hasGlassLayer(DepthWallpaper depth) {
        if (depth == null || depth.layers == null) return false;
        for (DepthWallpaper.Layer layer : depth.layers) {
            if (layer.isGlass()) return true;
        }
        return false;
    }

    /** 归一化 rect：[0,1] 外不含有效交集或铺满全屏 -> null。 */
    public static DepthWallpaper.Rect clampRect(DepthWallpaper.Rect rect) {
        if (rect == null) return null;
        if (!Float.isFinite(rect.x) || !Float.isFinite(rect.y)
                || !Float.isFinite(rect.w) || !Float.isFinite(rect.h)) return null;
        float x = Math.max(0f, Math.min(1f, rect.x));
        float y = Math.max(0f, Math.min(1f, rect.y));
        // Any negative x is taken off the width before it is clamped to the space right of x, e.g.
        // x = -0.2, w = 0.5 gives x = 0, w = 0.3, and x = 0.9, w = 0.5 gives w = 0.1.
        float w = Math.max(0f, Math.min(1f - x, rect.w + Math.min(0f, rect.x)));
        float h = Math.max(0f, Math.min(1f - y, rect.h + Math.min(0f, rect.y)));
        // A region under 1% on either side counts as empty.
        if (w < 0.01f || h < 0.01f) return null;
        // A rect that covers the whole scene also returns null, so callers treat it like no rect
        // and skip the region and clip.
        if (x < 0.001f && y < 0.001f && w > 0.999f && h > 0.999f) return null;
        DepthWallpaper.Rect clamped = new DepthWallpaper.Rect();
        clamped.x = x;
        clamped.y = y;
        clamped.w = w;
        clamped.h = h;
        return clamped;
    }

    /**
     * Running-sum box blur along each row over two channels packed as 16-bit halves; every output
     * is the mean of 2r+1 samples, with edge pixels repeated past the border. src and dst must be
     * different arrays of w*h ints. Each half is summed on its own, so it must stay under 65536:
     * with r at most 4 and 255 per channel, a sum reaches at most 9 * 255 = 2295.
     */
    public static void boxBlurHorizontal(int w, int h, int r, int[] src, int[] dst) {
        int d = r * 2 + 1;
        for (int y = 0; y < h; y++) {
            int off = y * w;
            int tA = 0, tR = 0;
            for (int i = -r; i <= r; i++) {
                // Seeds the window for x = 0; the index clamps, so pixel 0 is counted r+1 times.
                int px = src[off + Math.min(w - 1, Math.max(0, i))];
                tA += px >>> 16;
                tR += px & 0xFFFF;
            }
            for (int x = 0; x < w; x++) {
                // Writes the mean first, then slides the window by adding the pixel entering at
                // x+r+1 and removing the one leaving at x-r.
                dst[off + x] = (tA / d) << 16 | (tR / d);
                int np = src[off + Math.min(w - 1, x + r + 1)];
                int op = src[off + Math.max(0, x - r)];
                tA += (np >>> 16) - (op >>> 16);
                tR += (np & 0xFFFF) - (op & 0xFFFF);
            }
        }
    }

    /**
     * The same running sum as boxBlurHorizontal, but down each column; run on the horizontal
     * result, it completes a 2D box blur.
     */
    public static void boxBlurVertical(int w, int h, int r, int[] src, int[] dst) {
        int d = r * 2 + 1;
        for (int x = 0; x < w; x++) {
            int tA = 0, tR = 0;
            for (int i = -r; i <= r; i++) {
                int px = src[Math.min(h - 1, Math.max(0, i)) * w + x];
                tA += px >>> 16;
                tR += px & 0xFFFF;
            }
            for (int y = 0; y < h; y++) {
                dst[y * w + x] = (tA / d) << 16 | (tR / d);
                int np = src[Math.min(h - 1, y + r + 1) * w + x];
                int op = src[Math.max(0, y - r) * w + x];
                tA += (np >>> 16) - (op >>> 16);
                tR += (np & 0xFFFF) - (op & 0xFFFF);
            }
        }
    }

    /** 光斑：径向渐变 + 底部弧线 + 左上高光。 */
    public static void drawGlint(Canvas canvas, float cx, float cy, float rx, float ry) {
        float KX = 0.82f, KY = 0.82f;
        float explicitRadius = Math.max(rx, ry);
        // The gradient center sits left of and above the drop center, by 15% of rx and 20% of ry,
        // so the gradient is off-center within the drop.
        float glintCx = cx - rx * 0.15f, glintCy = cy - ry * 0.20f;
        float diameterScale = explicitRadius * 1.2f;
        int save = canvas.save();
        canvas.translate(glintCx, glintCy);
        // After the translate and scale, one unit equals 1.2 times the larger radius, and the oval
        // bounds are divided by that factor to keep the drop's true size; e.g. rx = ry = 10 gives
        // a scale of 12 and bounds of about -0.71 to 0.96 across and -0.67 to 1.0 down.
        canvas.scale(diameterScale, diameterScale);
        tempRect.set((cx - rx - glintCx) / diameterScale, (cy - ry - glintCy) / diameterScale,
                (cx + rx - glintCx) / diameterScale, (cy + ry - glintCy) / diameterScale);
        canvas.drawOval(tempRect, gradientPaint);
        canvas.restoreToCount(save);

        // The stroke is 12% of rx but never under 0.6 px, so tiny drops keep a visible arc.
        strokePaint.setStrokeWidth(Math.max(0.6f, rx * 0.12f));
        tempRect.set(cx - rx * KX, cy - ry * KY, cx + rx * KX, cy + ry * KY);
        // Android measures arc angles clockwise from the positive x axis, so a 126 degree sweep
        // that starts at 27 degrees is centered on 90 degrees, the bottom of the oval.
        canvas.drawArc(tempRect, 27f, 126f, false, strokePaint);
        float hx = cx - rx * 0.36f, hy = cy - ry * 0.42f;
        save = canvas.save();
        // Tilts the small highlight oval by -0.5 radians around its own center.
        canvas.rotate((float) Math.toDegrees(-0.5), hx, hy);
        fillPaint.setColor(0xCCFFFFFF);
        tempRect.set(hx - rx * 0.2f, hy - rx * 0.13f, hx + rx * 0.2f, hy + rx * 0.13f);
        canvas.drawOval(tempRect, fillPaint);
        canvas.restoreToCount(save);
    }

    /** 底部阴影椭圆。 */
    public static void drawShadow(Canvas canvas, float cx, float cy, float rx, float ry) {
        fillPaint.setColor(0x29000000);
        // The shadow is moved down by 14% of rx and is slightly larger than the drop, so it shows
        // as a rim below it.
        float shadowCy = cy + rx * 0.14f;
        tempRect.set(cx - rx * 1.03f, shadowCy - ry * 1.02f,
                cx + rx * 1.03f, shadowCy + ry * 1.02f);
        canvas.drawOval(tempRect, fillPaint);
    }

    /** 该层为 glass 且其上只剩 glass 层 */
    public static boolean isTopmostGlass(DepthWallpaper depth, int layerIndex) {
        if (depth == null || depth.layers == null) return false;
        if (layerIndex < 0 || layerIndex >= depth.layers.size()) return false;
        if (!depth.layers.get(layerIndex).isGlass()) return false;
        for (int i = layerIndex + 1; i < depth.layers.size(); i++) {
            if (!"glass".equals(depth.layers.get(i).type)) return false;
        }
        return true;
    }

    /**
     * Draws one textured quad per drop, for drops from start up to end, using the sprite sheet
     * held by dropVertexPaint; drawDrops attaches that shader before its first call. Phase 0 takes
     * the top row of 128-pixel cells (shadows) and phase 1 the bottom row (glints), and texture
     * coordinates are in sprite pixels.
     */
    public final void drawCoatVertices(Canvas canvas, GlassState state, int start, int end, int phase) {
        int drops = end - start;
        // Four vertices and six indices per drop cover the worst case; skipped drops only leave
        // the tail of the arrays unused.
        ensureBuffers(drops * 4, drops * 6);
        int v = 0, i = 0;
        for (int index = start; index < end; index++) {
            DropItem drop = (DropItem) state.drops.get(index);
            // Column 0 holds the round drop, 1 the stretched drop and 2 the tiny drop, used for
            // radii under 1.4 px.
            int mode = drop.radius < 1.4f ? 2 : (drop.stretched ? 1 : 0);
            // Both circles of the tiny-drop sprite sit in the bottom row, so phase 0 has nothing
            // to draw for it.
            if (mode == 2 && phase == 0) continue;
            // A half-size of 1.6 r matches the sprites, which are drawn at radius 40 in 64-pixel
            // half cells: 64 / 40 = 1.6.
            float r = drop.radius * 1.6f, mu = mode * 128, mv = phase * 128;
            for (int corner = 0; corner < 4; corner++) {
                // Corners run 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left.
                float sx = (corner == 1 || corner == 2) ? 1f : 0f, sy = (corner >= 2) ? 1f : 0f;
                vertices[v * 2] = drop.x + (sx != 0 ? r : -r);
                vertices[v * 2 + 1] = drop.y + (sy != 0 ? r : -r);
                texCoords[v * 2] = mu + (sx != 0 ? 128 : 0);
                texCoords[v * 2 + 1] = mv + (sy != 0 ? 128 : 0);
                v++;
            }
            // Two triangles per quad: 0-1-2 and 0-2-3.
            indices[i++] = (short) (v - 4); indices[i++] = (short) (v - 3); indices[i++] = (short) (v - 2);
            indices[i++] = (short) (v - 4); indices[i++] = (short) (v - 2); indices[i++] = (short) (v - 1);
        }
        // Nothing is drawn when every drop in the range was skipped.
        if (i > 0) canvas.drawVertices(Canvas.VertexMode.TRIANGLES, v * 2, vertices, 0,
                texCoords, 0, null, 0, indices, 0, i, dropVertexPaint);
    }

    /**
     * Builds a small blurred copy of screen once per coatToken, then draws it through the coat
     * face and the wipe mask inside an alpha layer set by coat_amount; when a shine bitmap is
     * given, it is masked the same way in a second layer.
     */
    public final void drawCoat(Canvas canvas, GlassState state, Bitmap screen, int coatToken,
                          Bitmap shineBitmap, Bitmap coatFace, GlassTransform glassVt, float sceneW, float sceneH) {
        DepthWallpaper.Glass gl = state.glass;
        // coat_amount 0.5 gives a layer alpha of 128; values over 1 clamp to 255.
        int overlayLevel1 = Math.round(Math.min(1f, gl.coat_amount) * 255f);
        float blurRadius = Math.max(0f, gl.blur) * state.width;
        // The downsampling factor follows the blur radius in pixels but stays within 4..24; e.g.
        // blur 0.01 on a state 1080 px wide gives blurRadius 10.8, factor 11 and a coat texture 98
        // px wide.
        int downsample = Math.max(4, Math.min(24, Math.round(blurRadius)));
        // 雾化层：屏幕 Bitmap 降采样后做盒式模糊，再放大贴回
        int haloTexW = Math.max(1, Math.round((float) state.width / downsample)), haloTexH = Math.max(1, Math.round((float) state.height / downsample));
        if (state.coatBitmap == null || state.coatBitmap.getWidth() != haloTexW || state.coatBitmap.getHeight() != haloTexH) {
            state.coatBitmap = Bitmap.createBitmap(haloTexW, haloTexH, Bitmap.Config.ARGB_8888);
            // Resetting the token forces the new bitmap to be filled below.
            state.coatToken = -1;
        }
        if (state.maskBitmap == null) {
            // The wipe mask is 108 columns by maskRows rows and is created only when the state has
            // none.
            state.maskBitmap = Bitmap.createBitmap(108, state.maskRows, Bitmap.Config.ARGB_8888);
            state.maskPixels = new int[108 * state.maskRows];
            state.maskBitmapVersion = -1;
        }
        // Mask pixels are rebuilt only when maskVersion has changed, as it does after
        // clearTouches; values are clamped to 0..1 and stored as alpha over white.
        if (state.maskBitmapVersion != state.maskVersion) {
            for (int i = 0; i < state.mask.length; i++) {
                float v = Math.max(0f, Math.min(1f, state.mask[i]));
                state.maskPixels[i] = (Math.round(v * 255f) << 24) | 0xFFFFFF;
            }
            state.maskBitmap.setPixels(state.maskPixels, 0, 108, 0, 0, 108, state.maskRows);
            state.maskBitmapVersion = state.maskVersion;
        }
        // The costly downsample, blur and tint run only when coatToken differs from the token
        // cached for this state.
        if (state.coatToken != coatToken) {
            Canvas mapCanvas = new Canvas(state.coatBitmap);
            state.coatBitmap.eraseColor(0);
            // Scales the whole screen bitmap onto the small texture; the filter flag on
            // bitmapPaint smooths the reduction.
            tempMatrix.setScale((float) haloTexW / screen.getWidth(), (float) haloTexH / screen.getHeight());
            mapCanvas.drawBitmap(screen, tempMatrix, bitmapPaint);
            // Blur strength in texture pixels; below 0.5 the downsample alone is used and no box
            // passes run.
            float maxSigma = blurRadius / downsample;
            if (maxSigma >= 0.5f) {
                // 盒式模糊三次近似高斯；alpha*RGB 预乘后模糊
                Bitmap map = state.coatBitmap;
                int mapSize = map.getWidth() * map.getHeight();
                int[] rPixels = pixels;
                if (rPixels == null || rPixels.length < mapSize) {
                    rPixels = pixels = new int[mapSize];
                    blurAlpha = new int[mapSize];
                    blurColorA = new int[mapSize];
                    blurTempA = new int[mapSize];
                    blurTempB = new int[mapSize];
                }
                int mapW = map.getWidth(), mapH = map.getHeight();
                map.getPixels(rPixels, 0, mapW, 0, 0, mapW, mapH);
                // Premultiplies so transparent pixels do not bleed their color into neighbors, and
                // splits the channels into 16-bit halves so the sums in the box passes cannot
                // carry into the next channel.
                for (int i = 0; i < mapSize; i++) {
                    int pixel = rPixels[i], alpha = pixel >>> 24;
                    int red = ((pixel >> 16) & 0xFF) * alpha / 255;
                    int green = ((pixel >> 8) & 0xFF) * alpha / 255;
                    int blue = (pixel & 0xFF) * alpha / 255;
                    blurAlpha[i] = (alpha << 16) | green;
                    blurColorA[i] = (red << 16) | blue;
                }
                // The box radius comes from maxSigma through MathUtil.mulAdd and is clamped to
                // 1..4, the bound the 16-bit channel sums depend on.
                int radius = Math.max(1, Math.min(4,
                        ((int) Math.round(Math.sqrt(MathUtil.mulAdd(maxSigma, 4f, maxSigma, 1f))) - 1) / 2));
                // Three horizontal-then-vertical box passes approximate a Gaussian; each pair
                // writes back into blurAlpha or blurColorA, so the next pass reads the previous
                // result.
                for (int i = 0; i < 3; i++) {
                    boxBlurHorizontal(mapW, mapH, radius, blurAlpha, blurTempA);
                    boxBlurVertical(mapW, mapH, radius, blurTempA, blurAlpha);
                    boxBlurHorizontal(mapW, mapH, radius, blurColorA, blurTempB);
                    boxBlurVertical(mapW, mapH, radius, blurTempB, blurColorA);
                }
                for (int i = 0; i < mapSize; i++) {
                    int alpha = Math.min(255, blurAlpha[i] >>> 16);
                    // A fully transparent result becomes 0, which also avoids dividing by a zero
                    // alpha.
                    if (alpha == 0) {
                        rPixels[i] = 0;
                        continue;
                    }
                    // Undoes the premultiply, clamping each channel to 255.
                    int green = Math.min(255, (blurAlpha[i] & 0xFFFF) * 255 / alpha);
                    int red = Math.min(255, (blurColorA[i] >>> 16) * 255 / alpha);
                    int blue = Math.min(255, (blurColorA[i] & 0xFFFF) * 255 / alpha);
                    rPixels[i] = (alpha << 24) | (red << 16) | (green << 8) | blue;
                }
                map.setPixels(rPixels, 0, mapW, 0, 0, mapW, mapH);
            }
            // 染色只使用配置的 tint，未配置则不着色。
            int tint = DepthRenderer.parseColorOr(0, gl.tint);
            // A tint with zero alpha, including the fallback 0 passed to parseColorOr, leaves the
            // coat uncolored.
            if (Color.alpha(tint) > 0) mapCanvas.drawColor(tint);
            state.coatToken = coatToken;
        }
        // The coat face is placed with the same viewport transform as the scene, so its shape
        // lines up with the other layers.
        Matrix heatMatrix = new Matrix(DepthRenderer.computeBitmapMatrix(coatFace,
                glassVt, sceneW, sceneH, 0f, 0f));
        Matrix oilMatrix = new Matrix();
        // Stretches the 108-column mask across the full state size.
        oilMatrix.setScale((float) state.width / 108, (float) state.height / state.maskRows);
        // Inside the layer: draw the blurred coat, cut it to the coat face's alpha, then cut it to
        // the wipe mask; wiped areas are transparent when the layer is merged at coat_amount
        // opacity.
        int save = canvas.saveLayerAlpha(0, 0, state.width, state.height, overlayLevel1);
        tempMatrix.setScale((float) state.width / haloTexW, (float) state.height / haloTexH);
        canvas.drawBitmap(state.coatBitmap, tempMatrix, bitmapPaint);
        canvas.drawBitmap(coatFace, heatMatrix, maskPaint);
        canvas.drawBitmap(state.maskBitmap, oilMatrix, maskPaint);
        canvas.restoreToCount(save);

        if (shineBitmap != null) {
            // Shine opacity is 1.15 times coat_amount, clamped to 1; e.g. 0.5 gives 0.575 and an
            // alpha of 147.
            float upperLightAlpha = Math.min(1f, gl.coat_amount * 1.15f);
            overlayLevel1 = Math.round(Math.min(1f, upperLightAlpha) * 255f);
            save = canvas.saveLayerAlpha(0, 0, state.width, state.height, overlayLevel1);
            Matrix spotMatrix = DepthRenderer.computeBitmapMatrix(shineBitmap,
                    glassVt, sceneW, sceneH, 0f, 0f);
            canvas.drawBitmap(shineBitmap, spotMatrix, bitmapPaint);
            canvas.drawBitmap(coatFace, heatMatrix, maskPaint);
            canvas.drawBitmap(state.maskBitmap, oilMatrix, maskPaint);
            canvas.restoreToCount(save);
        }
    }

    /** 每滴：底部阴影 + 折射背景，外加光斑。 */
    public final void drawDrops(Canvas canvas, GlassState state, Bitmap screen) {
        if (dropShaderBitmap != screen || dropShader == null) {
            dropShader = new BitmapShader(screen, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            dropShaderBitmap = screen;
        }
        shaderPaint.setShader(dropShader);
        // One uniform factor takes screen pixels to view pixels; texture coordinates below divide
        // by it to map view positions back into the screen bitmap.
        float sx = (float) state.width / screen.getWidth(), sy = sx;
        List<DropItem> drops = state.drops;
        // Drops are drawn in batches of up to 1985, and each batch fills the shared mesh buffers
        // once.
        final int dropsPerBatch = 1985;
        // The vertex-mesh path needs Android Q or later and a hardware-accelerated canvas;
        // otherwise each drop is drawn with separate canvas calls.
        boolean hardwareCoat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && canvas.isHardwareAccelerated();
        if (!hardwareCoat) {
            for (int i = 0; i < drops.size(); i++) {
                DropItem d = drops.get(i);
                float x = d.x, y = d.y, r = d.radius;
                boolean polish = d.stretched;
                // Tiny drops get only a dark circle offset downward and a small white highlight,
                // with no refraction.
                if (r < 1.4f) {
                    fillPaint.setColor(0x38000000);
                    canvas.drawCircle(x, y + r * 0.3f, r, fillPaint);
                    fillPaint.setColor(0x73FFFFFF);
                    canvas.drawCircle(x - r * 0.3f, y - r * 0.3f, Math.max(0.5f, r * 0.45f), fillPaint);
                    continue;
                }
                // Stretched drops are drawn 18% taller instead of 4% and are moved down by 0.1 r.
                float squash = polish ? 1.18f : 1.04f, refractionRadius = r * squash;
                float shadowTouch = polish ? r * 0.10f : 0f;
                drawShadow(canvas, x, y + shadowTouch, r, refractionRadius);
                // Maps screen pixels to view pixels, then shrinks by 1/2.6 around the drop and
                // flips vertically, so a background patch 2.6 r in radius appears upside down
                // inside the drop; e.g. a stretched drop with r = 10 has hs = 26, shown with
                // half-width 10 and half-height 11.8.
                Matrix tm = tempMatrix;
                tm.setScale(sx, sy);
                tm.postTranslate(-x, -y);
                tm.postScale(0.3846154f, -(refractionRadius / r) / 2.6f);
                tm.postTranslate(x, y + shadowTouch);
                int save = canvas.save();
                canvas.concat(tm);
                float hs = r * 2.6f;
                // The oval is given in screen-bitmap pixels, hence the division by sx; the
                // concatenated matrix brings it back into view space.
                tempRect.set((x - hs) / sx, (y - hs) / sx, (x + hs) / sx, (y + hs) / sx);
                canvas.drawOval(tempRect, shaderPaint);
                canvas.restoreToCount(save);
                drawGlint(canvas, x, y + shadowTouch, r, refractionRadius);
            }
            return;
        }

        // The sprite sheet is built once and kept in a static field; this block also attaches its
        // shader to dropVertexPaint, which drawCoatVertices relies on.
        if (dropSprite == null) {
            // 合图：上排阴影、下排光斑，第三列为微小滴
            Bitmap sheet = Bitmap.createBitmap(384, 256, Bitmap.Config.ARGB_8888);
            Canvas sheetCanvas = new Canvas(sheet);
            // Column 0 holds the round drop and column 1 the stretched one, each drawn at radius
            // 40 in a 128-pixel cell; the stretched shadow is moved down by 4, which is 0.1 of
            // that radius.
            for (int pol = 0; pol < 2; pol++) {
                float spx = (pol + 0.5f) * 128f;
                boolean p = pol == 1;
                float sr = 40f, rr = (p ? 1.18f : 1.04f) * sr, spy = (p ? 4f : 0f) + 64f;
                drawShadow(sheetCanvas, spx, spy, sr, rr);
                drawGlint(sheetCanvas, spx, spy + 128f, sr, rr);
            }
            // The third column holds the tiny drop, with both its circles in the bottom row.
            fillPaint.setColor(0x38000000);
            sheetCanvas.drawCircle(320f, 204f, 40f, fillPaint);
            fillPaint.setColor(0x73FFFFFF);
            sheetCanvas.drawCircle(308f, 180f, 18f, fillPaint);
            // Mipmaps keep the sheet smooth when drops are drawn much smaller than the 128-pixel
            // cells.
            sheet.setHasMipMap(true);
            BitmapShader spriteShader = new BitmapShader(sheet, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            dropVertexPaint.setShader(spriteShader);
            dropSprite = sheet;
        }

        // 光滴网格使用背景采样 shader
        dropMeshPaint.setShader(dropShader);

        // For each batch the shadows come first, then the refraction meshes, then the glints,
        // giving the same stacking as the software path.
        for (int start = 0; start < drops.size(); start += dropsPerBatch) {
            int end = Math.min(drops.size(), start + dropsPerBatch);
            drawCoatVertices(canvas, state, start, end, 0);
            int count = end - start;
            // The buffers are reserved after the shadow pass because drawCoatVertices also calls
            // ensureBuffers and fills the same arrays.
            ensureBuffers(VPD * count, RIM * 9 * count);
            int v = 0, i = 0;
            for (int index = start; index < end; index++) {
                DropItem drop = drops.get(index);
                float x = drop.x, baseY = drop.y, r = drop.radius;
                if (r < 1.4f) continue;
                boolean polish = drop.stretched;
                float squash = polish ? 1.18f : 1.04f, refractionRadius = squash * r;
                float shadowTouch = polish ? r * 0.1f : 0f, cy = shadowTouch + baseY;
                // The center vertex sits at the shifted center but samples the unshifted drop
                // position.
                vertices[v * 2] = x;
                vertices[v * 2 + 1] = cy;
                texCoords[v * 2] = x / sx;
                texCoords[v * 2 + 1] = baseY / sx;
                vertexColors[v] = 0xFFFFFFFF;
                v++;
                for (int ring = 0; ring < 2; ring++) {
                    // The inner ring lies half a pixel inside the edge at full alpha and the outer
                    // ring half a pixel outside at zero alpha, giving a soft edge about one pixel
                    // wide.
                    float outerFactor = ring == 0 ? -0.5f : 0.5f;
                    for (int k = 0; k < RIM; k++, v++) {
                        vertices[v * 2] = x + cosTable[k] * (r + outerFactor);
                        vertices[v * 2 + 1] = cy + sinTable[k] * (refractionRadius + outerFactor);
                        // Sampling reaches 2.6 times the ring radius, and the vertical offset is
                        // subtracted, which flips the background as the software path does; the r
                        // / refractionRadius factor keeps the vertical sample span at 2.6 r.
                        texCoords[v * 2] = (x + cosTable[k] * (r + outerFactor) * 2.6f) / sx;
                        texCoords[v * 2 + 1] = (baseY - sinTable[k] * (refractionRadius + outerFactor) * 2.6f * r / refractionRadius) / sx;
                        vertexColors[v] = ring == 0 ? 0xFFFFFFFF : 0x00FFFFFF;
                    }
                }
                // 中心扇形 + 内外圈之间的环带
                int center = v - RIM * 2 - 1;
                // After a drop's 33 vertices, center is its first vertex and c0 its first
                // inner-ring vertex; the outer ring starts RIM vertices later.
                int c0 = center + 1;
                // Each of the 16 sectors adds one fan triangle and two triangles joining the
                // rings, 144 indices per drop; (k + 1) % RIM wraps the last sector back to k = 0.
                for (int k = 0; k < RIM; k++) {
                    int a = c0 + k, b = c0 + (k + 1) % RIM;
                    indices[i++] = (short) center;
                    indices[i++] = (short) a;
                    indices[i++] = (short) b;
                    indices[i++] = (short) a;
                    indices[i++] = (short) (a + RIM);
                    indices[i++] = (short) (b + RIM);
                    indices[i++] = (short) a;
                    indices[i++] = (short) (b + RIM);
                    indices[i++] = (short) b;
                }
            }
            if (i > 0) {
                canvas.drawVertices(Canvas.VertexMode.TRIANGLES, v * 2, vertices, 0, texCoords, 0, vertexColors, 0, indices, 0, i, dropMeshPaint);
            }
            drawCoatVertices(canvas, state, start, end, 1);
        }
    }

    /**
     * Draws one glass layer, clipped to its region and faded by the layer weight from the clock.
     * depthTextures holds each layer's shine bitmap at layerIndex and its coat face at layerIndex
     * plus the layer count, and recycled bitmaps count as absent. The coat is drawn only when
     * there is a coat face, and drops only when the state has any.
     */
    public final void drawGlassLayer(Canvas canvas, DepthWallpaper depth, int layerIndex,
                                     Bitmap[] depthTextures, Bitmap screen, int coatToken,
                                     FrameClock clock) {
        if (depth == null || depth.layers == null
                || layerIndex >= depth.layers.size() || screen == null || screen.isRecycled()) return;
        DepthWallpaper.Layer layer = depth.layers.get(layerIndex);
        GlassState state = glassStates.get(layerIndex);
        // A missing state means updateFromManifest has not stored one for this index.
        if (!layer.isGlass() || state == null) return;

        // The scene size falls back to 1080 by 2400 when the manifest gives none;
        // updateFromManifest uses the same fallback, so regions and viewport agree.
        float maxX = depth.width > 0 ? depth.width : 1080f;
        float maxY = depth.height > 0 ? depth.height : 2400f;
        GlassTransform glassVt = DepthRenderer.computeViewport(maxX, maxY, viewWidth, viewHeight, depth.focus, DepthRenderer.collectClockRects(depth));

        int layerCount = depth.layers.size();
        Bitmap shineBitmap = depthTextures != null && layerIndex < depthTextures.length
                ? depthTextures[layerIndex] : null;
        Bitmap coatFace = depthTextures != null && layerIndex + layerCount < depthTextures.length
                ? depthTextures[layerIndex + layerCount] : null;
        if (shineBitmap != null && shineBitmap.isRecycled()) shineBitmap = null;
        if (coatFace != null && coatFace.isRecycled()) coatFace = null;

        float alpha = LayerMath.layerWeight(layer, clock);
        if (alpha <= 0.001f) return;
        int save = canvas.save();
        try {
            if (state.clipRect != null) canvas.clipRect(state.clipRect);
            if (alpha < 0.999f) {
                // A partial weight draws everything into one faded layer; at full weight that
                // offscreen layer is skipped.
                canvas.saveLayerAlpha(0, 0, state.width, state.height, Math.round(alpha * 255f));
            }
            if (layer.glass.hasCoat() && coatFace != null) drawCoat(canvas, state, screen, coatToken, shineBitmap, coatFace, glassVt, maxX, maxY);
            if (layer.glass.hasDrops() && !state.drops.isEmpty()) drawDrops(canvas, state, screen);
        } finally {
            // Restoring to the first save also pops the alpha layer and the clip.
            canvas.restoreToCount(save);
        }
    }

    /**
     * Makes room for v vertices and i indices; the arrays only grow, and growing discards their
     * contents, so callers fill them after calling this.
     */
    public final void ensureBuffers(int v, int i) {
        if (vertices.length < v * 2) {
            vertices = new float[v * 2];
            texCoords = new float[v * 2];
            vertexColors = new int[v];
        }
        if (indices.length < i) indices = new short[i];
    }

    /**
     * 按固定步长推进各 glass 层的模拟；返回是否有可见且仍在变化的 glass 层。
     */
    public final boolean updateFromManifest(DepthWallpaper depth, int w, int h, long frameTimeNanos, FrameClock clock) {
        SparseArray<GlassState> newStates = glassStates;
        // With no size or no glass layer all states are dropped, so drawing finds none.
        if (w <= 0 || h <= 0 || !hasGlassLayer(depth)) {
            newStates.clear();
            return false;
        }
        viewWidth = w;
        viewHeight = h;
        double timeSec = frameTimeNanos / 1_000_000_000.0;
        // 复用或重建各层状态
        SparseArray<GlassState> tempStates = new SparseArray<>();

        float maxX = depth.width > 0 ? depth.width : 1080f;
        float maxY = depth.height > 0 ? depth.height : 2400f;
        GlassTransform glassVt = DepthRenderer.computeViewport(maxX, maxY, w, h, depth.focus, DepthRenderer.collectClockRects(depth));
        boolean glassVisible = false;
        for (int i = 0; i < depth.layers.size(); i++) {
            DepthWallpaper.Layer layer = depth.layers.get(i);
            if (!layer.isGlass()) continue;
            DepthWallpaper.Glass glass = layer.glass;
            // The key covers every input that shapes the simulation, so a change in any of them
            // builds a fresh state.
            StringBuilder key = new StringBuilder();
            key.append(w).append('x').append(h).append('|').append(i)
                    .append('|').append(layer.seed).append('|')
                    .append(glass.coat).append(glass.coat_amount).append('|').append(glass.blur).append(glass.tint)
                    .append('|').append(glass.tilt);
            if (glass.drops != null) {
                key.append('|').append(glass.drops.enabled).append(glass.drops.rate)
                        .append(',').append(glass.drops.size)
                        .append(',').append(glass.drops.slide)
                        .append(',').append(glass.drops.trails)
                        .append(',').append(glass.drops.max);
            }
            if (glass.touch != null) {
                key.append('|').append(glass.touch.wipe).append(glass.touch.size)
                        .append(',').append(glass.touch.refill);
            }
            DepthWallpaper.Rect area = clampRect(layer.rect);
            if (area != null) {
                key.append("|area").append(area.x).append(',').append(area.y)
                        .append(',').append(area.w).append(',').append(area.h);
            }
            // Adding the viewport means a layout change also rebuilds the state, because its
            // region is stored in view pixels.
            String coatFingerprint = new StringBuilder().append(key.toString())
                    .append("|").append(glassVt.scale).append(",").append(glassVt.offsetX)
                    .append(",").append(glassVt.offsetY).toString();
            GlassState gLayer = glassStates.get(i);
            if (gLayer == null || !gLayer.fingerprint.equals(coatFingerprint)) {
                gLayer = new GlassState(layer.glass, coatFingerprint, layer.seed, w, h);
                // 限定到 rect 对应的像素区域
                DepthWallpaper.Rect rect = clampRect(layer.rect);
                if (rect != null) {
                    // The region corner in view pixels: rect.x 0.25 on a scene 1080 wide, with
                    // offset 0 and scale 1, gives 270.
                    float rx = (rect.x * maxX - glassVt.offsetX) * glassVt.scale;
                    float ry = (rect.y * maxY - glassVt.offsetY) * glassVt.scale;
                    RectF region = new RectF(rx, ry,
                            rect.w * maxX * glassVt.scale + rx,
                            MathUtil.mulAdd(rect.h, maxY, glassVt.scale, ry));
                    float regionArea = rect.w * rect.h;
                    gLayer.regionLeft = region.left;
                    gLayer.regionTop = region.top;
                    gLayer.regionWidth = region.width();
                    gLayer.regionHeight = region.height();
                    gLayer.regionArea = regionArea;
                    // clipRect is the area drawGlassLayer clips this layer to.
                    gLayer.clipRect = new RectF(region);
                }
                if (layer.glass.hasDrops()) {
                    // A new state runs 40 simulated seconds in 1/15 s steps, about 600 steps, so
                    // its drops are already spread out when the layer first shows.
                    final float preStep = 0.06666667f;
                    for (float preWarm = 0; preWarm < 40f; preWarm += preStep) {
                        gLayer.step(preStep, offsetX, zoom);
                    }
                }
            }
            // 固定步长追赶实际时间，单帧最多补 2 秒
            float curOffsetX = offsetX, curZoom = zoom;
            // The first update of a state only records the time; stepping starts with the next
            // update.
            if (Double.isNaN(gLayer.lastTime)) {
                gLayer.lastTime = timeSec;
            } else {
                // Elapsed time is clamped to 0..2 s and spent in 1/30 s steps, so a long pause
                // costs at most about 60 steps and time going backwards adds nothing; the
                // remainder carries over to the next frame.
                gLayer.pendingTime += Math.min(2, Math.max(0, timeSec - gLayer.lastTime));
                gLayer.lastTime = timeSec;
                while (gLayer.pendingTime >= 0.033333335f) {
                    gLayer.step(0.033333335f, curOffsetX, curZoom);
                    gLayer.pendingTime -= 0.033333335f;
                }
            }
            // A layer keeps the animation running while drops keep spawning, or while a wiped area
            // refills, and only while its weight is visible.
            boolean hasActive = gLayer.glass.hasDrops() && gLayer.glass.drops.rate > 0;
            if (!hasActive && gLayer.touched && gLayer.glass.touch != null && gLayer.glass.touch.refill > 0) {
                hasActive = true;
            }
            hasActive = hasActive && LayerMath.layerWeight(layer, clock) > 0.001f;
            glassVisible |= hasActive;
            tempStates.put(i, gLayer);
        }
        // States are swapped in only after the loop, which still reads the old ones from
        // glassStates; layers that are no longer glass are dropped here.
        newStates.clear();
        for (int i = 0; i < tempStates.size(); i++) {
            newStates.put(tempStates.keyAt(i), tempStates.valueAt(i));
        }
        return glassVisible;
    }

    /** 清除所有层的擦拭状态。 */
    public final void clearTouches() {
        for (int i = 0; i < glassStates.size(); i++) {
            GlassState state = glassStates.valueAt(i);
            // A mask of 1 everywhere means nothing is wiped.
            Arrays.fill(state.mask, 1f);
            state.touched = false;
            state.maskVersion++; // 让油膜纹理重算
        }
    }

    /** 把触摸线段映射到各 glass 层坐标后交给状态处理；无映射器或顶层 glass 直接使用原坐标。 */
    public final void mapTouchPoints(DepthWallpaper depth, ParallaxState mapper, float lastX, float lastY, float x, float y) {
        for (int i = 0; i < glassStates.size(); i++) {
            int layerIndex = glassStates.keyAt(i);
            GlassState state = glassStates.valueAt(i);
            if (mapper == null || isTopmostGlass(depth, layerIndex)) {
                state.wipe(lastX, lastY, x, y);
            } else {
                // Both ends of the segment are mapped into this layer's pixel space through the
                // shared scratch arrays.
                mapper.toLayerCoords(layerIndex, lastX, lastY, state.width, state.height, pointA);
                mapper.toLayerCoords(layerIndex, x, y, state.width, state.height, pointB);
                state.wipe(pointA[0], pointA[1], pointB[0], pointB[1]);
            }
        }
    }
}
