package unnamed;

public class WallpaperLoadListener {
}
