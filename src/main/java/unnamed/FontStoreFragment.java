/*
 * Screen that lists downloadable fonts in a two-column grid and filters them by category.
 * onViewCreated wires the views, publishes the fragment through the static instance and starts an
 * asynchronous font load whose callback fills allItems. filterItems rebuilds visibleItems from
 * allItems for the selected category. A click passes a debounce and an in-progress check, then
 * goes through a premium-unlock dialog for paid fonts and ends in downloadFont, which runs the
 * download on the shared StoreApi executor. currentFontId and instance are static, so they are
 * shared by every instance of this fragment.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.entity.FontItem;
import com.talvelor.utils.StoreApi;
import com.silky.studio.os13.lock.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class FontStoreFragment extends BaseFragment {
    /**
     * Full loaded list. filterItems reads it and never changes it.
     */
    public final ArrayList allItems = new ArrayList();
    /**
     * Filtered list the adapter shows. After filterItems it always starts with a null slot,
     * followed by the matching fonts.
     */
    public final ArrayList visibleItems = new ArrayList();
    public String selectedCategory = "All";
    public long lastClickTime;
    public ProgressBar loader;
    public TextView emptyView;
    public RecyclerView itemsRecycler;
    public RecyclerView categoriesRecycler;
    public ItemAdapter adapter;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PremiumDialogController billingDialog;
    /**
     * Id of the font being downloaded. While it is non-null, every item click is ignored.
     */
    public static String currentFontId;
    /**
     * Fragment whose view currently exists. onDestroyView clears it only if it still points at
     * itself.
     */
    public static FontStoreFragment instance;

    @Override
    public final void onResume() {
        called = true;
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    public final void downloadFont(FontItem fontItem) {
        Context context = getContext();
        if (context != null) {
            Context appContext = context.getApplicationContext();
            // A font with no URL gets a toast, and no download state is set.
            if (fontItem.fontUrl == null || fontItem.fontUrl.isEmpty()) {
                Toast.makeText(appContext, R.string.msg_font_cant_download, Toast.LENGTH_SHORT).show();
                return;
            }
            String id = fontItem.id;
            // Set before the task starts so the list can redraw immediately and further clicks are
            // blocked.
            currentFontId = id;
            if (instance != null && instance.adapter != null) {
                instance.adapter.notifyDataSetChanged();
            }
            String extension = !fontItem.fontUrl.toLowerCase(Locale.US).endsWith("") ? "" : "";
            File dir = new File(appContext.getFilesDir(), "fonts");
            File local = new File(dir, id + extension);
            // The file goes into a fonts folder under the app's private files directory and is
            // named by the font id.
            StoreApi.executor.execute(new TaskRunner2(this, fontItem, local, appContext, (byte) 4));
        }
    }

    public final void filterItems() {
        this.visibleItems.clear();
        // Reserved first slot. Clicking a null item runs a separate task instead of a download.
        this.visibleItems.add(null);
        String targetCategory = this.selectedCategory;
        boolean isAll = "All".equals(targetCategory);
        int size = this.allItems.size();
        for (int i = 0; i < size; i++) {
            FontItem fontItem = (FontItem) this.allItems.get(i);
            // Categories are trimmed before an exact, case-sensitive match. For example, " Serif "
            // matches "Serif" but not "serif". A null category only appears under "All".
            if (isAll || (fontItem.category != null && fontItem.category.trim().equals(targetCategory))) {
                this.visibleItems.add(fontItem);
            }
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    public final void onItemClicked(FontItem item) {
        BaseActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // A running download blocks every click, including the null slot.
        if (currentFontId != null) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // Debounce: a click 500 ms after the last accepted one is dropped, and one 700 ms after is
        // accepted.
        if (now - this.lastClickTime < 700) {
            return;
        }
        // No new click is handled while a premium dialog is still on screen.
        if (this.billingDialog != null && this.billingDialog.isDialogShowing()) {
            return;
        }
        // The time is recorded only after every guard passes, so rejected clicks do not restart
        // the 700 ms window.
        this.lastClickTime = now;
        if (item == null) {
            Context appCtx = activity.getApplicationContext();
            StoreApi.executor.execute(new TaskRunner(this, appCtx, (byte) 15));
            return;
        }
        Context context = getContext();
        // A paid font needs an active ad-free state or its own unlock record. Otherwise the
        // premium dialog opens, and its unlock task continues with this item.
        if (context != null && item.isPaid && !CommonUtils.isAdRemovedOrActive(context)) {
            String unlockId = item.unlockId();
            if (!AdRewardManager.isUnlocked(context, unlockId)) {
                this.billingDialog = new PremiumDialogController(activity);
                this.billingDialog.adUnitId = item.unlockId();
                PremiumDialogController dialog = this.billingDialog;
                dialog.themeTitle = item.name;
                TaskRunner unlockTask = new TaskRunner(this, item, (byte) 16);
                dialog.itemType = "font";
                dialog.onUnlock = unlockTask;
                dialog.showDialog();
                return;
            }
        }
        // Reached for free fonts, unlocked fonts, or when no context is available.
        downloadFont(item);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.fragment_store_list, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        called = true;
        // A dialog still showing is dismissed so it does not outlive the view.
        if (this.billingDialog != null && this.billingDialog.isDialogShowing()) {
            this.billingDialog.dismissDialog();
        }
        this.billingDialog = null;
        if (instance == this) {
            instance = null;
        }
        // The view references are dropped. onResume then skips the refresh while adapter is null.
        this.itemsRecycler = null;
        this.adapter = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.itemsRecycler = view.findViewById(R.id.rv_items);
        this.categoriesRecycler = view.findViewById(R.id.rv_categories);
        this.loader = view.findViewById(R.id.pb_loader);
        this.emptyView = view.findViewById(R.id.tv_empty);
        RecyclerView itemRv = this.itemsRecycler;
        Object gridDefaults = GridLayoutManager.c0;
        requireContext();
        // Fonts are laid out in two columns.
        itemRv.setLayoutManager(new GridLayoutManager(2));
        this.adapter = new ItemAdapter(this, (byte) 0);
        this.itemsRecycler.setAdapter(this.adapter);
        RecyclerView catRv = this.categoriesRecycler;
        requireContext();
        // Orientation 0 lays out the category strip horizontally.
        catRv.setLayoutManager(new LinearLayoutManager(0));
        this.emptyView.setOnClickListener(new ClickListener(this, (byte) 7));
        instance = this;
        // The loader shows and the empty view hides until the load callback decides what to
        // display.
        this.loader.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
        // requireContext throws if the fragment is not attached. The FontListCallback receives the
        // result later.
        StoreApi.loadFonts(requireContext(), new FontListCallback(this));
    }
}
