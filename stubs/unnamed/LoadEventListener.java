/* Stand-in for a library internal that EventForwarder name; only the members they use. */
package unnamed;

import java.io.IOException;

public interface LoadEventListener {
    void onLoadCanceled(int i, Item item, LoadInfo loadInfo, LoadData loadData);

    void onLoadCompleted(int i, Item item, LoadInfo loadInfo, LoadData loadData);

    void onLoadError(int i, Item item, LoadInfo loadInfo, LoadData loadData, IOException iOException, boolean z);

    void onLoadStarted(int i, Item item, LoadInfo loadInfo, LoadData loadData, int i2);
}
