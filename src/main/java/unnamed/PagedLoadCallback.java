/*
 * Receives one page of text, parses it through the repository and adds its items to a results list
 * shared across calls. Paging continues through StoreApi.fetchPage until a page reports no more,
 * comes back empty, or the offset reaches 2000. The listener then gets the results with true. A
 * failed parse delivers the gathered results, or null if there are none, with false.
 */
package unnamed;

import android.content.Context;

import com.talvelor.utils.StoreApi;

import java.util.ArrayList;
import java.util.List;

public final class PagedLoadCallback implements LoadListener {
    public final Repository repository;
    public final PageListener listener;
    public final ArrayList results;
    public final Context context;
    public final String query;

    public PagedLoadCallback(int offset, Repository repository, PageListener listener, Context context, String query, ArrayList results) {
        this.repository = repository;
        this.listener = listener;
        this.results = results;
        this.offset = offset;
        this.context = context;
        this.query = query;
    }

    public final int offset;

    @Override
    public final void onLoaded(Object json) {
        String text = (String) json;
        PageResult result = null;
        try {
            // Any parse exception is swallowed and then handled as a missing result below.
            result = repository.load(text);
        } catch (Exception ignored) {
        }
        if (result == null || result.items == null) {
            listener.deliver(results.isEmpty() ? null : results, false);
            return;
        }
        List items = result.items;
        results.addAll(items);
        if (!result.hasMore || items.isEmpty() || offset >= 2000) {
            listener.deliver(results, true);
            return;
        }
        // The next offset skips the items just received; offset 40 plus 20 items requests 60.
        StoreApi.fetchPage(offset + items.size(), repository, listener, context, query, results);
    }
}
