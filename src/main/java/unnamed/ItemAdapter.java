/*
 * Serves six RecyclerView lists from one adapter class, switching every method on the fixed
 * viewType byte. The cases are: 0 for font cards, 1 for a single onboarding sample notification, 2
 * for a language list, 3 for motion thumbnails, 4 for ringtone rows with an optional restore
 * header, and any other value for sticker cards. The owner object is cast to the type that mode
 * expects, and it supplies the item lists, the selection state and the host context. getItemCount,
 * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on row positions and holder
 * types for each mode. Click handling goes to listener objects that receive this adapter, the
 * bound item and a byte code.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.talvelor.activites.LanguageActivity;
import com.talvelor.activites.OnboardingActivity;
import com.talvelor.entity.FontItem;
import com.talvelor.entity.RingtoneItem;
import com.talvelor.entity.StickerItem;
import com.silky.studio.os13.lock.R;

import java.util.Locale;

public final class ItemAdapter extends RecyclerAdapter {
    /**
     * Picks the owner type, layout and binding for every call. Values 0 to 4 have their own cases,
     * and any other value falls through to the sticker case.
     */
    public final byte viewType;
    /**
     * Cast in each method to the type the viewType expects. A mismatched pair throws
     * ClassCastException on the first call that touches it.
     */
    public final Object owner;

    /**
     * Nothing checks here that owner and viewType match. A mismatch only surfaces later, when the
     * list is measured or bound.
     */
    public ItemAdapter(Object owner, byte viewType) {
        super();

        this.viewType = viewType;
        this.owner = owner;
    }

    @Override
    public final int getItemCount() {
        // The adapter keeps no copy of the data, so each count is read from the owner's list at
        // the moment it is asked for.
        switch (this.viewType) {
            case 0:
                FontStoreFragment fontStoreFragment = (FontStoreFragment) this.owner;
                return fontStoreFragment.visibleItems.size();
            case 1:
                // Onboarding mode always shows exactly one sample row.
                return 1;
            case 2:
                LanguageActivity languageActivity = (LanguageActivity) this.owner;
                return languageActivity.languages.size();
            case 3:
                MotionFragment motionFragment = (MotionFragment) this.owner;
                return motionFragment.visibleItems.size();
            case 4:
                RingtoneStoreFragment ringtoneStoreFragment = (RingtoneStoreFragment) this.owner;
                // One header row is added when category names exist. For example, 3 categories and
                // 10 filtered items give 11 rows, while no categories and 10 items give 10.
                return (ringtoneStoreFragment.categoryNames.isEmpty() ? 0 : 1) + ringtoneStoreFragment.filteredItems.size();
            default:
                StoreListFragment storeListFragment = (StoreListFragment) this.owner;
                return storeListFragment.filteredItems.size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (this.viewType) {
            case 4:
                RingtoneStoreFragment ringtoneStoreFragment = (RingtoneStoreFragment) this.owner;
                // Type 1 marks the restore header, which appears only at position 0 and only when
                // categories exist. Every other position is a ringtone row of type 0, and
                // onCreateViewHolder relies on these codes.
                return (ringtoneStoreFragment.categoryNames.isEmpty() || i != 0) ? 0 : 1;
            default:
                // All other modes use the base class's single view type.
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holderRef, int i) {
        String str;
        switch (this.viewType) {
            case 0:
                FontViewHolder fontViewHolder = (FontViewHolder) holderRef;
                FontStoreFragment fontStoreFragment = (FontStoreFragment) this.owner;
                FontItem fontItem = (FontItem) fontStoreFragment.visibleItems.get(i);
                View view = fontViewHolder.itemView;
                View view2 = fontViewHolder.defaultBadge;
                TextView textView = fontViewHolder.nameView;
                MaterialButton materialButton = fontViewHolder.applyButton;
                ImageView imageView = fontViewHolder.previewView;
                Context context = view.getContext();
                // Stays null when no font id is stored. The default-font row treats that null as
                // meaning it is applied.
                String storedFontId = null;
                // Preferences are read only when the view's context resolves to an activity.
                // Otherwise storedFontId stays null and the default row shows as applied.
                if (context != null && ContextUtils.findActivity(context) != null) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("app_font", 0);
                    storedFontId = sharedPreferences.getString("id", null);
                }
                boolean isApplied;
                // A null item stands for the default font and counts as applied only when no id is
                // stored. A real item counts as applied when its id equals the stored id.
                if (fontItem == null) {
                    if (storedFontId == null) {
                        isApplied = true;
                    } else {
                        isApplied = false;
                    }
                } else {
                    isApplied = fontItem.id.equals(storedFontId);
                }
                boolean isApplying;
                // The applying state comes from the static FontStoreFragment.currentFontId, so it
                // is shared across instances. The default row can never be applying.
                if (fontItem != null && fontItem.id.equals(FontStoreFragment.currentFontId)) {
                    isApplying = true;
                } else {
                    isApplying = false;
                }
                if (fontItem == null) {
                    textView.setText(R.string.label_default);
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    view2.setVisibility(View.VISIBLE);
                    // Clearing the ImageView cancels any earlier Glide load on this recycled view,
                    // so an old preview does not show on the default row.
                    com.bumptech.glide.RequestManager runner = com.bumptech.glide.Glide.with(imageView);
                    runner.getClass();
                    runner.clear(imageView);
                } else {
                    textView.setText(fontItem.name);
                    Context context2 = fontStoreFragment.getHostContext();
                    // The pro badge shows only when the host context exists, the item is paid, ads
                    // are neither removed nor active, and the item's unlock id has not been
                    // unlocked.
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0,
                            context2 != null && fontItem.isPaid && !CommonUtils.isAdRemovedOrActive(context2) && !AdRewardManager.isUnlocked(context2, fontItem.unlockId())
                                    ? R.drawable.pro_mini : 0,
                            0);
                    view2.setVisibility(View.GONE);
                    // A non-empty thumbnail URL wins. Otherwise previewImage is loaded, even if it
                    // is itself null or empty.
                    String previewUrl = fontItem.thumbnailUrl != null && !fontItem.thumbnailUrl.isEmpty()
                            ? fontItem.thumbnailUrl : fontItem.previewImage;
                    com.bumptech.glide.Glide.with(imageView).load(previewUrl).into(imageView);
                }
                // Applying takes priority over applied in the label. In both states the button is
                // disabled and dimmed to 0.6 alpha.
                materialButton.setText(isApplying ? "Applying\u2026" : (isApplied ? "Applied" : "Apply"));
                materialButton.setEnabled((isApplied || isApplying) ? false : true);
                materialButton.setAlpha((isApplied || isApplying) ? 0.6f : 1.0f);
                // The item passed here is null for the default row, so this listener receives null
                // in that case.
                materialButton.setOnClickListener(new ActionClickListener3(this, fontItem, (byte) 5));
                // The applied and applying flags are captured at bind time and are not recomputed
                // when the row is clicked.
                view.setOnClickListener(new FontClickListener(
                        this, isApplied, isApplying, fontItem));
                return;
            case 1:
                // The sample row is fully built in onCreateViewHolder, so binding has nothing to
                // do.
                return;
            case 2:
                LanguageActivity languageActivity = (LanguageActivity) this.owner;
                String str2 = (String) languageActivity.languages.get(i);
                // Selection compares the raw tags, so the empty default tag is selected only when
                // selectedLanguage is also the empty string.
                boolean equals = str2.equals(languageActivity.selectedLanguage);
                View view3 = holderRef.itemView;
                TextView textView2 = (TextView) view3.findViewById(R.id.language_name);
                // The empty tag stands for the default language and shows a string resource
                // instead of a locale name.
                if ("".equals(str2)) {
                    str = languageActivity.getString(R.string.language_default);
                } else {
                    // Shows the language's name in that same language, with its first character
                    // upper-cased by that locale's rules. For example, "fr" gives "français",
                    // which becomes "Français". An empty display name falls back to the raw tag.
                    Locale forLanguageTag = Locale.forLanguageTag(str2);
                    String displayName = forLanguageTag.getDisplayName(forLanguageTag);
                    if (displayName.isEmpty()) {
                        str = str2;
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append(displayName.substring(0, 1).toUpperCase(forLanguageTag));
                        sb.append(displayName.substring(1));
                        str = sb.toString();
                    }
                }
                textView2.setText(str);
                // Selection drives four things together: the text colour, the background drawable,
                // the check mark's visibility and nothing else about the row.
                textView2.setTextColor(view3.getContext().getColor(equals ? R.color.rating_accent : R.color.home_title));
                view3.setBackgroundResource(equals ? R.drawable.language_item_selected_bg : R.drawable.language_item_bg);
                view3.findViewById(R.id.language_check)
                        .setVisibility(equals ? View.VISIBLE : View.GONE);
                // Code 6 hands the raw tag, which is empty for the default language, to the click
                // listener.
                view3.setOnClickListener(new ActionClickListener3(this, str2, (byte) 6));
                return;
            case 3:
                MotionViewHolder motionViewHolder = (MotionViewHolder) holderRef;
                MotionFileSet file = (MotionFileSet) ((MotionFragment) this.owner).visibleItems.get(i);
                TextView textView3 = motionViewHolder.titleView;
                ImageView imageView2 = motionViewHolder.thumbnailView;
                textView3.setText(file.title);
                // 0 and 8 are View.VISIBLE and View.GONE. The image that follows prefers thumbUrl
                // and uses backUrl only when thumbUrl is null, so an empty thumbUrl is still
                // loaded.
                motionViewHolder.badgeView.setVisibility(file.hasBadge() ? 0 : 8);
                ((GlideRequest) com.bumptech.glide.Glide.with(imageView2).load(file.thumbUrl != null ? file.thumbUrl : file.backUrl)
                        .centerCrop())
                        .into(imageView2);
                // Code 12 routes the motion item to the click listener.
                motionViewHolder.itemView.setOnClickListener(new ActionClickListener3(this, file, (byte) 12));
                return;
            case 4:
                RingtoneStoreFragment ringtoneStoreFragment = (RingtoneStoreFragment) this.owner;
                // Only ringtone rows are RingtoneViewHolder instances. The type-1 restore header
                // is a SimpleViewHolder and takes the branch after this block.
                if (holderRef instanceof RingtoneViewHolder) {
                    RingtoneViewHolder ringtoneViewHolder = (RingtoneViewHolder) holderRef;
                    ShapeableImageView shapeableImageView = ringtoneViewHolder.thumbnailView;
                    TextView textView4 = ringtoneViewHolder.titleView;
                    ImageView imageView3 = ringtoneViewHolder.playIcon;
                    // The header row is subtracted when present. With categories, adapter position
                    // 1 maps to filteredItems index 0; without them, positions map one to one.
                    RingtoneItem item = (RingtoneItem) ringtoneStoreFragment.filteredItems.get(i
                            - (ringtoneStoreFragment.categoryNames.isEmpty() ? 0 : 1));
                    textView4.setText(item.title);
                    Context ringtoneContext = ringtoneStoreFragment.getHostContext();
                    // Uses the same pro-badge rule as font cards: host context present, item paid,
                    // ads not removed or active, and the unlock id not unlocked.
                    textView4.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0,
                            ringtoneContext != null && item.isPaid && !CommonUtils.isAdRemovedOrActive(ringtoneContext)
                                    && !AdRewardManager.isUnlocked(ringtoneContext, item.unlockId())
                                    ? R.drawable.pro_mini : 0,
                            0);
                    // Builds the details line from the category and then the duration followed by
                    // " sec". Each part is skipped when it is null or empty.
                    StringBuilder sb2 = new StringBuilder();
                    if (item.category != null && !item.category.isEmpty()) {
                        sb2.append(item.category);
                    }
                    if (item.duration != null && !item.duration.isEmpty()) {
                        if (sb2.length() > 0) {
                            sb2.append("");
                        }
                        sb2.append(item.duration);
                        sb2.append(" sec");
                    }
                    ringtoneViewHolder.detailsView.setText(sb2);
                    String previewUrl = item.thumbnailUrl != null && !item.thumbnailUrl.isEmpty()
                            ? item.thumbnailUrl : item.previewImage;
                    com.bumptech.glide.Glide.with(shapeableImageView).load(previewUrl)
                            .into(shapeableImageView);
                    // Playing and previewing are tracked by separate ids in the owner. Playing
                    // shows the progress view and makes the icon INVISIBLE (4), which keeps its
                    // space. Previewing switches the icon to pause and the description to "Stop".
                    boolean isPlaying = item.id.equals(ringtoneStoreFragment.playingId);
                    boolean isPreviewing = item.id.equals(ringtoneStoreFragment.previewId);
                    ringtoneViewHolder.progressView.setVisibility(isPlaying ? 0 : 8);
                    imageView3.setVisibility(isPlaying ? 4 : 0);
                    int iconRes = isPreviewing ? R.drawable.ic_store_pause : R.drawable.ic_store_play;
                    imageView3.setImageResource(iconRes);
                    imageView3.setContentDescription(isPreviewing ? "Stop" : "Play");
                    // Three listeners share one class and one item, told apart by code 0 for the
                    // preview button, 1 for the select button and 2 for the whole row.
                    ringtoneViewHolder.previewButton.setOnClickListener(new RingtoneClickListener(this, item, (byte) 0));
                    ringtoneViewHolder.selectButton.setOnClickListener(new RingtoneClickListener(this, item, (byte) 1));
                    ringtoneViewHolder.itemView.setOnClickListener(new RingtoneClickListener(this, item, (byte) 2));
                    return;
                }
                // On the header row, only the restore button is wired, through ClickDispatcher
                // with code 17.
                holderRef.itemView.findViewById(R.id.btn_ringtone_restore)
                        .setOnClickListener(new ClickDispatcher(this, (byte) 17));
                return;
            default:
                StickerViewHolder stickerViewHolder = (StickerViewHolder) holderRef;
                StickerItem item = (StickerItem) ((StoreListFragment) this.owner).filteredItems.get(i);
                ImageView imageView4 = stickerViewHolder.stickerImage;
                ImageView imageView5 = stickerViewHolder.badgeImage;
                // The thumbnail request loads the same URL as the main request.
                com.bumptech.glide.Glide.with(imageView4).load(item.url)
                        .thumbnail(com.bumptech.glide.Glide.with(imageView4).load(item.url))
                        .into(imageView4);
                // addedStickerIds is static and shared. While this sticker's id is in it, the
                // progress bar replaces the badge.
                boolean contains = StoreListFragment.addedStickerIds.contains(item.stickerId);
                View itemView = stickerViewHolder.itemView;
                Context context3 = itemView.getContext();
                String str3 = item.stickerId;
                boolean isStickerDownloaded;
                // The saved state is read from StickerStore on every bind. A null stickerId always
                // counts as not downloaded.
                if (str3 != null && StickerStore.getSavedIds(context3).contains(str3)) {
                    isStickerDownloaded = true;
                } else {
                    isStickerDownloaded = false;
                }
                stickerViewHolder.progressBar.setVisibility(contains ? View.VISIBLE : View.GONE);
                imageView5.setVisibility(contains ? View.GONE : View.VISIBLE);
                imageView5.setImageResource(isStickerDownloaded ? R.drawable.ic_store_saved : R.drawable.ic_store_download);

                // The accessibility text reads, for example, "Saved sticker Cat" or "Save sticker
                // Cat". A null name leaves only the prefix.
                String name = item.name != null ? item.name : "";
                String prefix = isStickerDownloaded ? "Saved sticker " : "Save sticker ";
                itemView.setContentDescription(prefix + name);

                // Code 17 routes the sticker item to the click listener.
                itemView.setOnClickListener(new ActionClickListener3(this, item, (byte) 17));
                return;

        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        Object holder;
        // itemViewType only matters in mode 4. Every other mode builds one holder type.
        switch (this.viewType) {
            case 0:
                holder = new FontViewHolder(
                        LayoutInflater.from(viewGroup.getContext())
                                .inflate(R.layout.item_font_card, viewGroup, false));
                break;
            case 1:
                OnboardingActivity onboardingActivity = (OnboardingActivity) this.owner;

                // Reuses the notification row layout as a static sample. The background is set to
                // 0x40FFFFFF, which is white at about 25% alpha, the icon is replaced, two
                // children are hidden, and three texts are filled from string resources.
                View sampleView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.notification_list_items, viewGroup, false);
                // Gives the sample root its own id, replacing the one from the inflated layout.
                sampleView.setId(R.id.intro_sample_notification);
                View v2 = sampleView.findViewById(R.id.bv_notification_item);
                // Each lookup is checked for null or type before use, so a layout missing one of
                // these children still builds without error.
                if (v2 != null) {
                    v2.setBackgroundColor(0x40FFFFFF);
                }

                ImageView v3 = (ImageView) sampleView.findViewById(R.id.iv_icon);
                if (v3 != null) {
                    v3.setImageResource(R.drawable.ic_whatsapp);
                }

                ViewUtils.hideChild(sampleView, R.id.chronometer);
                ViewUtils.hideChild(sampleView, R.id.civ_senderIcon);

                String appTitle = onboardingActivity.getString(R.string.intro_sample_app);
                View appTitleView = sampleView.findViewById(R.id.tv_app_title);
                if (appTitleView instanceof TextView) {
                    ((TextView) appTitleView).setText(appTitle);
                }

                String text = onboardingActivity.getString(R.string.intro_sample_sender);
                View textView = sampleView.findViewById(R.id.tv_text);
                if (textView instanceof TextView) {
                    ((TextView) textView).setText(text);
                }

                String subText = onboardingActivity.getString(R.string.intro_sample_message);
                View subTextView = sampleView.findViewById(R.id.sub_tv_text);
                if (subTextView instanceof TextView) {
                    ((TextView) subTextView).setText(subText);
                }

                holder = new SimpleViewHolder(sampleView);
                break;
            case 2:
                holder = new SimpleViewHolder(
                        LayoutInflater.from(viewGroup.getContext())
                                .inflate(R.layout.item_language, viewGroup, false));
                break;
            case 3:
                holder = new MotionViewHolder(
                        LayoutInflater.from(viewGroup.getContext())
                                .inflate(R.layout.motion_item, viewGroup, false));
                break;
            case 4:
                LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
                // Must match getItemViewType, where 1 is the restore header and everything else is
                // a ringtone row.
                if (itemViewType == 1) {
                    holder = new SimpleViewHolder(
                            layoutInflater.inflate(R.layout.item_ringtone_restore, viewGroup, false));
                    break;
                } else {
                    holder = new RingtoneViewHolder(
                            layoutInflater.inflate(R.layout.item_ringtone_row, viewGroup, false));
                    break;
                }
            default:
                holder = new StickerViewHolder(
                        LayoutInflater.from(viewGroup.getContext())
                                .inflate(R.layout.item_sticker_card, viewGroup, false));
                break;
        }
        // Every branch assigns a ViewHolder subclass, and the cast returns it as the base type.
        return (ViewHolder) holder;
    }

    private final void bindEmpty(ViewHolder holderRef, int i) {
    }
}
