package unnamed;

/**
 * Builds the banner request the preview screens load; the kind records which screen asks.
 */
public final class BannerRequestBuilder {
    public final byte kind;

    public BannerRequestBuilder(byte kind) {
        this.kind = kind;
    }
}
