package com.talvelor.depth;

/** Layer-stack questions of a depth wallpaper. */
public final class LayerUtils {

    /** True when an image drawn in the stack lies above layer index, so the layer is behind the photo. */
    public static boolean isOccluded(DepthWallpaper wallpaper, int index) {
        if (wallpaper == null || wallpaper.layers == null) {
            return false;
        }
        for (int i = index + 1; i < wallpaper.layers.size(); i++) {
            if (wallpaper.layers.get(i).drawnInStack()) {
                return true;
            }
        }
        return false;
    }
}
