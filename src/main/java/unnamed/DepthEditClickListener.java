/*
 * A click handler whose behavior is fixed by the byte code given at construction, so one class
 * serves every button of the depth-effect editor. Picks update the editor's selected color or font
 * and refresh its selection display. A font pick also starts a background thread for that font.
 * The off and save actions both finish the editor: off clears the stamp through
 * DepthWallpaperHelper, and save writes the selected color and font to the "depth_wallpaper"
 * preferences.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.talvelor.depth.DepthEditActivity;
import com.talvelor.depth.DepthWallpaperHelper;

public final class DepthEditClickListener implements View.OnClickListener {
    public final byte action;
    public final DepthEditActivity activity;

    public DepthEditClickListener(DepthEditActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        byte action = this.action;
        DepthEditActivity activity = this.activity;
        // 0: close, 1: pick color, 2: pick font, 3: turn the effect off, otherwise: save and close
        switch (action) {
            case 0: {
                int[] palette = DepthEditActivity.colorPalette;
                activity.finish();
                return;
            }
            case 1: {
                int[] palette = DepthEditActivity.colorPalette;
                // The button's tag must be an Integer and is stored as the color value itself, so
                // a missing tag fails with a NullPointerException and a non-Integer tag with a
                // ClassCastException.
                activity.selectedColor = ((Integer) view.getTag()).intValue();
                activity.refreshSelection();
                return;
            }
            case 2: {
                String[] fonts = DepthEditActivity.fontFamilies;
                // Here the tag is an index into fontFamilies rather than a value, so a tag outside
                // the array's range throws before any state changes.
                String font = fonts[((Integer) view.getTag()).intValue()];
                activity.selectedFont = font;
                activity.refreshSelection();
                // A null entry in fontFamilies still becomes the selection, but no thread is
                // started for it; otherwise a TaskRunner with code 12 runs on a thread named
                // "depth-font", so the click returns without waiting for it.
                if (font != null) {
                    new Thread(new TaskRunner(activity, font, (byte) 12), "depth-font").start();
                    return;
                }
                return;
            }
            case 3: {
                int[] palette = DepthEditActivity.colorPalette;
                DepthWallpaperHelper.clearStamp(activity);
                Toast.makeText(activity, "Depth effect turned off", Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            }
            default: {
                int[] palette = DepthEditActivity.colorPalette;
                int color = activity.selectedColor;
                // Color and font go to the same private preferences file in two separate edits,
                // each applied asynchronously; a null font passed to putString removes the "font"
                // key.
                activity.getSharedPreferences("depth_wallpaper", 0).edit().putInt("color", color).apply();
                String font = activity.selectedFont;
                activity.getSharedPreferences("depth_wallpaper", 0).edit().putString("font", font).apply();
                Toast.makeText(activity, "Saved", Toast.LENGTH_SHORT).show();
                activity.finish();
                return;
            }
        }
    }
}
