package unnamed;

import android.graphics.Bitmap;

/** The downscaled scene beneath a glass layer, with the keys it was rendered for. */
public final class GlassFrame {
    public Bitmap bitmap;
    public String stateKey;
    public String offsetKey;
    public long time;
    public int version;
}
