/*
 * Shows a paged grid of stock wallpapers above a horizontal category strip. onViewCreated binds
 * the views, shows the categories saved in SharedPreferences, queues a fresh category request and
 * starts the first wallpaper load. loadWallpapers builds a page URL from offset and category. It
 * serves a stored response from "store_api_cache" and skips the network when that copy is under
 * five minutes old; otherwise it queues a tagged request. applyResponse parses a page, updates the
 * shared wallpapers list and adapter, and advances offset. The fields isLoading, offset and
 * isEndReached carry paging state between these calls, and onDestroy cancels the tagged requests.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.loadingindicator.LoadingIndicator;
import com.talvelor.application.LauncherApp;
import com.talvelor.entity.CategoriesResponse;
import com.talvelor.entity.WallpapersResponse;
import com.talvelor.utils.LockUtils;
import com.silky.studio.os13.lock.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class WallpapersFragment extends BaseFragment {
    public static final int DEFAULT_OFFSET = 0;
    /**
     * The same list is given to ThemeGridAdapter, so applyResponse changes it in place and then
     * notifies the adapter.
     */
    public final ArrayList wallpapers = new ArrayList();
    public RecyclerView wallpapersRecycler;
    public ThemeGridAdapter wallpapersAdapter;
    public LoadingIndicator loadingIndicator;
    public ArrayList categories = new ArrayList();
    public RecyclerView categoriesRecycler;
    public CategoryAdapter categoriesAdapter;
    public RequestQueue requestQueue;
    /**
     * Number of wallpapers appended so far. It is sent as the API offset for the next page and
     * used in the cache key.
     */
    public int offset = 0;
    /**
     * Set when a load starts and cleared in applyResponse. While it is true, loadWallpapers
     * returns at once.
     */
    public boolean isLoading = false;
    /**
     * Set when a page comes back empty or shorter than 20 items.
     */
    public boolean isEndReached = false;
    public String selectedCategory = "iPhone";
    
    public final ResultLauncher launcher = (ResultLauncher) this.registerForResult(new ActivityResultContract((byte) 3), new StockWallpaperCallbacks(this));


    /**
     * Example: offset 20 and category "Nature" give "cache_" plus the url's hash, then
     * "_Nature_offset_20". The hash can be negative, as in "cache_-1234_…". The url passed in
     * already carries offset and category.
     */
    public static String buildCacheKey(int offset, String baseUrl, String category) {
        return "cache_" + baseUrl.hashCode() + "_" + category + "_offset_" + offset;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // The layout's title bar is optional; it is hidden only if present.
        View existingTitleBar = view.findViewById(R.id.tololo);
        if (existingTitleBar != null) {
            existingTitleBar.setVisibility(View.GONE);
        }
        wallpapersRecycler = view.findViewById(R.id.rv_wallpapers);
        categoriesRecycler = view.findViewById(R.id.rv_categories);
        loadingIndicator = view.findViewById(R.id.pbLoader);

        // The span count comes from a resource, so the number of columns can vary by
        // configuration.
        int columns = getResources().getInteger(R.integer.no_of_columns);
        Object spanLookup = GridLayoutManager.c0;
        requireContext();
        GridLayoutManager layoutManager = new GridLayoutManager(columns);
        wallpapersRecycler.setLayoutManager(layoutManager);
        this.wallpapersAdapter = new ThemeGridAdapter(requireContext(), this.wallpapers);
        this.wallpapersRecycler.setAdapter(this.wallpapersAdapter);
        this.wallpapersAdapter.payload = new StockWallpaperCallbacks(this);

        wallpapersRecycler.addOnScrollListener(new ScrollListener(this, layoutManager));

        if (getActivity() != null) {
            // Categories saved by an earlier run are shown before the network answers. A parse
            // failure is printed and ignored, so the fresh request below still runs.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("categories_prefs", 0);
            String cachedJson = sharedPreferences.getString("stock_categories_data", null);
            if (cachedJson != null) {
                try {
                    CategoriesResponse response = (CategoriesResponse) (new JsonCodec((byte) 3)).fromJson(CategoriesResponse.class, cachedJson);
                    // Only a successful response with data replaces the strip.
                    if (response != null && response.success && response.data != null) {
                        setCategories(response.data.stockWallpapers);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (requestQueue == null) {
            requestQueue = LauncherApp.getInstance().getDownloader();
        }

        String categoryUrl = "https://api.wallpapers.example/categories-api?section=stock_wallpapers";
        StockWallpaperCallbacks categoryErrorListener = new StockWallpaperCallbacks(this);
        RequestErrorListener errorListener = new RequestErrorListener((byte) 3);
        // The category request is queued before the first wallpaper load, so the two answers can
        // arrive in either order.
        ApiRequest request = new ApiRequest(categoryUrl, categoryErrorListener, errorListener, (byte) 2);

        requestQueue.add(request);
        loadWallpapers(selectedCategory, false);
    }

    public final void loadWallpapers(String category, boolean refreshAll) {
        // Prevents overlapping page loads, which would fetch the same offset twice.
        if (this.isLoading) {
            return;
        }
        this.isLoading = true;
        String BASE_URL = "https://api.wallpapers.example/stock-wallpapers-api";
        int currentOffset = this.offset;
        // Example: offset 40 gives "?limit=20&offset=40".
        String url = BASE_URL + "?limit=20&offset=" + currentOffset;
        // "All", in any case, means no category filter. Other names are URL-encoded, so "Dark
        // Mode" becomes "Dark+Mode".
        if (!category.equalsIgnoreCase("All")) {
            StringBuilder builder = StringUtils.builderOf(url, "&category=");
            JsonCodec codec = LockUtils.jsonCodec;
            String encodedCategory;
            try {
                encodedCategory = URLEncoder.encode(category, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always available, so this fallback to the raw name is not expected to
                // run.
                encodedCategory = category;
            }
            url = builder.append(encodedCategory).toString();
        }

        // A first or replacing load hides the grid behind the loader; applyResponse makes it
        // visible again.
        if (!refreshAll) {
            View loadingIndicator = this.loadingIndicator;
            if (loadingIndicator != null) {
                loadingIndicator.setVisibility(View.VISIBLE);
            }
            if (wallpapersRecycler != null) wallpapersRecycler.setVisibility(View.GONE);
        }

        String cacheKey = buildCacheKey(offset, url, category);
        String cachedJson = getCachedResponse(cacheKey);
        boolean cacheValid = false;

        // The stored copy is shown at once, which advances offset. The URL and key were built
        // earlier, so a network request that follows still asks for the same page.
        if (cachedJson != null) {
            applyResponse(cachedJson, refreshAll);
            cacheValid = true;
            if (getActivity() != null) {
                // A missing timestamp reads as 0 and always refetches. A negative age, from a
                // clock set backwards, also refetches. The limit is 300000 ms.
                long timestamp = getActivity().getSharedPreferences("store_api_cache", 0).getLong(cacheKey + "_timestamp", 0);
                long duration = System.currentTimeMillis() - timestamp;
                // Cached data younger than five minutes skips the network request.
                if (timestamp > 0 && duration >= 0 && duration < 5 * 60 * 1000) {
                    return;
                }
            }
        }

        if (requestQueue == null) requestQueue = LauncherApp.getInstance().getDownloader();

        // cacheValid tells the listeners whether this page is already on screen from the stored
        // copy.
        CacheResponseListener successListener = new CacheResponseListener(this, cacheKey, cacheValid, refreshAll);
        ResponseErrorListener errorListener = new ResponseErrorListener((byte) 3, this, cacheValid);

        com.android.volley.Request request = new ApiRequest(this, url, successListener, errorListener);
        // Volley's own cache is turned off because the fragment keeps its own copy in
        // SharedPreferences.
        request.shouldCache = false;
        // The tag matches the cancelAll call in onDestroy.
        request.tag = "WallpapersFragmentRequest";
        requestQueue.add(request);
    }

    /**
     * Returns null when there is no activity, when the key is missing, or when reading throws.
     */
    public final String getCachedResponse(String cacheKey) {
        try {
            if (getActivity() != null) {
                return getActivity().getSharedPreferences("store_api_cache", 0).getString(cacheKey, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void applyResponse(String response, boolean reset) {
        // isLoading is cleared before parsing, so a malformed response still lets the next load
        // run.
        this.isLoading = false;

        if (this.loadingIndicator != null) {
            this.loadingIndicator.setVisibility(View.GONE);
        }

        if (this.wallpapersRecycler != null) {
            this.wallpapersRecycler.setVisibility(View.VISIBLE);
        }

        try {
            JsonCodec gson = new JsonCodec((byte) 3);

            WallpapersResponse wallpapersResponse = (WallpapersResponse) gson.fromJson(WallpapersResponse.class, response);
            if (wallpapersResponse != null && wallpapersResponse.success && wallpapersResponse.data != null) {

                // With reset false, the list is replaced by this page. With reset true, the page
                // is appended after the existing items.
                if (!reset) {
                    this.wallpapers.clear();
                    if (this.wallpapersAdapter != null) {
                        this.wallpapersAdapter.notifyDataSetChanged();
                    }
                }

                // An empty page ends paging and leaves offset unchanged.
                if (wallpapersResponse.data.isEmpty()) {
                    this.isEndReached = true;
                    return;
                }

                // Example: with 40 items and a page of 20, rows 40 to 59 are reported as inserted
                // and offset goes from 40 to 60.
                int currentSize = this.wallpapers.size();
                this.wallpapers.addAll(wallpapersResponse.data);

                if (this.wallpapersAdapter != null) {
                    this.wallpapersAdapter.observable.notifyItemRangeInserted(currentSize, wallpapersResponse.data.size());
                }

                this.offset += wallpapersResponse.data.size();

                // A page shorter than the limit of 20 is treated as the last one.
                if (wallpapersResponse.data.size() < 20) {
                    this.isEndReached = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the body together with a "_timestamp" entry, which loadWallpapers reads for the
     * five-minute check. apply writes asynchronously.
     */
    public final void cacheResponse(String cacheKey, String response) {
        try {
            if (getActivity() != null) {
                SharedPreferences prefs = getActivity().getSharedPreferences("store_api_cache", 0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(cacheKey, response);
                editor.putLong(cacheKey + "_timestamp", System.currentTimeMillis());
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty input is ignored. Otherwise the list is copied and "All" is put in front
     * unless it is already first: ["Nature","Dark"] becomes ["All","Nature","Dark"].
     */
    public final void setCategories(List categoryNameXYZ) {
        if (categoryNameXYZ != null && !categoryNameXYZ.isEmpty()) {
            List categoryCopyXYZ = new ArrayList(categoryNameXYZ);
            if (!((String) categoryCopyXYZ.get(0)).equalsIgnoreCase("All")) {
                categoryCopyXYZ.add(0, "All");
            }

            // An unchanged list leaves the strip as it is, so a fresh list that matches the saved
            // one does not rebuild the adapter or reset its selection.
            if (this.categories != null && this.categories.equals(categoryCopyXYZ)) return;

            this.categories = (ArrayList) categoryCopyXYZ;

            if (this.categoriesRecycler != null && this.getActivity() != null) {
                if (!this.categories.isEmpty()) {
                    this.categoriesAdapter = new CategoryAdapter(this.requireContext(), (ArrayList) this.categories, new StockWallpaperCallbacks(this));
                    // If selectedCategory is not in the list, indexOf gives -1 and nothing is
                    // highlighted or scrolled to.
                    int selectedCategoryIndex = this.categories.indexOf(this.selectedCategory);
                    this.requireContext();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(0);
                    this.categoriesRecycler.setLayoutManager(layoutManager);
                    this.categoriesRecycler.setAdapter(this.categoriesAdapter);
                    this.categoriesRecycler.setVisibility(View.VISIBLE);


                    if (selectedCategoryIndex != -1) {
                        CategoryAdapter adapter = this.categoriesAdapter;
                        // Both the old and the new position are refreshed, so the previous
                        // highlight clears and the new one draws.
                        int oldIndex = adapter.position;
                        adapter.position = selectedCategoryIndex;
                        adapter.notifyItemChanged(oldIndex);
                        adapter.notifyItemChanged(adapter.position);

                        this.categoriesRecycler.smoothScrollToPosition(selectedCategoryIndex);
                    }

                } else {
                    this.categoriesRecycler.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated without attaching it to the container; the fragment machinery adds
        // it.
        return inflater.inflate(R.layout.wallpapers_fragment_layout, container, false);
    }

    @Override
    public final void onDestroy() {
        this.called = true;
        if (this.requestQueue != null) {
            // Drops pending requests that carry the tag set in loadWallpapers, so their responses
            // do not reach a destroyed fragment.
            this.requestQueue.cancelAll("WallpapersFragmentRequest");
        }
    }
}
