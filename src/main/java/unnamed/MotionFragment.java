/*
 * Shows a three-column grid of motion wallpapers, with a chip per category, whose list comes from
 * a server endpoint picked by the "motion_type" argument. onViewCreated binds the views and the
 * adapter, shows progress, and starts the load through MotionLoader with loadLock as the token
 * that onDestroy later hands to cancelAll. allItems holds every loaded item and visibleItems the
 * subset matching selectedCategory. applyFilter rebuilds that subset, so it needs the adapter and
 * views set in onViewCreated.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.talvelor.application.LauncherApp;
import com.talvelor.utils.ServerConfig;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;
import java.util.Iterator;

public class MotionFragment extends BaseFragment {
    public ItemAdapter adapter;
    public final ArrayList<MotionFileSet> allItems = new ArrayList();
    public TextView emptyText;
    public ChipGroup chipGroup;
    /**
     * Same object given to MotionLoader.load and to cancelAll, which ties the started load to its
     * cancellation.
     */
    public final Object loadLock = new Object();
    /**
     * Any value other than "video", including this default, selects the parallax endpoint.
     */
    public String motionType = "parallax";
    public ProgressBar progressBar;
    /**
     * Null means no filter: applyFilter keeps every item, and the chip whose category is null
     * shows as checked.
     */
    public String selectedCategory;
    public final ArrayList<MotionFileSet> visibleItems = new ArrayList();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.motion_fragment, viewGroup, false);
    }

    @Override
    public final void onDestroy() {
        this.called = true;
        // Exceptions from the downloader are swallowed so destroy still completes.
        try {
            LauncherApp.getInstance().getDownloader().cancelAll(this.loadLock);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.motion_list);
        this.progressBar = (ProgressBar) view.findViewById(R.id.motion_progress);
        this.emptyText = (TextView) view.findViewById(R.id.motion_empty);
        this.chipGroup = (ChipGroup) view.findViewById(R.id.motion_chips);
        if (this.arguments != null) {
            this.motionType = this.arguments.getString("motion_type", "parallax");
        }
        Object gridLayoutConstant = GridLayoutManager.c0;
        requireContext();
        recyclerView.setLayoutManager(new GridLayoutManager(3));
        this.adapter = new ItemAdapter(this, (byte) 3);
        recyclerView.setAdapter(this.adapter);
        this.progressBar.setVisibility(View.VISIBLE);
        this.emptyText.setVisibility(View.GONE);
        String str;
        String url;
        if ("video".equals(this.motionType)) {
            str = "/video-wallpapers-api";
        } else {
            str = "/parallax-wallpapers-api";
        }
        // For "video" this is the result of ServerConfig.url on the base followed by
        // "/video-wallpapers-api?limit=200&offset=0".
        url = StringUtil.concat(ServerConfig.url("https://api.wallpapers.example"), str, "?limit=200&offset=0");
        // The key passed is "motion_" plus the type, for example "motion_parallax".
        MotionLoader.load(requireContext(), "motion_" + this.motionType, url, null, this.loadLock, new MotionListCallback(this), new MotionListCallback(this));
    }

    public final void addChip(String label, String category) {
        Chip chip = new Chip(requireContext());
        chip.setText(label);
        chip.setCheckable(true);
        // Checked when both are null or both name the same category; calling equals on category
        // avoids a null receiver when nothing is selected.
        boolean z = (category == null && this.selectedCategory == null) || (category != null && category.equals(this.selectedCategory));
        chip.setChecked(z);
        chip.setOnClickListener(new ActionClickListener3(this, category, (byte) 11));
        this.chipGroup.addView(chip);
    }

    /** Opens the preview of an item (ActionClickListener3 kind 12). */
    public final void launchIntent(Intent intent) {
        startActivity(intent);
    }

    public final void applyFilter() {
        // Cleared first so repeated calls rebuild the list instead of appending duplicates.
        this.visibleItems.clear();
        Iterator<MotionFileSet> it = this.allItems.iterator();
        while (it.hasNext()) {
            MotionFileSet item = (MotionFileSet) it.next();
            if (this.selectedCategory == null || this.selectedCategory.equals(item.category)) {
                this.visibleItems.add(item);
            }
        }
        this.adapter.notifyDataSetChanged();
        // The load-failed text appears both when nothing loaded and when no item matches the
        // category.
        if (this.visibleItems.isEmpty()) {
            this.emptyText.setText(R.string.motion_load_failed);
            this.emptyText.setVisibility(View.VISIBLE);
            return;
        }
        this.emptyText.setVisibility(View.GONE);
    }
}
