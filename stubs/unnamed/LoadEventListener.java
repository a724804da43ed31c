package unnamed;

import java.io.IOException;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public interface LoadEventListener {
    void onLoadCanceled(int i, Item item, LoadInfo loadInfo, LoadData loadData);

    void onLoadCompleted(int i, Item item, LoadInfo loadInfo, LoadData loadData);

    void onLoadError(int i, Item item, LoadInfo loadInfo, LoadData loadData, IOException iOException, boolean z);

    void onLoadStarted(int i, Item item, LoadInfo loadInfo, LoadData loadData, int i2);
}
