/*
 * Drives three different RecyclerView grids from one adapter class, chosen by the `type` byte that
 * each constructor fixes. Type 0 shows up to four theme previews, type 1 shows market theme cards,
 * and the remaining type shows wallpaper thumbnails. `getItemCount`, `onCreateViewHolder` and
 * `onBindViewHolder` each switch on `type`, and the shared `items`, `data` and `payload` fields
 * are cast differently in each branch. Because of this, a field's meaning depends on which
 * constructor created the adapter.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.talvelor.entity.ThemeData;
import com.talvelor.entity.ThemeItem;
import com.talvelor.entity.WallpaperItem;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;
import java.util.List;

public final class ThemeGridAdapter extends RecyclerAdapter {
    /**
     * Fixed at construction: 0 means theme previews, 1 means market themes, and any other value
     * means wallpapers.
     */
    public final byte type;

    /**
     * For type 0 this is an optional theme list, for type 1 the market items, and otherwise the
     * wallpaper items.
     */
    public List items;

    /**
     * For type 0 this is the hue-angle array, for type 1 an activity used as the `Context`, and
     * otherwise the `Context` passed to the constructor.
     */
    public Object data;

    /**
     * For type 0 this is the bitmap array whose first entry is used, and for type 1 the id of the
     * selected item, or null when nothing is selected.
     */
    public Object payload;

    /**
     * Creates a type 0 adapter. A null list makes every cell a hue-shifted copy of the first
     * thumbnail.
     */
    public ThemeGridAdapter(ArrayList accountList, Bitmap[] themeThumbs) {
        this.type = (byte) 0;
        // Hue rotation in degrees for each preview slot when no theme list is given
        float[] hueAngles = new float[]{0.0F, 150.0F, 250.0F, 60.0F};
        this.data = hueAngles;
        this.items = accountList;
        this.payload = themeThumbs;
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0: {
                List list = this.items;
                // With a theme list the grid is capped at four cells, so seven themes show four
                // cells. Without a list, one cell is shown per hue angle, which is four.
                return list != null ? Math.min(list.size(), 4) : ((float[]) this.data).length;
            }
            case 1:
                return ((ArrayList) this.items).size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        int viewType = this.type;
        switch (viewType) {
            case 0: {
                float[] hueAngles = (float[]) this.data;
                Bitmap[] thumbs = (Bitmap[]) this.payload;
                View itemView = holder.itemView;
                Context context = itemView.getContext();
                // Only the first cell receives the `intro_first_theme` id, and the other cells are
                // reset to -1 (`View.NO_ID`) so a recycled view does not keep that id.
                final int id = position == 0 ? R.id.intro_first_theme : -1;
                itemView.setId(id);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.theme_thumb_iv);
                View appliedIndicator = itemView.findViewById(R.id.applied_indicator_fl);
                View lockedIndicator = itemView.findViewById(R.id.locked_indicator_fl);
                boolean applied;
                List list = this.items;
                if (list != null) {
                    final ThemeData themeData = (ThemeData) list.get(position);
                    // Clears any tint left on the recycled `ImageView` from an earlier bind.
                    imageView.setColorFilter(null);
                    boolean defaultTheme = AdRewardManager.isDefaultTheme(context, themeData.getName());
                    BitmapDrawable placeholder = null;
                    // Only a default theme gets a placeholder drawable, the first thumbnail, and
                    // other themes get null.
                    if (defaultTheme) {
                        Resources resources = context.getResources();
                        final Bitmap bitmap = thumbs[0];
                        placeholder = new BitmapDrawable(resources, bitmap);
                    }
                    // A theme without an icon URL shows the placeholder directly. Otherwise Glide
                    // loads the URL and shows the placeholder until it arrives.
                    if (themeData.getIcon() == null || themeData.getIcon().isEmpty()) {
                        imageView.setImageDrawable(placeholder);
                    } else {
                        ((GlideRequest) ((GlideRequest) com.bumptech.glide.Glide.with(context).load(themeData.getIcon()).z()).placeholder(placeholder)).into(imageView);
                    }
                    if (themeData.getId() != null) {
                        String themeId = themeData.getId();
                        String appliedId = null;
                        try {
                            // The applied theme is read from JSON stored in preferences under
                            // `applied_theme_json`. A missing value, an empty value, a parse
                            // failure, or a null result all leave `appliedId` null, so the cell
                            // counts as not applied.
                            String appliedJson = PrefsProvider.getPreferences(context).getString("applied_theme_json", (String) null);
                            if (appliedJson != null && !appliedJson.isEmpty()) {
                                final ThemeData appliedTheme = (ThemeData) new JsonCodec((byte) 3).fromJson(ThemeData.class, appliedJson);
                                if (appliedTheme != null) {
                                    appliedId = appliedTheme.getId();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        applied = themeId.equals(appliedId);
                    } else {
                        applied = false;
                    }
                    // A theme counts as unlocked if it is a default theme, if ads are removed or
                    // active, or if the reward manager reports it as unlocked.
                    boolean unlocked = defaultTheme || CommonUtils.isAdRemovedOrActive(context) || AdRewardManager.isThemeUnlocked(context, themeData.getId());

                    if (lockedIndicator != null) {
                        // 0 is VISIBLE and 8 is GONE, so the lock shows only on a theme that is
                        // both locked and not currently applied.
                        int lockedVisibility = !unlocked && !applied ? 0 : 8;
                        lockedIndicator.setVisibility(lockedVisibility);
                    }

                } else {
                    // Without a theme list, every cell shows the same first thumbnail, and only
                    // the hue filter makes the cells differ.
                    imageView.setImageBitmap(thumbs[0]);
                    // An angle of 0 skips the filter, because the matrix below would reduce to
                    // identity anyway.
                    boolean tinted = hueAngles[position] != 0.0f;
                    boolean firstItem = position == 0;
                    ColorMatrixColorFilter colorFilter = null;

                    if (tinted) {
                        // Hue rotation matrix for the slot's angle
                        float radians = (float) Math.toRadians(hueAngles[position]);
                        final float cos = (float) Math.cos(radians);
                        final float sin = (float) Math.sin(radians);
                        float greenBase = cos * -0.715f + 0.715f;
                        float blueBase = -0.072f * cos + 0.072f;
                        float redBase = -0.213f * cos + 0.213f;
                        // A 4x5 `ColorMatrix` laid out as R, G and B rows plus an alpha row that
                        // passes alpha through, with the fifth column as offsets (all zero here).
                        // At 0 degrees, cos is 1 and sin is 0: the base terms vanish and the
                        // diagonal becomes 0.787+0.213, 0.285+0.715 and 0.928+0.072, each equal to
                        // 1, which gives the identity. The weights 0.213, 0.715 and 0.072 give
                        // each channel a different share of the rotation.
                        float[] matrixValues = {sin * -0.213f + (0.787f * cos + 0.213f), -0.715f * sin + greenBase, sin * 0.928f + blueBase,
                                0.0f, 0.0f, 0.143f * sin + redBase, 0.14f * sin + (0.28500003f * cos + 0.715f),
                                -0.283f * sin + blueBase, 0.0f, 0.0f, -0.787f * sin + redBase, 0.715f * sin + greenBase,
                                sin * 0.072f + (cos * 0.928f + 0.072f), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
                        ColorMatrix colorMatrix = new ColorMatrix(matrixValues);
                        colorFilter = new ColorMatrixColorFilter(colorMatrix);
                    }

                    imageView.setColorFilter(colorFilter);

                    if (lockedIndicator != null) {
                        // In the hue layout only the first cell shows without a lock, and every
                        // other cell shows the lock.
                        lockedIndicator.setVisibility(firstItem ? 8 : 0);
                    }
                    applied = false;
                }
                // The applied indicator appears only when `applied` is true, which never happens
                // in the hue layout.
                if (appliedIndicator != null) {
                    appliedIndicator.setVisibility(applied ? 0 : 8);
                    return;
                }
                return;
            }
            case 1: {
                final MarketThemeViewHolder marketHolder = (MarketThemeViewHolder) holder;
                // For type 1, `data` must hold the activity, because it supplies both Glide's
                // context and the `PackageManager`.
                Context activity = (BaseActivity) this.data;
                final ThemeItem item = (ThemeItem) ((ArrayList) this.items).get(position);
                View itemView = marketHolder.itemView;
                TextView installButton = marketHolder.installButton;
                final CardView card = (CardView) itemView;
                String selectedId = (String) this.payload;
                // The card whose item id equals `payload` is tinted light cyan, and every other
                // card is reset to white (-1 is opaque white), because recycled cards may have
                // been tinted before.
                boolean selected = selectedId != null && selectedId.equals(item.getId());
                if (selected) {
                    card.setCardBackgroundColor(Color.parseColor("#E0F7FA"));
                } else {
                    card.setCardBackgroundColor(-1);
                }
                marketHolder.nameView.setText(item.getName());
                marketHolder.categoryView.setText(item.getCategory());
                marketHolder.ratingView.setText(String.valueOf(item.getRating()));
                com.bumptech.glide.Glide.with(activity).load(item.getThumbnailUrl()).into(marketHolder.thumbnailView);
                String packageName = item.getPackage();
                PackageManager packageManager = activity.getPackageManager();
                boolean installed = false;
                try {
                    // `getPackageInfo` throws `NameNotFoundException` for a package that is not
                    // installed, which leaves `installed` false and the button labelled install
                    // instead of open.
                    packageManager.getPackageInfo(packageName, 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                if (installed) {
                    installButton.setText(R.string.open);
                } else {
                    installButton.setText(R.string.install);
                }
                // The button and the whole card share one action built with the installed flag, so
                // both trigger the same open-or-install behaviour.
                final MarketThemeAction action = new MarketThemeAction(this, installed, item);
                installButton.setOnClickListener(new ClickListener(action, (byte) 10));
                itemView.setOnClickListener(new ActionClickListener(this, item, action, (byte) 3));
                return;
            }
            default: {
                final WallpaperViewHolder wallpaperHolder = (WallpaperViewHolder) holder;
                final WallpaperItem wallpaperItem = (WallpaperItem) this.items.get(position);
                wallpaperHolder.nameView.setText(wallpaperItem.title);
                // The progress bar is shown before each load, and the load listener is given the
                // holder so it can react when the image arrives.
                wallpaperHolder.progressBar.setVisibility(View.VISIBLE);
                Context context = (Context) this.data;
                ((GlideRequest) com.bumptech.glide.a.b(context).get(context).load(wallpaperItem.thumbnailUrl).listener(new WallpaperLoadListener(wallpaperHolder, (byte) 0)).c()).into(wallpaperHolder.wallpaperView);
                ImageView premiumIndicator = wallpaperHolder.premiumIndicator;
                if (premiumIndicator != null) {
                    // The premium badge shows only for paid wallpapers while ads are neither
                    // removed nor active.
                    premiumIndicator.setVisibility((wallpaperItem.isPaid && !CommonUtils.isAdRemovedOrActive(context)) ? 0 : 8);
                }
                // The click listener receives the bound position along with the item.
                wallpaperHolder.itemView.setOnClickListener(new ActionClickListener3(this, wallpaperItem, position));
                return;
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.type) {
            case 0: {
                // Type 0 inflates from the parent's context, while the other types use the context
                // held in `data`.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_theme_list, viewGroup, false);
                return new ThemeViewHolder(view);
            }
            case 1: {
                View view = LayoutInflater.from((BaseActivity) this.data).inflate(R.layout.item_market_theme_grid, viewGroup, false);
                // Child views are looked up once here and cached on the holder, and
                // `onBindViewHolder` reads them from there.
                MarketThemeViewHolder marketHolder = new MarketThemeViewHolder(view);
                marketHolder.thumbnailView = (ImageView) view.findViewById(R.id.launcher_thumbnail);
                marketHolder.nameView = (TextView) view.findViewById(R.id.launcher_name);
                marketHolder.categoryView = (TextView) view.findViewById(R.id.launcher_category);
                marketHolder.ratingView = (TextView) view.findViewById(R.id.launcher_rating);
                marketHolder.installButton = (TextView) view.findViewById(R.id.install_button);
                return marketHolder;
            }
            default: {
                View view = LayoutInflater.from((Context) this.data).inflate(R.layout.item_wallpaper_grid, viewGroup, false);
                WallpaperViewHolder wallpaperHolder = new WallpaperViewHolder(view);
                wallpaperHolder.wallpaperView = (ImageView) view.findViewById(R.id.iv_wallpaper);
                wallpaperHolder.nameView = (TextView) view.findViewById(R.id.tv_wallpaper_name);
                wallpaperHolder.premiumIndicator = (ImageView) view.findViewById(R.id.iv_premium_indicator);
                wallpaperHolder.progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
                return wallpaperHolder;
            }
        }
    }

    /**
     * Creates a wallpaper adapter, because any type other than 0 or 1 takes the default branches.
     * `payload` is left unset.
     */
    public ThemeGridAdapter(Context context, ArrayList wallpaperList) {
        this.type = (byte) 2;
        this.data = context;
        this.items = wallpaperList;
    }

    /**
     * Creates a market adapter with `items`, `data` and `payload` still null. `items` and `data`
     * must be assigned before the grid asks for its count or views, because those branches cast
     * and dereference them.
     */
    public ThemeGridAdapter() {
        this.type = (byte) 1;
    }
}
