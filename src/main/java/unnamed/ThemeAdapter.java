/*
 * RecyclerView adapter that serves three screens chosen by a fixed mode. Mode 0 lists one widget
 * theme as a header plus one row per widget. Mode 2 shows a grid of lock themes from the themes
 * list. Any other mode shows a card per theme in host.items, with its widgets packed into a grid
 * preview. Item count, view type, holder class and binding all switch on the same mode, so a
 * change to one mode's case must be matched in the others. The host fragment supplies data,
 * resources, the Glide request context and preview unbinding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvelor.widgets.ThemePreviewView;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ThemeAdapter extends RecyclerAdapter {

    /**
     * Null for the no-argument constructor, so mode 2 paths must not touch it.
     */
    public final StoreWidgetListFragment host;

    public final byte mode;

    public ThemeAdapter(StoreWidgetListFragment host, byte mode) {
        this.mode = mode;
        this.host = host;
    }

    /** Mode 2: the Themes tab's lock theme grid (ThemesFragment), filled through the fields below. */
    public android.app.Activity activity;
    /**
     * Null yields zero items in mode 2.
     */
    public List themes;
    public int index;

    public ThemeAdapter() {
        this.mode = 2;
        this.host = null;
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0: {
                StoreWidgetListFragment host = this.host;
                Theme theme = host.currentTheme;
                // A current theme shows its header and every widget row. If only the pending theme
                // exists, just the header appears. A current theme with 3 widgets gives 4 items,
                // and 0 items appear when both are null.
                if (theme == null) theme = host.pendingTheme;
                if (theme == null) return 0;
                return host.currentTheme == null ? 1 : theme.widgets().size() + 1;
            }
            case 2:
                return this.themes == null ? 0 : this.themes.size();
            default:
                return host.items.size();
        }
    }

    @Override
    public int getItemViewType(int pos) {
        switch (mode) {
            case 0:
                // Type 0 is the header at position 0. onCreateViewHolder turns type 0 into the
                // header layout and any other type into a WidgetRowHolder.
                return pos == 0 ? 0 : 1;
            default:
                return super.getItemViewType(pos);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                StoreWidgetListFragment host = this.host;
                Theme saved = host.currentTheme;
                if (saved == null) saved = host.pendingTheme;
                Theme selectedTheme = saved;
                if (selectedTheme == null) return;

                if (position == 0) {
                    View view = holder.itemView;
                    ((TextView) view.findViewById(R.id.tv_theme_title)).setText(selectedTheme.name);
                    TextView widgets = (TextView) view.findViewById(R.id.tv_theme_widgets);
                    // The larger of the declared count and the real list size is shown. A count of
                    // 1 reads "1 widget", and 0 reads "0 widgets".
                    int widgetCount = Math.max(selectedTheme.widgetCount, selectedTheme.widgets().size());
                    widgets.setText(widgetCount == 1 ? "1 widget" : widgetCount + " widgets");
                    view.findViewById(R.id.btn_theme_back).setOnClickListener(new ClickDispatcher(this, (byte) 20));
                    return;
                }

                WidgetRowHolder row = (WidgetRowHolder) holder;

                TextView textView = row.nameText;
                // Rows are offset by one because position 0 is the header.
                WidgetSpec widget = (WidgetSpec) selectedTheme.widgets().get(position - 1);
                ImageView imageView = row.previewImage;
                View view = row.itemView;


                textView.setText(widget.name);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, host.isWidgetSupported(selectedTheme, widget) ? R.drawable.pro_mini : 0, 0);

                // Uses a non-blank description, otherwise the type, as in "Clock · 4×2".
                String typeLabel = (widget.description == null || widget.description.trim().isEmpty()) ? widget.type : widget.description;
                row.detailText.setText(typeLabel + " \u00b7 " + widget.width + "\u00d7" + widget.height);

                ThemeWidgetHelper tw = ThemeWidgetHelper.INSTANCE;
                // Width over height, with each value raised to at least 1, then bounded by
                // clampFloat to 0.5–4. A 4×2 widget gives 2.0, and a 1×5 widget gives 0.2, which
                // becomes 0.5.
                float widgetAspectRatio = RangeUtils.clampFloat((float) (widget.width < 1 ? 1 : widget.width) / (widget.height < 1 ? 1 : widget.height), 0.5F, 4.0F);
                // Sizes are in dp (unit 1) converted to pixels for a 112×72 box. Width is filled
                // first; if the height comes out too tall, it is capped and the width shrunk. At
                // density 1, ratio 2 fits as 112×56, while ratio 1 becomes 72×72.
                int maxWidthPx = Math.round(TypedValue.applyDimension(1, 112.0F, host.getResources().getDisplayMetrics()));
                int maxHeightPx = Math.round(TypedValue.applyDimension(1, 72.0F, host.getResources().getDisplayMetrics()));
                int widthPx = maxWidthPx;
                int heightPx = Math.round((float) widthPx / widgetAspectRatio);
                if (heightPx > maxHeightPx) {
                    heightPx = maxHeightPx;
                    widthPx = Math.round((float) heightPx * widgetAspectRatio);
                }

                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
                frameParams.width = widthPx;
                frameParams.height = heightPx;
                imageView.setLayoutParams(frameParams);

                // The bitmap is cleared and the spinner shown only when the holder switches to a
                // different widget id, so rebinding the same widget keeps its current image.
                if (!widget.id.equals(row.boundWidgetId)) {
                    row.boundWidgetId = widget.id;
                    imageView.setImageBitmap(null);
                    row.progress.setVisibility(View.VISIBLE);
                }

                // Each bind makes a fresh token, stores it on the row and gives it to the
                // callback, so each load is tied to the bind that started it.
                final Object previewToken = new Object();
                row.loadToken = previewToken;
                // The preview renders 480 px wide, with a height of at least 1. Ratio 2 gives 240,
                // and ratio 4 gives 120.
                int previewHeightPx = Math.max(1, Math.round((float) 480 / widgetAspectRatio));
                ThemeWidgetHelper.loadPreview(view.getContext(), widget, 480, previewHeightPx, null, new PreviewLoadCallback(row, previewToken));

                // Kind 0 handles the add button and kind 1 the whole row.
                row.addButton.setOnClickListener(new WidgetClickListener(this, selectedTheme, widget, (byte) 0));
                view.setOnClickListener(new WidgetClickListener(this, selectedTheme, widget, (byte) 1));
                return;
            }
            case 2: {
                bindLockTheme(holder, (com.talvelor.entity.ThemeData) this.themes.get(position));
                return;
            }
            default: {
                StoreWidgetListFragment host = this.host;
                ThemeViewHolder card = (ThemeViewHolder) holder;
                Theme item = (Theme) host.items.get(position);
                View view = card.itemView;
                List<WidgetPlacement> list = item.placements;

                card.nameText.setText(item.name);
                TextView textView = card.countText;

                int widgetCount = Math.max(item.widgetCount, item.widgets().size());
                textView.setText(widgetCount == 1 ? "1 widget" : widgetCount + " widgets");

                ThemePreviewView preview = card.themePreview;
                ThemeWidgetHelper tw = ThemeWidgetHelper.INSTANCE;
                // The grid is bounded to 1–12 in each direction. occ marks the cells taken as
                // placements are packed.
                int cols = RangeUtils.clampInt(item.columns, 1, 12);
                int rows = RangeUtils.clampInt(item.rows, 1, 12);

                boolean[][] occ = new boolean[rows][];
                for (int i = 0; i < rows; i++) {
                    occ[i] = new boolean[cols];
                }

                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                // Placements are packed in the order set by OrderComparator kind 25, so that order
                // decides who gets the earlier cells.
                for (WidgetPlacement placement : (List<WidgetPlacement>) CollectionUtils.sortedWith(list, new OrderComparator((byte) 25))) {


                    // Spans are bounded by the grid size, so a widget always fits into an empty
                    // grid.
                    int widgetCols = RangeUtils.clampInt(placement.columnSpan, 1, cols);
                    int widgetRows = RangeUtils.clampInt(placement.rowSpan, 1, rows);

                    // first free cell scanning row by row, left to right
                    ValuePair next = null;
                    // First fit, scanning rows top to bottom and columns left to right. In 4
                    // columns with a 2×1 widget already at (0,0), a 3×1 widget cannot fit in row 0
                    // and lands at row 1, column 0.
                    for (int y = 0; y <= rows - widgetRows && next == null; y++) {
                        for (int x = 0; x <= cols - widgetCols; x++) {
                            boolean canPlace = true;
                            for (int dy = 0; dy < widgetRows && canPlace; dy++) {
                                for (int dx = 0; dx < widgetCols; dx++) {
                                    if (occ[y + dy][x + dx]) {
                                        canPlace = false;
                                        break;
                                    }
                                }
                            }

                            if (canPlace) {
                                next = new ValuePair(y, x);
                                break;
                            }
                        }
                    }

                    // Widgets with no free rectangle go to the second list given to ThemeLayout.
                    if (next == null) {
                        arrayList2.add(placement);
                    } else {
                        int row = ((Number) next.first).intValue();
                        int column = ((Number) next.second).intValue();
                        for (int i3 = 0; i3 < widgetRows; i3++) {
                            for (int i4 = 0; i4 < widgetCols; i4++) {
                                occ[row + i3][column + i4] = true;
                            }
                        }
                        // ValuePair holds (row, column), while PlacedWidget takes column before
                        // row.
                        arrayList.add(new PlacedWidget(placement, column, row, widgetCols, widgetRows));
                    }
                }


                ThemeLayout tl = new ThemeLayout(rows, cols, arrayList, arrayList2);

                try {
                    // An invalid or null background string is caught, and the fallback constant is
                    // used instead.
                    preview.backgroundColor = Color.parseColor(item.backgroundColor);
                } catch (Exception unused) {
                    preview.backgroundColor = -16053488;
                }
                preview.cornerRadius = TypedValue.applyDimension(1, 12.0F, preview.getResources().getDisplayMetrics());

                ThemeLayout themeLayout = preview.grid;
                // Computed before the grid is replaced. A layout pass is requested only when there
                // was no grid or the row or column count changed, while tiles are rebuilt on every
                // bind.
                boolean layoutChanged = (themeLayout == null || themeLayout.rows != tl.rows || themeLayout.columns != tl.columns);
                preview.grid = tl;

                BitmapLoader.Companion.getClass();
                // The background is parsed with black as its fallback. Luminance below 0.5 selects
                // the DARK mode, otherwise LIGHT.
                boolean darkMode = ColorUtils.luminance(ColorUtil.parseColorOr(-16777216, item.backgroundColor)) < 0.5d;
                preview.bitmapLoader = darkMode ? ColorMode.DARK : ColorMode.LIGHT;

                preview.gap = TypedValue.applyDimension(1, 3.0F, preview.getResources().getDisplayMetrics());
                if (layoutChanged) {
                    preview.requestLayout();
                }
                preview.rebuildTiles();

                // The same unbinding done in onViewRecycled, run here before a new thumbnail
                // target is attached.
                host.unbindPreview(preview);


                String str = item.thumbnailUrl;
                if (str != null && !str.trim().isEmpty()) {
                    // Uses the measured width, or the screen width if the view is not laid out
                    // yet; the target height is twice the width.
                    int targetWidth = preview.getWidth() > 0 ? preview.getWidth() : host.getResources().getDisplayMetrics().widthPixels;

                    PreviewBitmapTarget target = new PreviewBitmapTarget(targetWidth, targetWidth * 2, preview);
                    preview.setTag(R.id.v_theme_preview, target);

                    GlideRequest request = com.bumptech.glide.a.b(host.getHostContext()).get(host).asBitmap().load(str);
                    request.into(target, null, request, CallbackExecutors.defaultExecutor);
                }

                Context context = view.getContext();
                boolean locked = false;
                boolean candidate = item.isPremium;
                // A theme is a lock candidate if it is premium itself or if any placement's spec
                // is premium.
                if (!candidate && !(list != null && list.isEmpty())) {
                    Iterator<WidgetPlacement> it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) break;
                        if (it.next().spec.premium) {
                            candidate = true;
                            break;
                        }
                    }
                }
                // The lock shows only when no ad-free state is active and no reward unlock exists
                // for "widget:" plus the theme id.
                if (candidate && !CommonUtils.isAdRemovedOrActive(context) && !AdRewardManager.isUnlocked(context, "widget:" + item.id)) {
                    locked = true;
                }

                // Visibility 0 is VISIBLE and 8 is GONE.
                card.lockIcon.setVisibility(locked ? 0 : 8);
                view.setOnClickListener(new ActionClickListener3(this, item, (byte) 19));
                return;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                // Matches getItemViewType: type 0 inflates the header layout, and any other type
                // inflates a widget row.
                if (viewType == 0) {
                    return new SimpleViewHolder(from.inflate(R.layout.item_widget_theme_header, parent, false));
                }
                return new WidgetRowHolder(from.inflate(R.layout.item_widget_theme_row, parent, false));
            case 2:
                return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_theme_list, parent, false));
            default:
                return new ThemeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widget_theme_card, parent, false));
        }
    }

    @Override
    public void onViewRecycled(ViewHolder holderRef) {
        switch (mode) {
            // Only mode 1 unbinds its preview on recycle; every other mode does nothing.
            case 1:
                ThemeViewHolder themeViewHolder = (ThemeViewHolder) holderRef;
                this.host.unbindPreview(themeViewHolder.themePreview);
                return;
            default:
                return;
        }
    }

    /**
     * Binds one lock theme cell: thumbnail, the applied mark (its id matches applied_theme_json) and
     * the lock (not the free theme, not ad-free, not unlocked by a rewarded ad). A tap goes through
     * PurchaseClickListener kind 2 to TaskRunnable 5 (preview, open or install).
     */
    private void bindLockTheme(ViewHolder holder, com.talvelor.entity.ThemeData theme) {
        View itemView = holder.itemView;
        Context context = itemView.getContext();
        ImageView thumb = (ImageView) itemView.findViewById(R.id.theme_thumb_iv);
        View appliedIndicator = itemView.findViewById(R.id.applied_indicator_fl);
        View lockedIndicator = itemView.findViewById(R.id.locked_indicator_fl);
        // The icon is used when it is non-empty, otherwise the full image.
        String image = theme.getIcon() == null || theme.getIcon().isEmpty() ? theme.getImage() : theme.getIcon();
        if (thumb != null && image != null) {
            ((GlideRequest) com.bumptech.glide.Glide.with(context).load(image)).into(thumb);
        }
        String appliedId = null;
        try {
            // The applied theme is read from preferences on every bind. Any parse failure is
            // swallowed and leaves appliedId null, so no cell is marked.
            String appliedJson = PrefsProvider.getPreferences(context).getString("applied_theme_json", null);
            if (appliedJson != null && !appliedJson.isEmpty()) {
                com.talvelor.entity.ThemeData applied = (com.talvelor.entity.ThemeData) new JsonCodec((byte) 3).fromJson(com.talvelor.entity.ThemeData.class, appliedJson);
                appliedId = applied != null ? applied.getId() : null;
            }
        } catch (Exception ignored) {
        }
        // A theme with a null id is never marked applied.
        boolean applied = theme.getId() != null && theme.getId().equals(appliedId);
        boolean unlocked = AdRewardManager.isDefaultTheme(context, theme.getName()) || CommonUtils.isAdRemovedOrActive(context)
                || AdRewardManager.isThemeUnlocked(context, theme.getId());
        if (appliedIndicator != null) {
            appliedIndicator.setVisibility(applied ? View.VISIBLE : View.GONE);
        }
        if (lockedIndicator != null) {
            // The applied theme never shows a lock, even when it is not unlocked.
            lockedIndicator.setVisibility(!unlocked && !applied ? View.VISIBLE : View.GONE);
        }
        itemView.setOnClickListener(new PurchaseClickListener(this, theme, "theme", (byte) 2));
    }
}
