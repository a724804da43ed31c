package unnamed;

import java.util.List;

/** Receives a fetched sticker or sticker category list, or null when there is none. */
public interface StickerListListener {
    void onLoaded(List items);
}
