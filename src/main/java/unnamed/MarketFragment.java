/*
 * Shows one catalogue list as a two-column grid. onCreate reads the url and the page key from the
 * arguments. onCreateView builds the grid and starts reloadContent, which fetches and parses the
 * JSON on MotionLoader's executor and posts the result to the main thread for show. show rebuilds
 * the items, moving a highlighted entry to the front, and refreshes the adapter, which shares the
 * same list. Once onDestroyView sets contentView to null, a late result does nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.silky.studio.os13.lock.R;
import com.talvelor.entity.ThemeItem;
import com.talvelor.entity.ThemeResponse;
import com.talvelor.utils.ServerConfig;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A store page (ThemeActivity): the catalogue list at the "url" argument in a two-column grid.
 * The "screen" argument names the page; the page named "appsMarket" marks the pushed app
 * (highlightAdId / highlightAdPkg) and shows it first.
 */
public class MarketFragment extends BaseFragment {
    public String url;
    public String screenKey;
    public String highlightAdId;
    public String highlightAdPkg;
    public View contentView;
    public RecyclerView list;
    public View progress;
    public TextView emptyView;
    public final ThemeGridAdapter adapter = new ThemeGridAdapter();
    public final ArrayList<ThemeItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (this.arguments != null) {
            this.url = this.arguments.getString("url");
            this.screenKey = this.arguments.getString("screen");
        }
        // The apps page takes the pushed app from the intent that opened the store; later pushes
        // come through ThemeActivity.onNewIntent.
        android.content.Intent intent = this.host != null ? this.host.getIntent() : null;
        // The intent extras are read only while no highlight is set, so values already present are
        // kept.
        if ("appsMarket".equals(this.screenKey) && intent != null && this.highlightAdId == null && this.highlightAdPkg == null) {
            this.highlightAdId = intent.getStringExtra("highlight_ad_id");
            this.highlightAdPkg = intent.getStringExtra("highlight_ad_pkg");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_store_list, container, false);
        // The shared layout's category row is hidden on this page.
        View categories = view.findViewById(R.id.rv_categories);
        if (categories != null) {
            categories.setVisibility(View.GONE);
        }
        this.list = view.findViewById(R.id.rv_items);
        this.progress = view.findViewById(R.id.pb_loader);
        this.emptyView = view.findViewById(R.id.tv_empty);
        // The adapter holds this same list object, so clearing and refilling items in show changes
        // what it displays before notifyDataSetChanged runs.
        this.adapter.items = this.items;
        this.adapter.data = this.requireActivity();
        this.list.setLayoutManager(new GridLayoutManager(2));
        this.list.setAdapter(this.adapter);
        this.contentView = view;
        this.reloadContent();
        return view;
    }

    @Override
    public void onDestroyView() {
        this.contentView = null;
    }

    /** Loads the list again; the highlighted item, if any, comes first and is marked. */
    public void reloadContent() {
        // Without a url there is nothing to load. Without a view, before onCreateView or after
        // onDestroyView, the progress and empty views are absent.
        if (this.url == null || this.contentView == null) {
            return;
        }
        this.progress.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
        final String address = ServerConfig.url(this.url);
        MotionLoader.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ThemeResponse response = null;
                try {
                    // Network failures and parse errors both end as a null response, which show
                    // treats as an empty list.
                    response = new JsonCodec((byte) 3).fromJson(ThemeResponse.class, MotionLoader.fetch(address, null, null));
                } catch (IOException | RuntimeException e) {
                    response = null;
                }
                final ThemeResponse result = response;
                MotionLoader.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        MarketFragment.this.show(result);
                    }
                });
            }
        });
    }

    public void show(ThemeResponse response) {
        // A result that arrives after the view is gone is dropped.
        if (this.contentView == null) {
            return;
        }
        this.progress.setVisibility(View.GONE);
        this.items.clear();
        if (response != null && response.getData() != null) {
            for (ThemeItem item : response.getData()) {
                // An item matches by id or by package. For example, if highlightAdPkg is set and
                // an item's package equals it, that item goes to index 0 and its id becomes the
                // adapter's payload. When several items match, each is inserted at 0, so the last
                // match ends up first and its id is the payload.
                boolean highlighted = (this.highlightAdId != null && this.highlightAdId.equals(item.getId()))
                        || (this.highlightAdPkg != null && this.highlightAdPkg.equals(item.getPackage()));
                if (highlighted) {
                    this.items.add(0, item);
                    this.adapter.payload = item.getId();
                } else {
                    this.items.add(item);
                }
            }
        }
        this.emptyView.setVisibility(this.items.isEmpty() ? View.VISIBLE : View.GONE);
        this.adapter.notifyDataSetChanged();
    }
}
