/*
 * Shows a grid of store stickers and a horizontal category list, loading categories when the view
 * is created and stickers for each search through StoreApi callbacks. State is partly static and
 * shared across instances: instance points at the fragment whose view is live, and addedStickerIds
 * collects the ids of stickers added anywhere in the process. search tags each request with an
 * increasing id, addSticker records the id, refreshes the grid and hands the save to
 * StoreApi.executor, and a pending sticker survives recreation as JSON under one Bundle key.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.entity.StickerItem;
import com.talvelor.utils.StoreApi;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

public class StoreListFragment extends BaseFragment {

    /**
     * Set to two pack names in the static block and not changed in this class.
     */
    public static final HashSet featuredPacks;
    /**
     * Static, so ids added by one fragment outlive it and are visible to every later instance.
     */
    public static final HashSet addedStickerIds;
    /**
     * Set in onViewCreated and cleared in onDestroyView only by the fragment it points at.
     */
    public static StoreListFragment instance;
    public RecyclerView categoriesRecycler;
    public RecyclerView itemsRecycler;
    public ProgressBar loadingBar;
    public TextView emptyView;
    public ItemAdapter adapter;
    public final ArrayList items;
    public final ArrayList filteredItems;
    public final Handler mainHandler;
    public boolean loaded;
    public final ResultLauncher launcher;
    /**
     * Written to the Bundle in onSaveInstanceState and read back in onCreate under the
     * pending_sticker key.
     */
    public StickerItem pendingSticker;
    public String currentQuery;
    public long lastUpdate;
    /**
     * Incremented before each search and handed to its callback; two quick searches starting from
     * 4 get ids 5 and 6.
     */
    public int requestId;
    /** Stickers saved in this screen's lifetime; the seventh save may show an interstitial once. */
    public int saveCount;
    public boolean adShown;

    public StoreListFragment() {
        this.items = new ArrayList<>();
        this.filteredItems = new ArrayList<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.launcher = (ResultLauncher) registerForResult(new ActivityResultContract((byte) 2), new StickerCategoryCallback(this));
    }

    /**
     * The key is written only when a sticker is pending; with none, onCreate finds no value and
     * leaves pendingSticker null.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        StickerItem sticker = this.pendingSticker;
        if (sticker != null) {
            JsonCodec codec = new JsonCodec((byte) 3);
            String json = codec.toJson(sticker);
            outState.putString("pending_sticker", json);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.itemsRecycler = (RecyclerView) view.findViewById(R.id.rv_items);
        this.categoriesRecycler = (RecyclerView) view.findViewById(R.id.rv_categories);
        this.loadingBar = (ProgressBar) view.findViewById(R.id.pb_loader);
        this.emptyView = (TextView) view.findViewById(R.id.tv_empty);
        RecyclerView itemsRecycler = this.itemsRecycler;
        Object gridConstant = GridLayoutManager.c0;
        requireContext();
        itemsRecycler.setLayoutManager(new GridLayoutManager(3));
        this.adapter = new ItemAdapter(this, (byte) 5);
        this.itemsRecycler.setAdapter(this.adapter);
        RecyclerView categoriesRecycler = this.categoriesRecycler;
        requireContext();
        categoriesRecycler.setLayoutManager(new LinearLayoutManager(0));
        TextView emptyView = this.emptyView;
        ClickListener listener = new ClickListener(this, (byte) 18);
        emptyView.setOnClickListener(listener);
        instance = this;
        this.loadingBar.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
        Context ctx = requireContext();
        StoreApi.loadStickerCategories(ctx, new StickerCategoryCallback(this));
    }

    public final void search(String query) {
        ItemAdapter adapter;
        // A null query, or a null adapter after onDestroyView, makes the call do nothing, so
        // currentQuery and requestId keep their old values.
        if (query != null && (adapter = this.adapter) != null) {
            this.currentQuery = query;
            // Newer searches supersede results of older ones
            int id = ++this.requestId;
            // Clearing and notifying before the request empties the grid at once while the loader
            // is shown.
            this.filteredItems.clear();
            adapter.notifyDataSetChanged();
            this.loadingBar.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
            Context ctx = requireContext();
            StoreApi.loadStickers(ctx, query, new StickerSearchCallback(this, id));
        }
    }

    /**
     * Records the id, redraws the grid of whichever fragment instance currently points at, which
     * may not be this one, and queues the save with the application context. Without a context
     * nothing is recorded or queued.
     */
    public final void addSticker(StickerItem item) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        Context appContext = context.getApplicationContext();

        HashSet hashSet = addedStickerIds;
        String stickerId = item.stickerId;
        // The set ignores duplicates, so adding the same sticker twice keeps one entry but still
        // queues a second task.
        hashSet.add(stickerId);

        StoreListFragment fInstance = instance;
        if (fInstance != null) {
            ItemAdapter adapter = fInstance.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        TaskRunnable task = new TaskRunnable(this, appContext, item, (byte) 13);
        StoreApi.executor.execute(task);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }

        String pendingRaw = savedInstanceState.getString("pending_sticker");
        if (pendingRaw == null) {
            return;
        }

        // A malformed string leaves pendingSticker null instead of failing creation.
        try {
            JsonCodec codec = new JsonCodec((byte) 3);
            StickerItem decoded = (StickerItem) codec.fromJson(StickerItem.class, pendingRaw);
            this.pendingSticker = decoded;
        } catch (Exception e) {
            this.pendingSticker = null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        int layout = R.layout.fragment_store_list;
        return inflater.inflate(layout, container, false);
    }

    @Override
    public final void onDestroyView() {
        this.called = true;
        // A newer fragment may already have replaced instance, and this check keeps that
        // registration.
        if (instance == this) {
            instance = null;
        }
        // With adapter cleared, later search calls on this fragment return early.
        this.itemsRecycler = null;
        this.adapter = null;
    }

    static {
        String[] packArray = new String[]{"simpson", "pika"};
        HashSet packsSet = new HashSet<>(Arrays.asList(packArray));
        featuredPacks = packsSet;
        addedStickerIds = new HashSet<>();
    }

    /** The hosting activity, as BackgroundJob's save report asks for it. */
    public final BaseActivity hostActivity() {
        return getHostActivity();
    }
}
