package unnamed;

/**
 * The live-weather fade of a depth wallpaper: the weather bucket shown, when it changed and the
 * mix it fades from. Also the request token of the dispatch tasks.
 */
public final class Token {
    public long lastRefresh;
    public int bucket = -1;
    public long changedAt;
    public final float[] weights = new float[6];
}
