/*
 * Draws a scaled preview of a widget grid laid over a wallpaper, clipped to a rounded rectangle.
 * onMeasure derives the height from the grid's rows-to-columns ratio. A size change calls
 * rebuildTiles, which turns each PlacedWidget into a Tile with pixel bounds and requests its
 * preview bitmap through ThemeWidgetHelper.loadPreview. onDraw paints the background colour, the
 * center-cropped wallpaper and every tile that has a bitmap. Assigning grid, gap or bitmapLoader
 * does not itself rebuild the tiles; rebuildTiles or a size change does.
 */
package com.talvelor.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import unnamed.ThemeWidgetHelper;
import unnamed.ColorMode;
import unnamed.ThemeLayout;
import unnamed.TileLoadCallback;
import unnamed.PlacedWidget;
import unnamed.Tile;

public class ThemePreviewView extends View {
    public static final int DEFAULT_INDEX;

    public final ArrayList<Tile> tiles = new ArrayList<>();
    public ThemeLayout grid;
    
    public ColorMode bitmapLoader;

    public Bitmap wallpaper;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();
    public int backgroundColor = 0xFF0B0B10;
    public float gap;
    public float cornerRadius;
    /**
     * Raised by each rebuild and handed to every TileLoadCallback, so each load carries the
     * rebuild that started it.
     */
    public int generation;
    public final Rect srcRect = new Rect();

    static {
        DEFAULT_INDEX = 0;
    }

    public ThemePreviewView(Context context) {
        super(context);
    }

    public ThemePreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemePreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWallpaper(Bitmap wallpaper) {
        this.wallpaper = wallpaper;
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows the grid's aspect and ignores heightMeasureSpec. Example: 4 columns, 6
        // rows and width 400 give round(2400/4) = 600. Without a grid the view is square.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = grid != null ? Math.round((float) (grid.rows * width) / Math.max(1, grid.columns)) : width;
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuildTiles();
    }

    public final void rebuildTiles() {
        final int gen = ++generation;
        // The old tiles are copied before clearing so their bitmaps can be reused below.
        final ArrayList<Tile> previous = new ArrayList<>(tiles);
        tiles.clear();

        // With no grid or a zero size, the list stays empty and the redraw shows only the
        // background and wallpaper.
        if (grid == null || getWidth() == 0 || getHeight() == 0) {
            invalidate();
            return;
        }

        final int columns = Math.max(1, grid.columns);
        final int rows = Math.max(1, grid.rows);
        // The gap is counted on both outer edges and between cells. Example: width 400, gap 10, 4
        // columns gives (400 - 50) / 4 = 87.5.
        final float cellWidth = (getWidth() - gap * (columns + 1)) / columns;
        final float cellHeight = (getHeight() - gap * (rows + 1)) / rows;

        for (PlacedWidget spec : (ArrayList<PlacedWidget>) grid.items) {
            // A span adds the inner gaps it covers. Example: 2 columns gives 87.5 * 2 + 10 = 185,
            // and column 1 starts at 10 + 97.5 = 107.5. Tiles under 1 px on either side are
            // skipped.
            final float width = cellWidth * spec.columnSpan + gap * (spec.columnSpan - 1);
            final float height = cellHeight * spec.rowSpan + gap * (spec.rowSpan - 1);
            if (width < 1f || height < 1f) {
                continue;
            }
            final float left = gap + spec.column * (cellWidth + gap);
            final float top = gap + spec.row * (cellHeight + gap);
            final Tile tile = new Tile(spec.entry.spec, new RectF(left, top, left + width, top + height));
            // Reuse the bitmap of an identical tile from the previous layout
            for (Tile prev : previous) {
                // A reuse needs the same widget type and exactly equal bounds. The preview is
                // still requested for every tile, reused or not.
                if (prev.widget.type.equals(tile.widget.type) && prev.bounds.equals(tile.bounds)) {
                    tile.bitmap = prev.bitmap;
                    break;
                }
            }
            tiles.add(tile);
            ThemeWidgetHelper.loadPreview(getContext(), tile.widget, Math.round(width),
                    Math.round(height), bitmapLoader, new TileLoadCallback(this, gen, tile));
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float width = getWidth();
        final float height = getHeight();
        bounds.set(0, 0, width, height);
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // The save count lets restoreToCount drop the rounded clip after drawing.
        final int saved = canvas.save();
        canvas.clipPath(clipPath);
        canvas.drawColor(backgroundColor);
        // A recycled bitmap cannot be drawn, so it is skipped like a missing one.
        if (wallpaper != null && !wallpaper.isRecycled()) {
            final int wallpaperWidth = wallpaper.getWidth();
            final int wallpaperHeight = wallpaper.getHeight();
            final float targetRatio = (float) getWidth() / Math.max(1, getHeight());
            final float wallpaperRatio = (float) wallpaperWidth / Math.max(1, wallpaperHeight);
            // Center-crop the wallpaper to the view's aspect ratio
            if (wallpaperRatio > targetRatio) {
                final int cropWidth = Math.round(wallpaperHeight * targetRatio);
                final int left = (wallpaperWidth - cropWidth) / 2;
                srcRect.set(left, 0, left + cropWidth, wallpaperHeight);
            } else {
                final int cropHeight = Math.round(wallpaperWidth / targetRatio);
                final int top = (wallpaperHeight - cropHeight) / 2;
                srcRect.set(0, top, wallpaperWidth, top + cropHeight);
            }
            canvas.drawBitmap(wallpaper, srcRect, bounds, paint);
        }
        for (Tile tile : tiles) {
            if (tile.bitmap != null) {
                // A null source rect draws the whole tile bitmap scaled into its bounds.
                canvas.drawBitmap(tile.bitmap, null, tile.bounds, paint);
            }
        }
        canvas.restoreToCount(saved);
    }
}
