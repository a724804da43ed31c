package unnamed;

/**
 * A store fetch: kind 6 is a sticker list of one category (query), any other kind the sticker
 * categories; StickerDataCallback parses the answer by it.
 */
public final class FetchRequest {
    public final int kind;
    public final String url;
    public final String query;

    public FetchRequest(int kind, String url, String query) {
        this.kind = kind;
        this.url = url;
        this.query = query;
    }
}
