/*
 * Callback with a single method, called with the selected WallpaperItem.
 */
package unnamed;

import com.talvelor.entity.WallpaperItem;

public interface WallpaperSelectionListener {
    void onWallpaperSelected(WallpaperItem wallpaperItem);
}
