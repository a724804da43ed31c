/*
 * Handles four kinds of callbacks for one wallpapers fragment and reads and writes that fragment's
 * fields directly. Selecting a wallpaper launches a detail screen through the fragment's launcher,
 * with the item serialized to JSON. When that screen returns OK with an updated item, the item
 * replaces its match in the grid adapter and in the first cached page response that holds it, and
 * a purchase result may be passed to the host activity. Fetched categories are saved to shared
 * preferences and handed to the fragment, and choosing a different category resets paging and
 * reloads.
 */
package unnamed;

import android.content.Intent;

import com.talvelor.activites.HomeActivity;
import com.talvelor.background.WallpaperDetailActivity;
import com.talvelor.entity.CategoriesResponse;
import com.talvelor.entity.WallpaperItem;
import com.talvelor.entity.WallpapersResponse;
import com.talvelor.utils.LockUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class StockWallpaperCallbacks implements CategoriesLoadCallback, WallpaperSelectionListener, ActivityResultCallback, CategorySelectionListener {
    /**
     * Shared state: every callback mutates this fragment's fields, such as offset,
     * selectedCategory and the adapter.
     */
    public final WallpapersFragment presenter;

    public StockWallpaperCallbacks(WallpapersFragment wallpapersFragment) {
        this.presenter = wallpapersFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityOutcome activityResult = (ActivityOutcome) obj;
        int i = activityResult.resultCode;
        Intent intent = activityResult.data;
        // -1 is RESULT_OK, so cancelled results and results without data are ignored entirely.
        if (i == -1 && intent != null) {
            String stringExtra = intent.getStringExtra("updated_item_json");
            WallpapersFragment wallpapersFragment = this.presenter;
            if (stringExtra != null && wallpapersFragment.wallpapersAdapter != null) {
                WallpaperItem wallpaperItem = (WallpaperItem) new JsonCodec((byte) 3).fromJson(WallpaperItem.class, stringExtra);
                ThemeGridAdapter themeGridAdapter = wallpapersFragment.wallpapersAdapter;
                if (wallpaperItem != null && wallpaperItem.id != null) {
                    // Linear search by id; only the first matching row is replaced and redrawn,
                    // and if no row matches, the adapter is left unchanged.
                    int i3 = 0;
                    while (true) {
                        if (i3 >= themeGridAdapter.items.size()) {
                            break;
                        } else if (((WallpaperItem) themeGridAdapter.items.get(i3)).id.equals(wallpaperItem.id)) {
                            themeGridAdapter.items.set(i3, wallpaperItem);
                            themeGridAdapter.notifyItemChanged(i3);
                            break;
                        } else {
                            i3++;
                        }
                    }
                }
                if (!(wallpaperItem == null || wallpaperItem.id == null)) {
                    // Update the first cached page that holds the edited wallpaper
                    cachedPages:
                    for (int i4 = 0; i4 < wallpapersFragment.offset; i4 += 20) {
                        String str = "https://api.wallpapers.example/stock-wallpapers-api?limit=20&offset=" + i4;
                        // The check ignores case, so any spelling of All leaves the category
                        // parameter off the URL.
                        if (!wallpapersFragment.selectedCategory.equalsIgnoreCase("All")) {
                            StringBuilder builder = StringUtils.builderOf(str, "&category=");
                            String category = wallpapersFragment.selectedCategory;
                            JsonCodec jsonCodec = LockUtils.jsonCodec;
                            try {
                                category = URLEncoder.encode(category, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                // the category is appended unencoded
                            }
                            builder.append(category);
                            str = builder.toString();
                        }
                        // The key is built from the offset, URL and category, so a cached page is
                        // found only if it was stored under a key built from those same values.
                        String buildCacheKey = WallpapersFragment.buildCacheKey(i4, str, wallpapersFragment.selectedCategory);
                        String cachedResponse = wallpapersFragment.getCachedResponse(buildCacheKey);
                        if (cachedResponse != null) {
                            try {
                                JsonCodec codec = new JsonCodec((byte) 3);
                                WallpapersResponse wallpapersResponse = (WallpapersResponse) codec.fromJson(WallpapersResponse.class, cachedResponse);
                                if (wallpapersResponse != null && wallpapersResponse.data != null) {
                                    int i2 = 0;
                                    while (true) {
                                        if (i2 >= wallpapersResponse.data.size()) {
                                            break;
                                        } else if (wallpapersResponse.data.get(i2).id.equals(wallpaperItem.id)) {
                                            wallpapersResponse.data.set(i2, wallpaperItem);
                                            wallpapersFragment.cacheResponse(buildCacheKey, codec.toJson(wallpapersResponse));
                                            // Stops after the first page that gets rewritten, so
                                            // later cached pages that hold the same id keep the
                                            // old copy.
                                            break cachedPages;
                                        } else {
                                            i2++;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // This check is reached even when no updated item came back, as long as the result was
            // OK with data; the value is forwarded only when the host is a HomeActivity whose
            // adManager is not null.
            if (intent.getBooleanExtra("", false)) {
                String stringExtra2 = intent.getStringExtra("");
                if (wallpapersFragment.getActivity() instanceof HomeActivity) {
                    BillingActivityHolder billingActivityHolder = ((HomeActivity) wallpapersFragment.getActivity()).adManager;
                    if (billingActivityHolder != null) {
                        billingActivityHolder.onPurchaseResult(stringExtra2);
                    }
                }
            }
        }
    }

    /**
     * Saves the raw response before parsing it, so even a response that fails to parse or reports
     * failure is still stored; categories are set only when success is true and data is present.
     */
    @Override
    public void onCategoriesFetched(Object obj) {
        String str = (String) obj;
        try {
            if (this.presenter.getContext() != null) {
                // Mode 0 is private; apply writes to disk asynchronously.
                this.presenter.getContext().getSharedPreferences("categories_prefs", 0).edit().putString("stock_categories_data", str).apply();
            }
            CategoriesResponse categoriesResponse = (CategoriesResponse) new JsonCodec((byte) 3).fromJson(CategoriesResponse.class, str);
            if (categoriesResponse != null && categoriesResponse.success) {
                if (categoriesResponse.data != null) {
                    this.presenter.setCategories(categoriesResponse.data.stockWallpapers);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The item travels as JSON under item_json, and onActivityResult reads any edited copy from
     * updated_item_json in the returned intent.
     */
    @Override
    public void onWallpaperSelected(WallpaperItem wallpaperItem) {
        WallpapersFragment wallpapersFragment = this.presenter;
        Intent intent = new Intent(wallpapersFragment.requireContext(), WallpaperDetailActivity.class);
        intent.putExtra("title", wallpaperItem.title);
        intent.putExtra("wallpaper_id", wallpaperItem.id);
        intent.putExtra("item_json", new JsonCodec((byte) 3).toJson(wallpaperItem));
        intent.putExtra("type", "WALLPAPERS");
        intent.putExtra("background_url", wallpaperItem.backgroundUrl);
        intent.putExtra("camera_distance", wallpaperItem.cameraDistance);
        intent.putExtra("is_stock", true);
        wallpapersFragment.launcher.launch(intent, null);
    }

    /**
     * Picking the category that is already selected is a no-op, and this comparison is
     * case-sensitive. Otherwise the category, offset and end flag are reset before loadWallpapers
     * runs, so it sees the new category with paging restarted from zero.
     */
    @Override
    public void onCategorySelected(int i, String str) {
        WallpapersFragment wallpapersFragment = this.presenter;
        if (!wallpapersFragment.selectedCategory.equals(str)) {
            wallpapersFragment.selectedCategory = str;
            wallpapersFragment.offset = 0;
            wallpapersFragment.isEndReached = false;
            wallpapersFragment.loadWallpapers(str, false);
        }
    }
}
