/*
 * Handles the result of loading a JSON list of motion entries for a MotionFragment, and both
 * callbacks do nothing once the fragment is not added. onDataLoaded parses and filters the entries
 * into a new list and replaces the fragment's allItems with it. It then rebuilds the category
 * chips from the categories that are left and ends with applyFilter.
 */
package unnamed;

import android.view.View;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.regex.Pattern;

public final class MotionListCallback implements LoadListener {
    public final MotionFragment owner;

    public MotionListCallback(MotionFragment motionFragment) {
        this.owner = motionFragment;
    }

    @Override
    public void onLoadFailed() {
        MotionFragment motionFragment = this.owner;
        if (motionFragment.isAdded()) {
            motionFragment.progressBar.setVisibility(View.GONE);
            // The failure message shows only when nothing is listed yet, so entries from an
            // earlier successful load stay visible after a later failure.
            if (motionFragment.allItems.isEmpty()) {
                motionFragment.emptyText.setText(R.string.motion_load_failed);
                motionFragment.emptyText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDataLoaded(String json) {
        MotionFragment motionFragment = this.owner;
        if (!motionFragment.isAdded()) {
            return;
        }
        ArrayList list = motionFragment.allItems;
        // The spinner is hidden before parsing, so it is already gone when a parse failure calls
        // onLoadFailed.
        motionFragment.progressBar.setVisibility(View.GONE);
        ArrayList arrayList = new ArrayList();
        // A parse error is handled as a failed load, so the current list stays as it is.
        try {
            MotionFileSet.Response response = (MotionFileSet.Response) new JsonCodec((byte) 3).fromJson(MotionFileSet.Response.class, json);
            if (response != null && response.data != null) {
                nextItem: for (MotionFileSet motionFileSet : response.data) {
                    // Entries that are null or have no id are dropped.
                    if (motionFileSet != null && motionFileSet.id != null) {
                        String id = motionFileSet.id;
                        String[] texts = new String[2];
                        texts[0] = motionFileSet.title;
                        texts[1] = motionFileSet.category;
                        Pattern blockedPattern = ContentFilter.blockedPattern;
                        // Skip blocked ids and items whose title or category matches the block pattern
                        if (id != null && ContentFilter.blockedIds.contains(id)) {
                            continue;
                        }
                        for (int i = 0; i < 2; i++) {
                            String text = texts[i];
                            // find matches anywhere in the text, so a blocked word inside a longer
                            // title or category is enough to drop the entry.
                            if (text != null && ContentFilter.blockedPattern.matcher(text).find()) {
                                continue nextItem;
                            }
                        }
                        // Every kept entry takes the fragment's motionType. For "video" it needs a
                        // non-empty videoUrl, otherwise a non-empty backUrl, and entries without
                        // the needed URL are dropped.
                        motionFileSet.type = motionFragment.motionType;
                        if ("video".equals(motionFileSet.type)) {
                            if (motionFileSet.videoUrl != null && !motionFileSet.videoUrl.isEmpty()) {
                                arrayList.add(motionFileSet);
                            }
                        } else if (motionFileSet.backUrl != null && !motionFileSet.backUrl.isEmpty()) {
                            arrayList.add(motionFileSet);
                        }
                    }
                }
            }
        } catch (Exception unused) {
            onLoadFailed();
            return;
        }
        // allItems is emptied and refilled in place rather than reassigned, so code holding this
        // list sees the new entries.
        list.clear();
        list.addAll(arrayList);
        // LinkedHashSet drops duplicate categories and keeps first-seen order, so categories [b,
        // a, b] give the chips All, b, a. Null or empty categories get no chip.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MotionFileSet entry = (MotionFileSet) it.next();
            if (entry.category != null && !entry.category.isEmpty()) {
                linkedHashSet.add(entry.category);
            }
        }
        motionFragment.chipGroup.removeAllViews();
        // With zero or one distinct category, the chip row is hidden and the selected category
        // cleared.
        if (linkedHashSet.size() < 2) {
            motionFragment.chipGroup.setVisibility(View.GONE);
            motionFragment.selectedCategory = null;
        } else {
            motionFragment.chipGroup.setVisibility(View.VISIBLE);
            // A selection whose category is gone from the new data is reset to null, the key the
            // All chip is added with.
            if (motionFragment.selectedCategory != null && !linkedHashSet.contains(motionFragment.selectedCategory)) {
                motionFragment.selectedCategory = null;
            }
            motionFragment.addChip(motionFragment.getString(R.string.motion_all), null);
            Iterator categoryIterator = linkedHashSet.iterator();
            while (categoryIterator.hasNext()) {
                String category = (String) categoryIterator.next();
                motionFragment.addChip(category, category);
            }
        }
        // applyFilter runs on every successful path, including when the chip row is hidden.
        motionFragment.applyFilter();
    }
}
