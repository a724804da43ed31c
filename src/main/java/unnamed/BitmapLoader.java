package unnamed;

/** The widgets' colour scheme, light or dark, picked from the system's night mode. */
public final class BitmapLoader {
    public static final BitmapLoader LIGHT = new BitmapLoader(false);
    public static final BitmapLoader DARK = new BitmapLoader(true);
    public static final Companion Companion = new Companion();

    public final boolean dark;

    public BitmapLoader(boolean dark) {
        this.dark = dark;
    }

    public static final class Companion {
        public BitmapLoader forNight(boolean night) {
            return night ? DARK : LIGHT;
        }
    }
}
