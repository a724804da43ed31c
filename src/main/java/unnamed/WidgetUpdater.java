/*
 * Builds and pushes the home-screen widget views for the widget ids of the registered providers. A
 * widget id is tied to a catalog definition through the "binding_widget_<id>" preference.
 * updateWidget merges that definition with the current preset patch and the user's customization,
 * sizes it from the launcher's reported options, renders a chrome and a content bitmap, and wires
 * chronometers, music buttons, group grids and tap regions into one RemoteViews. repaintSecondTick
 * redraws only the content bitmap with a partial update, reusing chrome bitmaps that updateWidget
 * stored in bitmapCache. Widget id lookups share a 30-second static cache, and the updating entry
 * points repost themselves to the main thread when called from another thread.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.util.SizeF;
import android.widget.RemoteViews;

import com.game.studio.launcherwidgets.ui.WidgetConfigureActivity;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;

public abstract class WidgetUpdater {
   /**
    * Ids collected from every registered provider by getWidgetIds. This field and cacheTimeMillis
    * are written as a pair, and readers compare the time against SystemClock.elapsedRealtime().
    */
   public static volatile ArrayList cachedWidgetIds;
   /**
    * Elapsed-realtime stamp taken when cachedWidgetIds was last filled. It uses the same clock as
    * the 30-second freshness check in getWidgetIds.
    */
   public static volatile long cacheTimeMillis;
   /**
    * Chrome bitmaps keyed by boxed widget id. updateWidget stores an entry only when the widget's
    * fit layout contains text and removes it otherwise. repaintSecondTick reads it, so that path
    * draws its content over the same chrome the full update produced.
    */
   public static final ConcurrentHashMap bitmapCache = new ConcurrentHashMap<>();
   /**
    * Row container ids for the group grid. There are four, one per possible row, and rows at or
    * past the clamped row count are hidden.
    */
   public static final int[] groupRowIds = {R.id.group_row_0, R.id.group_row_1, R.id.group_row_2, R.id.group_row_3};
   /**
    * Cell ids for a fixed 4x4 grid in row-major order. The cell at row r and column c is entry r *
    * 4 + c, whatever the number of visible columns.
    */
   public static final int[] groupCellIds = {R.id.group_cell_0, R.id.group_cell_1, R.id.group_cell_2, R.id.group_cell_3,
         R.id.group_cell_4, R.id.group_cell_5, R.id.group_cell_6, R.id.group_cell_7, R.id.group_cell_8,
         R.id.group_cell_9, R.id.group_cell_10, R.id.group_cell_11, R.id.group_cell_12, R.id.group_cell_13,
         R.id.group_cell_14, R.id.group_cell_15};
   /**
    * Gate for scheduleRepaint. Only a call that flips it from false to true posts work. Nothing in
    * this class sets it back to false.
    */
   public static final AtomicBoolean repaintScheduled = new AtomicBoolean(false);
   /**
    * Outermost view of each of the 12 tap regions. This array and the four that follow are
    * parallel: the same index addresses the nested views of one region.
    */
   public static final int[] tapRegionIds = {R.id.tap_region_0, R.id.tap_region_1, R.id.tap_region_2, R.id.tap_region_3,
         R.id.tap_region_4, R.id.tap_region_5, R.id.tap_region_6, R.id.tap_region_7, R.id.tap_region_8,
         R.id.tap_region_9, R.id.tap_region_10, R.id.tap_region_11};
   /**
    * Vertical band inside each tap region. Its weight sum sets the region's top edge.
    */
   public static final int[] tapBandIds = {R.id.tap_band_0, R.id.tap_band_1, R.id.tap_band_2, R.id.tap_band_3, R.id.tap_band_4,
         R.id.tap_band_5, R.id.tap_band_6, R.id.tap_band_7, R.id.tap_band_8, R.id.tap_band_9, R.id.tap_band_10,
         R.id.tap_band_11};
   /**
    * Horizontal lane inside each tap region. Its weight sum sets the region's right edge.
    */
   public static final int[] tapLaneIds = {R.id.tap_lane_0, R.id.tap_lane_1, R.id.tap_lane_2, R.id.tap_lane_3, R.id.tap_lane_4,
         R.id.tap_lane_5, R.id.tap_lane_6, R.id.tap_lane_7, R.id.tap_lane_8, R.id.tap_lane_9, R.id.tap_lane_10,
         R.id.tap_lane_11};
   /**
    * Cell inside each lane. Its weight sum sets the region's left edge.
    */
   public static final int[] tapCellIds = {R.id.tap_cell_0, R.id.tap_cell_1, R.id.tap_cell_2, R.id.tap_cell_3, R.id.tap_cell_4,
         R.id.tap_cell_5, R.id.tap_cell_6, R.id.tap_cell_7, R.id.tap_cell_8, R.id.tap_cell_9, R.id.tap_cell_10,
         R.id.tap_cell_11};
   /**
    * Clickable view of each tap region. It receives the target's PendingIntent.
    */
   public static final int[] tapTargetIds = {R.id.tap_target_0, R.id.tap_target_1, R.id.tap_target_2, R.id.tap_target_3,
         R.id.tap_target_4, R.id.tap_target_5, R.id.tap_target_6, R.id.tap_target_7, R.id.tap_target_8,
         R.id.tap_target_9, R.id.tap_target_10, R.id.tap_target_11};

   /**
    * Returns the ids of all bound widgets across the provider classes in WidgetProviderRegistry.
    * The result is cached, so callers receive the same ArrayList instance for up to 30 seconds.
    * Changing that list would change what every other caller sees until the cache expires.
    */
   public static List getWidgetIds(Context context, AppWidgetManager manager) {
      long now = SystemClock.elapsedRealtime();
      ArrayList cached = cachedWidgetIds;
      // The collected ids are reused for 30 seconds.
      if (cached != null && now - cacheTimeMillis < 30000L) {
         return cached;
      }

      Iterable providerClasses = WidgetProviderRegistry.providerClasses;
      ArrayList ids = new ArrayList<>();
      for (Class providerClass : (Iterable<Class>) providerClasses) {
         Object result;
         try {
            // Each provider is asked separately, so the ids of all providers end up in one flat
            // list.
            int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(context, providerClass));
            result = ArrayUtils.toList(appWidgetIds);
         } catch (Throwable e) {
            // An exception is captured instead of thrown, so one failing provider does not abort
            // the loop for the others.
            result = new Failure(e);
         }

         EmptyItems empty = EmptyItems.INSTANCE;
         if (result instanceof Failure) {
            // A failed lookup is replaced by EmptyItems.INSTANCE before the add below.
            result = empty;
         }

         CollectionUtils.addAll(ids, (Iterable) result);
      }

      // The list is published before the timestamp. Both fields are volatile, but they are not
      // updated as one atomic pair.
      cachedWidgetIds = ids;
      cacheTimeMillis = now;
      return ids;
   }

   /**
    * Turns the currently selected preset into a style patch and an accent-colour config for
    * merging over a widget definition. Returns null when no preset key is set or no catalog preset
    * has that key. The SettingsCache singleton is created lazily with double-checked locking on
    * SettingsCache.LOCK, so concurrent first callers build only one instance.
    */
   public static ResolvedWidget buildWidgetConfig(Context context, Catalog catalog) {
      Object lock = SettingsCache.LOCK;
      SettingsCache cache = SettingsCache.instance;
      if (cache == null) {
         synchronized (lock) {
            cache = SettingsCache.instance;
            if (cache == null) {
               cache = new SettingsCache(context);
               SettingsCache.instance = cache;
            }
         }
      }

      String presetKey = (String) cache.currentWidgetKey.getValue();
      if (presetKey == null) {
         return null;
      }

      // Linear search that stops at the first preset whose key equals the current key. If the
      // iterator runs out, match is null.
      Iterator iterator = catalog.presets.iterator();
      Object match;
      do {
         if (!iterator.hasNext()) {
            match = null;
            break;
         }

         match = iterator.next();
      } while (!StringUtil.areEqual(((PresetEntry) match).key, presetKey));

      PresetEntry preset = (PresetEntry) match;
      if (preset == null) {
         return null;
      }

      WidgetStyleOverrides overrides = preset.overrides;
      String accentOverride = overrides.accentColor;
      // Each override wins over the preset default when it is non-null. Gradient colour and font
      // family fall back to an empty string rather than a preset value.
      String accentColor = accentOverride == null ? preset.defaultAccentColor : accentOverride;
      Boolean backgroundEnabled = overrides.backgroundEnabled;
      // Only an explicit "false" is carried over.
      Boolean backgroundFlag = backgroundEnabled != null && !backgroundEnabled.booleanValue() ? backgroundEnabled : null;
      String backgroundOverride = overrides.backgroundColor;
      String backgroundColor = backgroundOverride == null ? preset.defaultBackgroundColor : backgroundOverride;
      Integer backgroundOpacity = overrides.backgroundOpacity;
      String gradientOverride = overrides.gradientColor;
      String gradientColor = gradientOverride == null ? "" : gradientOverride;
      Integer gradientAngle = overrides.gradientAngle;
      String borderColor = overrides.borderColor;
      // Border width, padding, letter spacing, line height and shadow radius all pass through
      // ConfigUtils.sanitize before they reach the patch.
      Float borderWidth = ConfigUtils.sanitize(overrides.borderWidth);
      Float radiusOverride = overrides.cornerRadius;
      Float cornerRadius = radiusOverride != null ? radiusOverride.floatValue() : preset.defaultCornerRadius;
      Float padding = ConfigUtils.sanitize(overrides.padding);
      Integer paddingHorizontal = overrides.paddingHorizontal;
      String textColorOverride = overrides.textColor;
      String textColor = textColorOverride == null ? preset.defaultTextColor : textColorOverride;
      String fontFamilyOverride = overrides.fontFamily;
      String fontFamily = fontFamilyOverride == null ? "" : fontFamilyOverride;
      String fontWeight = overrides.fontWeight;
      Float letterSpacing = ConfigUtils.sanitize(overrides.letterSpacing);
      String fontStyle = overrides.fontStyle;
      String textTransform = overrides.textTransform;
      String textAlign = overrides.textAlign;
      String iconColor = overrides.iconColor;
      Float lineHeight = ConfigUtils.sanitize(overrides.lineHeight);
      Float shadowRadius = ConfigUtils.sanitize(overrides.shadowRadius);
      Boolean textShadow = overrides.textShadow;
      String shapeBackgroundColor = overrides.shapeBackgroundColor;
      Boolean shadow = overrides.shadow;
      // Arguments follow the constructor's field order; opacity, fontSize and shadowColor have no
      // override and stay null.
      WidgetStylePatch patch = new WidgetStylePatch(backgroundFlag, backgroundColor, backgroundOpacity, gradientColor,
            gradientAngle, borderColor, borderWidth, cornerRadius, padding, (Integer) null, textColor, shapeBackgroundColor,
            fontFamily, (Float) null, fontWeight, fontStyle, textTransform, textAlign, lineHeight, letterSpacing,
            shadow, (String) null, textShadow, 15872);
      // Only the accent colour is carried as config. It is stored under the "accentColor" key.
      WidgetConfig config = new WidgetConfig(Collections.singletonMap("accentColor", JsonValue.of(accentColor)));
      return new ResolvedWidget(patch, config, true);
   }

   /**
    * Computes the bitmap size to render at. Only FIXED mode with an enabled fit layout changes
    * anything: the layout's content size is scaled uniformly to the largest size that fits inside
    * width by height. Every other case returns the inputs unchanged. For example, a 400x200 area
    * with 100x100 content gives scale min(4, 2) = 2 and a result of 200x200.
    */
   public static Tuple fitSize(Context context, WidgetDefinition definition, int width, int height, WidgetFit mode) {
      if (mode == WidgetFit.FIXED) {
         FitLayout fit = definition.fit;
         if (fit != null) {
            boolean enabled = fit.isEnabled();
            int minimum = 1;
            if (enabled) {
               float density = context.getResources().getDisplayMetrics().density;
               // Bounds are clamped to at least 1x1 so contentSize always gets a non-empty
               // rectangle. The unfitted return paths still pass the original, unclamped width and
               // height through.
               RectF bounds = new RectF(0.0F, 0.0F, width < 1 ? 1 : width, height < 1 ? 1 : height);
               Tuple contentSize = BitmapUtil.contentSize(bounds, definition, density);
               int contentWidth = ((Number) contentSize.first).intValue();
               int contentHeight = ((Number) contentSize.second).intValue();
               float boundsWidth = bounds.width();
               float contentWidthF = contentWidth;
               float boundsHeight = bounds.height();
               float contentHeightF = contentHeight;
               // The smaller of the two ratios keeps the aspect ratio and makes both dimensions
               // fit.
               float scale = Math.min(boundsWidth / contentWidthF, boundsHeight / contentHeightF);
               // A non-positive scale would produce a zero or negative size, so the original
               // dimensions are used instead.
               if (scale <= 0.0F) {
                  Integer widthValue = width;
                  Integer heightValue = height;
                  return new Tuple(widthValue, heightValue);
               }

               int scaledWidth = MathUtil.roundToInt(contentWidthF * scale);
               // Each fitted dimension is rounded and then floored at 1 pixel.
               Integer fittedWidth = scaledWidth < 1 ? 1 : scaledWidth;
               int scaledHeight = MathUtil.roundToInt(scale * contentHeightF);
               Integer fittedHeight = scaledHeight >= 1 ? scaledHeight : minimum;
               return new Tuple(fittedWidth, fittedHeight);
            }
         }
      }

      Integer widthValue = width;
      Integer heightValue = height;
      return new Tuple(widthValue, heightValue);
   }

   /**
    * Formats a millisecond duration as "H:MM:SS" when it is an hour or more, and as "MM:SS"
    * otherwise. Sub-second remainders are truncated and negative input prints as "00:00". For
    * example, 3,725,000 ms is 3725 s, giving "1:02:05", and 65,000 ms gives "01:05". Hours are not
    * wrapped into days.
    */
   public static String formatElapsed(long ms) {
      long totalSecs = ms / 1000L;
      if (totalSecs < 0L) {
         totalSecs = 0L;
      }

      long hours = totalSecs / 3600L;
      // Minutes are taken modulo 60 because whole hours are printed separately.
      long minutes = totalSecs / 60L % 60L;
      long seconds = totalSecs % 60L;
      if (hours > 0L) {
         return String.format(Locale.US, "%d:%02d:%02d",
               Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
      }

      return String.format(Locale.US, "%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
   }

   /**
    * True when at least one bound widget matches the type or kind, by the rules in findWidgetIds.
    * It uses the cached id list, so a widget added in the last 30 seconds may not be seen yet.
    */
   public static boolean hasBoundWidget(Context context, String type, String kind) {
      return !findWidgetIds(context, type, kind).isEmpty();
   }

   /**
    * Works out a widget's on-screen size in pixels, clamped to 1..2048 in each dimension. It uses,
    * in order: the per-size list from the widget options on API 31 and later, the min/max width
    * and height option keys, and finally a size derived from the definition's columns and rows.
    * The dp result is multiplied by the display density and rounded.
    */
   public static Tuple getWidgetPixelSize(Context context, AppWidgetManager manager, int appWidgetId, WidgetDefinition definition) {
      float densityScale = context.getResources().getDisplayMetrics().density;
      Object options;
      try {
         options = manager.getAppWidgetOptions(appWidgetId);
      } catch (Throwable e) {
         options = new Failure(e);
      }

      Bundle bundle = (Bundle) (options instanceof Failure ? null : options);
      // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE. It decides which reported size
      // and which option keys are used.
      boolean isLandscape = context.getResources().getConfiguration().orientation == 2;
      int columns = definition.columns;
      ArrayList sizes;
      if (bundle != null && Build.VERSION.SDK_INT >= 31) {
         Object sizeList;
         try {
            // Reading the options bundle can throw. A failure is treated as if no size list were
            // present.
            sizeList = bundle.getParcelableArrayList("appWidgetSizes");
         } catch (Throwable e) {
            sizeList = new Failure(e);
         }

         ArrayList allSizes = (ArrayList) (sizeList instanceof Failure ? null : sizeList);
         if (allSizes != null) {
            sizes = new ArrayList<>();
            int count = allSizes.size();
            int index = 0;
            while (index < count) {
               Object item = allSizes.get(index);
               index++;
               SizeF size = (SizeF) item;
               // Sizes with a zero or negative dimension are dropped. This also keeps the
               // width/height ratios below free of division by zero.
               if (size.getWidth() > 0.0F && size.getHeight() > 0.0F) {
                  sizes.add(item);
               }
            }

            if (sizes.isEmpty()) {
               // An empty filtered list is turned into null so the option-key fallback is used.
               sizes = null;
            }
         } else {
            sizes = null;
         }
      } else {
         sizes = null;
      }

      Tuple dpSize = null;
      if (sizes != null) {
         SizeF chosen;
         Iterator iterator = sizes.iterator();
         if (!iterator.hasNext()) {
            chosen = null;
         } else if (isLandscape) {
            // Landscape takes the widest reported size.
            chosen = (SizeF) iterator.next();
            float bestRatio = chosen.getWidth() / chosen.getHeight();
            while (iterator.hasNext()) {
               SizeF candidate = (SizeF) iterator.next();
               float ratio = candidate.getWidth() / candidate.getHeight();
               // Ties keep the earlier entry because only a strictly larger ratio replaces it. For
               // example, with 300x150 (ratio 2.0) and 200x250 (ratio 0.8), landscape picks
               // 300x150.
               if (Float.compare(bestRatio, ratio) < 0) {
                  chosen = candidate;
                  bestRatio = ratio;
               }
            }
         } else {
            // Portrait takes the tallest reported size.
            chosen = (SizeF) iterator.next();
            float bestRatio = chosen.getWidth() / chosen.getHeight();
            while (iterator.hasNext()) {
               SizeF candidate = (SizeF) iterator.next();
               float ratio = candidate.getWidth() / candidate.getHeight();
               // Only a strictly smaller width/height ratio replaces the current choice. In the
               // example above, portrait picks 200x250.
               if (Float.compare(bestRatio, ratio) > 0) {
                  chosen = candidate;
                  bestRatio = ratio;
               }
            }
         }

         if (chosen != null) {
            Float chosenWidth = chosen.getWidth();
            Float chosenHeight = chosen.getHeight();
            dpSize = new Tuple(chosenWidth, chosenHeight);
         }
      }

      if (dpSize == null) {
         // Landscape pairs the maximum width with the minimum height, and portrait the minimum
         // width with the maximum height.
         String widthKey = isLandscape ? "appWidgetMaxWidth" : "appWidgetMinWidth";
         String heightKey = isLandscape ? "appWidgetMinHeight" : "appWidgetMaxHeight";
         float widthDp;
         if (bundle != null) {
            int value = bundle.getInt(widthKey, 0);
            if (value > 0) {
               widthDp = value;
            } else {
               // Without a usable width, each column is counted as 72 dp, and fewer than one
               // column counts as one. Four columns give 288 dp.
               widthDp = (columns < 1 ? 1 : columns) * 72.0F;
            }
         } else {
            widthDp = (columns < 1 ? 1 : columns) * 72.0F;
         }

         float heightDp;
         int rows = definition.rows;
         if (bundle != null) {
            int value = bundle.getInt(heightKey, 0);
            if (value > 0) {
               heightDp = value;
            } else {
               // Without a usable height, the width is split per column and multiplied by the
               // rows, keeping the grid's aspect ratio. For example, 2 rows over a 288 dp,
               // 4-column width give 144 dp.
               heightDp = (rows < 1 ? 1 : rows) * widthDp / (columns < 1 ? 1 : columns);
            }
         } else {
            heightDp = (rows < 1 ? 1 : rows) * widthDp / (columns < 1 ? 1 : columns);
         }

         Float clampedWidth = widthDp < 1.0F ? 1.0F : widthDp;
         Float clampedHeight = heightDp < 1.0F ? 1.0F : heightDp;
         dpSize = new Tuple(clampedWidth, clampedHeight);
      }

      float widthValue = ((Number) dpSize.first).floatValue();
      float heightValue = ((Number) dpSize.second).floatValue();
      // Pixels are the dp size times the density, rounded and clamped to 1..2048. For example,
      // 288x144 dp at density 2.75 gives 792x396 px.
      Integer widthPx = RangeUtils.clampInt(MathUtil.roundToInt(widthValue * densityScale), 1, 2048);
      Integer heightPx = RangeUtils.clampInt(MathUtil.roundToInt(heightValue * densityScale), 1, 2048);
      return new Tuple(widthPx, heightPx);
   }

   /**
    * True when any bound widget needs weather or location data. That is the case when its
    * definition's type is "weather", it matches the "weather" kind, or its resolved permissions
    * include LOCATION. It stops at the first match and returns false when the manager is
    * unavailable.
    */
   public static boolean hasWeatherWidget(Context context) {
      AppWidgetManager manager = AppWidgetManager.getInstance(context);
      if (manager != null) {
         Catalog catalog = AppGraph.Companion.forContext(context).catalog();
         ArrayList ids = (ArrayList) getWidgetIds(context, manager);
         if (!ids.isEmpty()) {
            int count = ids.size();
            int index = 0;
            while (index < count) {
               Object item = ids.get(index);
               index++;
               int widgetId = ((Number) item).intValue();
               // Ids without a binding preference are not configured yet and are skipped.
               String bindingKey = WidgetPrefs.of(context).getString("binding_widget_" + widgetId, null);
               if (bindingKey == null) {
                  continue;
               }

               WidgetDefinition definition = catalog.findWidget(bindingKey);
               if (definition != null
                     && (StringUtil.areEqual(definition.type, "weather") || TapActions.matchesKind(definition, "weather")
                     || PermissionResolver.resolve(definition).contains(Permission.LOCATION))) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   /**
    * Posts a ContextAction to the main thread at most once while repaintScheduled stays true.
    * Later calls return without posting anything.
    */
   public static void scheduleRepaint(Context context) {
      if (!repaintScheduled.compareAndSet(false, true)) {
         return;
      }

      MainThread.post(new ContextAction(context, (byte) 2));
   }

   /**
    * Redraws only the content bitmap of each listed widget and sends it with
    * partiallyUpdateAppWidget. Click intents, chronometers and other views set by the last full
    * update stay as they are. When called off the main thread it reposts itself and returns at
    * once, so the repaint happens later. A failure on one widget is logged as a warning and the
    * loop goes on to the next.
    */
   public static void repaintSecondTick(Context context, List widgetIds) {
      if (!widgetIds.isEmpty()) {
         if (!MainThread.isMainThread()) {
            MainThread.handler.post(new ContextListAction(context, widgetIds, (byte) 25));
            return;
         }

         AppWidgetManager manager = AppWidgetManager.getInstance(context);
         if (manager != null) {
            Catalog catalog = AppGraph.Companion.forContext(context).catalog();
            ToggleState toggles = ToggleStore.load(context, null);
            LocalStore store = LocalStore.companion.forContext(context);
            for (Number number : (List<Number>) widgetIds) {
               int widgetId = number.intValue();
               Object result;
               try {
                  String bindingKey = WidgetPrefs.of(context).getString("binding_widget_" + widgetId, null);
                  if (bindingKey != null) {
                     WidgetDefinition definition = catalog.findWidget(bindingKey);
                     if (definition != null) {
                        // Same merge chain as updateWidget: catalog definition, then the current
                        // preset patch, then the user's customization. Here the customization is
                        // looked up by binding key.
                        WidgetDefinition merged = ConfigUtils.merge(ConfigUtils.merge(definition, buildWidgetConfig(context, catalog)),
                              store.getCustomization(bindingKey));
                        Tuple pixelSize = getWidgetPixelSize(context, manager, widgetId, merged);
                        int width = ((Number) pixelSize.first).intValue();
                        int height = ((Number) pixelSize.second).intValue();
                        String fitName = WidgetPrefs.of(context).getString("widget_fit_" + widgetId, null);
                        Tuple fitted = fitSize(context, merged, width, height, WidgetFitLookup.fromName(fitName));
                        int fittedWidth = ((Number) fitted.first).intValue();
                        int fittedHeight = ((Number) fitted.second).intValue();
                        WidgetConfig widgetConfig = ProfileStore.load(context, widgetId);
                        RenderTarget target = RenderTarget.CONTENT;
                        // The fit preference is read a second time for the render mode. It is the
                        // same key as the one used for sizing above.
                        String modeName = WidgetPrefs.of(context).getString("widget_fit_" + widgetId, null);
                        WidgetFit mode = WidgetFitLookup.fromName(modeName);
                        // May be null when updateWidget did not keep a chrome for this widget,
                        // because its fit layout has no text or it has not been fully updated
                        // since start.
                        Bitmap chrome = (Bitmap) bitmapCache.get(widgetId);
                        Bitmap content = BitmapUtil.renderBitmap(context, merged, catalog, fittedWidth, fittedHeight, toggles,
                              widgetConfig, false, target, null, null, mode, null, chrome, 13952);
                        boolean fills = HandlerRegistry.handler(merged.type)
                              .fillsCanvas(ConfigReader.resolve(merged, catalog.findType(merged.type), ProfileStore.load(context, widgetId)));
                        int density = 1;
                        int layoutImage = 0;
                        if (!fills) {
                           FitLayout fit = merged.fit;
                           boolean hasText;
                           if (fit != null) {
                              if (!fit.isEnabled()) {
                                 fit = null;
                              }

                              if (fit != null) {
                                 // The view-choice logic mirrors updateWidget, so the partial
                                 // update targets the same image view the full update made
                                 // visible.
                                 hasText = hasVisibleText(0, fit.nodes);
                              } else {
                                 hasText = false;
                              }
                           } else {
                              hasText = false;
                           }

                           if (hasText) {
                              layoutImage = 1;
                           }
                        }

                        if (layoutImage != 0) {
                           // The bitmap is tagged with a quarter of the screen's dpi, never less
                           // than 1, before it goes to the layout image view. For example, 440 dpi
                           // gives 110.
                           int scaledDensity = context.getResources().getDisplayMetrics().densityDpi / 4;
                           if (scaledDensity >= 1) {
                              density = scaledDensity;
                           }

                           content.setDensity(density);
                        }

                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_canvas);
                        views.setImageViewBitmap(fills ? R.id.widget_canvas_fill
                              : layoutImage != 0 ? R.id.widget_canvas_layout_image : R.id.widget_canvas_image, content);
                        manager.partiallyUpdateAppWidget(widgetId, views);
                     }
                  }

                  result = Unit.INSTANCE;
               } catch (Throwable e) {
                  result = new Failure(e);
               }

               Throwable failure = Results.exceptionOrNull(result);
               if (failure != null) {
                  Log.w("WidgetUpdater", "Second-tick repaint failed for " + widgetId, failure);
               }
            }
         }
      }
   }

   /**
    * Returns the bound ids whose widgets count as visible. For a widget with an enabled fit
    * layout, that means its tick rate resolves to SECOND. Otherwise its type handler's isVisible
    * decides using the resolved config. Unbound ids, unknown definitions and any thrown exception
    * all count as not visible.
    */
   public static List getVisibleWidgetIds(Context context) {
      AppWidgetManager manager = AppWidgetManager.getInstance(context);
      if (manager == null) {
         return EmptyItems.INSTANCE;
      }

      Catalog catalog = AppGraph.Companion.forContext(context).catalog();
      LocalStore store = LocalStore.companion.forContext(context);
      List ids = getWidgetIds(context, manager);
      ArrayList visibleIds = new ArrayList<>();
      ArrayList allIds = (ArrayList) ids;
      int count = allIds.size();
      int index = 0;
      while (index < count) {
         Object item = allIds.get(index);
         index++;
         int widgetId = ((Number) item).intValue();
         Object result;
         try {
            SharedPreferences preferences = WidgetPrefs.of(context);
            String key = "binding_widget_" + widgetId;
            FitLayout enabledFit = null;
            String bindingKey = preferences.getString(key, null);
            boolean visible;
            WidgetDefinition definition;
            if (bindingKey != null && (definition = catalog.findWidget(bindingKey)) != null) {
               // Unlike the update paths, this merge leaves out the preset patch from
               // buildWidgetConfig and only applies the user's customization.
               WidgetDefinition merged = ConfigUtils.merge(definition, store.getCustomization(bindingKey));
               WidgetConfig config = ConfigReader.resolve(merged, catalog.findType(merged.type), ProfileStore.load(context, widgetId));
               FitLayout fit = merged.fit;
               if (fit != null) {
                  if (fit.isEnabled()) {
                     enabledFit = fit;
                  }

                  if (enabledFit != null) {
                     visible = TickRateResolver.resolve(merged) == UpdateInterval.SECOND;
                  } else {
                     visible = HandlerRegistry.handler(merged.type).isVisible(config);
                  }
               } else {
                  visible = HandlerRegistry.handler(merged.type).isVisible(config);
               }
            } else {
               visible = false;
            }

            result = visible;
         } catch (Throwable e) {
            result = new Failure(e);
         }

         Boolean fallback = Boolean.FALSE;
         if (result instanceof Failure) {
            // A failure becomes false instead of propagating, so one bad widget cannot hide the
            // rest.
            result = fallback;
         }

         if ((Boolean) result) {
            visibleIds.add(item);
         }
      }

      return visibleIds;
   }

   /**
    * Fully rebuilds the given widgets. The catalog and toggle state are loaded once and shared by
    * the whole batch. Off the main thread the call reposts itself and returns before any widget is
    * touched. Each widget's failure is logged as an error without stopping the others, and the
    * final count includes the failed ones.
    */
   public static void updateWidgets(Context context, AppWidgetManager manager, int[] appWidgetIds) {
      // An empty id array does nothing. It does not even repost or load the catalog.
      if (appWidgetIds.length == 0) {
         return;
      }

      if (!MainThread.isMainThread()) {
         MainThread.handler.post(new WidgetManagerAction(context, manager, appWidgetIds, (byte) 15));
         return;
      }

      Catalog catalog = AppGraph.Companion.forContext(context).catalog();
      ToggleState toggles = ToggleStore.load(context, null);
      for (int widgetId : appWidgetIds) {
         Object result;
         try {
            updateWidget(context, manager, widgetId, catalog, toggles);
            result = Unit.INSTANCE;
         } catch (Throwable e) {
            result = new Failure(e);
         }

         Throwable failure = Results.exceptionOrNull(result);
         if (failure != null) {
            Log.e("WidgetUpdater", "Failed to update widget " + widgetId, failure);
         }
      }

      Log.d("WidgetUpdater", "Repainted " + appWidgetIds.length + " widget(s)");
   }

   /**
    * Builds and pushes the complete RemoteViews for one widget with updateAppWidget, replacing
    * whatever it showed before. An unbound widget, or one whose binding is missing from the
    * catalog, gets a placeholder that opens the configure activity. A bound widget gets the canvas
    * layout with its chrome and content bitmaps, optional chronometer, music controls, group grid
    * and tap regions. It must run on the main thread, so callers go through updateWidgets.
    */
   public static void updateWidget(Context context, AppWidgetManager manager, int widgetId, Catalog catalog, ToggleState toggles) {
      String bindingKey = WidgetPrefs.of(context).getString("binding_widget_" + widgetId, null);
      WidgetDefinition definition;
      if (bindingKey != null) {
         definition = catalog.findWidget(bindingKey);
      } else {
         definition = null;
      }

      RemoteViews views;
      if (definition == null) {
         // A binding key with no catalog entry shows the "unavailable" text. No binding at all
         // shows "tap to configure".
         boolean unavailable = bindingKey != null;
         views = new RemoteViews(context.getPackageName(), R.layout.widget_placeholder);
         views.setTextViewText(R.id.widget_placeholder_text,
               context.getString(unavailable ? R.string.widget_unavailable : R.string.widget_tap_to_configure));
         Intent intent = new Intent(context, WidgetConfigureActivity.class);
         intent.setAction("android.appwidget.action.APPWIDGET_CONFIGURE");
         // The per-widget data URI and the widget id used as the request code keep each widget's
         // PendingIntent distinct, so placeholders on different widgets open their own
         // configuration.
         intent.setData(Uri.parse("launcherwidget://configure/" + widgetId));
         intent.putExtra("appWidgetId", widgetId);
         intent.addFlags(335544320);
         PendingIntent pendingIntent = PendingIntent.getActivity(context, widgetId, intent, 201326592);
         views.setOnClickPendingIntent(R.id.widget_placeholder_root, pendingIntent);
      } else {
         // The pixel size comes from the unmerged definition's columns and rows. The merged
         // definition is used only for fitting and rendering.
         Tuple pixelSize = getWidgetPixelSize(context, manager, widgetId, definition);
         int width = ((Number) pixelSize.first).intValue();
         int height = ((Number) pixelSize.second).intValue();
         WidgetConfig widgetConfig = ProfileStore.load(context, widgetId);
         // The user's customization here is looked up by definition.id.
         WidgetDefinition merged = ConfigUtils.merge(ConfigUtils.merge(definition, buildWidgetConfig(context, catalog)),
               LocalStore.companion.forContext(context).getCustomization(definition.id));
         ActionLoader loader = ActionResolver.loaderFor(context);
         String mergedType = merged.type;
         WidgetConfig mergedConfig = ConfigReader.resolve(merged, catalog.findType(mergedType), widgetConfig);
         WidgetDefinition resolved;
         // When the type handler supplies its own actions, the merged actions are kept. Otherwise
         // they are resolved through the loader, and the definition is copied only when that
         // resolution changed something.
         if (!HandlerRegistry.handler(mergedType).hasCustomActions(mergedConfig)) {
            WidgetActions mergedActions = merged.actions;
            WidgetActions resolvedActions = ActionResolver.resolve(mergedActions, loader);
            if (!resolvedActions.equals(mergedActions)) {
               resolved = WidgetDefinition.copy(merged, null, resolvedActions, 262015);
            } else {
               resolved = merged;
            }
         } else {
            resolved = merged;
         }

         FitLayout fit = resolved.fit;
         WidgetActions actions = resolved.actions;
         String type = resolved.type;
         String fitName = WidgetPrefs.of(context).getString("widget_fit_" + widgetId, null);
         WidgetFit mode = WidgetFitLookup.fromName(fitName);
         Tuple fitted = fitSize(context, merged, width, height, mode);
         int fittedWidth = ((Number) fitted.first).intValue();
         int fittedHeight = ((Number) fitted.second).intValue();
         ContextAction chromeCallback = new ContextAction(context, (byte) 3);
         // The chrome is rendered first because the content render receives it as an input. Both
         // renders use the same fitted size.
         Bitmap chrome = BitmapUtil.renderBitmap(context, merged, catalog, fittedWidth, fittedHeight, toggles, widgetConfig, false,
               RenderTarget.CHROME, chromeCallback, null, mode, null, null, 29824);
         // Passed empty to the content render and read afterwards, so whatever it holds after
         // rendering becomes the widget's tap regions.
         ArrayList tapTargets = new ArrayList<>();
         String definitionType = definition.type;
         // Stopwatch and timer content is rendered with the clock flag set. Their running time is
         // shown by the chronometer view further down.
         boolean isClock = StringUtil.areEqual(definitionType, "stopwatch") || StringUtil.areEqual(definitionType, "timer");
         ContextAction contentCallback = new ContextAction(context, (byte) 4);
         Bitmap content = BitmapUtil.renderBitmap(context, merged, catalog, fittedWidth, fittedHeight, toggles, widgetConfig, isClock,
               RenderTarget.CONTENT, contentCallback, null, mode, tapTargets, chrome, 9216);
         FitLayout mergedFit = merged.fit;
         // The chrome is kept only when the fit layout contains text, which is the case
         // repaintSecondTick redraws. Otherwise any older entry is dropped so a stale chrome is
         // not reused.
         if (mergedFit != null && FitLayout.containsText(0, mergedFit.nodes)) {
            bitmapCache.put(widgetId, chrome);
         } else {
            bitmapCache.remove(Integer.valueOf(widgetId));
         }

         int version = definition.version;
         // Records which definition version this widget was last drawn with.
         WidgetPrefs.of(context).edit().putInt("binding_version_" + widgetId, version).apply();
         boolean fills = HandlerRegistry.handler(type).fillsCanvas(ConfigReader.resolve(resolved, catalog.findType(type), widgetConfig));
         int layoutImage;
         if (!fills) {
            boolean hasText;
            if (fit != null) {
               FitLayout enabledFit;
               if (fit.isEnabled()) {
                  enabledFit = fit;
               } else {
                  enabledFit = null;
               }

               if (enabledFit != null) {
                  hasText = hasVisibleText(0, enabledFit.nodes);
               } else {
                  hasText = false;
               }
            } else {
               hasText = false;
            }

            if (hasText) {
               layoutImage = 1;
            } else {
               layoutImage = 0;
            }
         } else {
            layoutImage = 0;
         }

         if (layoutImage != 0) {
            int scaledDensity = context.getResources().getDisplayMetrics().densityDpi / 4;
            // The content bitmap gets the same quarter-dpi density tag as in repaintSecondTick.
            // For example, 440 dpi gives 110.
            content.setDensity(scaledDensity < 1 ? 1 : scaledDensity);
         }

         int imageId;
         if (fills) {
            imageId = R.id.widget_canvas_fill;
         } else if (layoutImage != 0) {
            imageId = R.id.widget_canvas_layout_image;
         } else {
            imageId = R.id.widget_canvas_image;
         }

         WidgetFit fixedMode = WidgetFit.FIXED;
         // FIXED mode uses a separate chrome view. The two visibility calls below show exactly one
         // of the pair, using View.VISIBLE (0) and View.GONE (8).
         int chromeId = mode == fixedMode ? R.id.widget_canvas_chrome_fit : R.id.widget_canvas_chrome;
         views = new RemoteViews(context.getPackageName(), R.layout.widget_canvas);
         views.setImageViewBitmap(chromeId, chrome);
         views.setViewVisibility(R.id.widget_canvas_chrome_fit, mode == fixedMode ? 0 : 8);
         views.setViewVisibility(R.id.widget_canvas_chrome, mode == fixedMode ? 8 : 0);
         views.setViewVisibility(R.id.widget_canvas_fill, fills ? 0 : 8);
         // Exactly one of the fill image, the plain image and the layout frame is left visible.
         // The chosen imageId is always inside the visible one.
         views.setViewVisibility(R.id.widget_canvas_image, !fills && layoutImage == 0 ? 0 : 8);
         views.setViewVisibility(R.id.layout_frame, layoutImage != 0 ? 0 : 8);
         views.setImageViewBitmap(imageId, content);
         views.setContentDescription(imageId, definition.label);
         if (!StringUtil.areEqual(type, "stopwatch") && !StringUtil.areEqual(type, "timer")) {
            views.setViewVisibility(R.id.widget_canvas_chronometer, 8);
         } else {
            views.setViewVisibility(R.id.widget_canvas_chronometer, 0);
            views.setTextColor(R.id.widget_canvas_chronometer, ColorUtil.parseColor(-1, actions.textColor));
            // Unit 0 is pixels. The size is the smaller of 30% of the height and 22% of the width.
            // For example, 792x396 px gives min(118.8, 174.24) = 118.8 px.
            views.setTextViewTextSize(R.id.widget_canvas_chronometer, 0,
                  Math.min(height * 0.3F, width * 0.22F));
            boolean isStopwatch = type.equals("stopwatch");
            long elapsed = 0L;
            if (isStopwatch) {
               SharedPreferences stopwatchPrefs = StopwatchStore.prefs;
               if (stopwatchPrefs != null) {
                  long accumulated = stopwatchPrefs.getLong("stopwatch_accumulated", 0L);
                  if (!stopwatchPrefs.getBoolean("stopwatch_running", false)) {
                     elapsed = accumulated;
                  } else {
                     // While running, the elapsed time is the stored accumulation plus the time
                     // since the start stamp. A negative difference contributes nothing. For
                     // example, 60,000 ms accumulated plus 5,000 ms running is 65,000 ms.
                     long startedAt = stopwatchPrefs.getLong("stopwatch_started_at", 0L);
                     long runningFor = SystemClock.elapsedRealtime() - startedAt;
                     if (runningFor >= 0L) {
                        elapsed = runningFor;
                     }

                     elapsed = accumulated + elapsed;
                  }
               }

               SharedPreferences runningPrefs = StopwatchStore.prefs;
               boolean running;
               if (runningPrefs != null) {
                  running = runningPrefs.getBoolean("stopwatch_running", false);
               } else {
                  running = false;
               }

               // A base of now minus elapsed makes the chronometer start from the elapsed time.
               // When the stopwatch is stopped, the chronometer does not tick, so static formatted
               // text is shown instead.
               views.setChronometer(R.id.widget_canvas_chronometer, SystemClock.elapsedRealtime() - elapsed, null, running);
               if (!running) {
                  views.setTextViewText(R.id.widget_canvas_chronometer, formatElapsed(elapsed));
               }
            } else if (type.equals("timer")) {
               // The full duration is defaultMinutes, clamped to 1..1440, times 60,000. The
               // default of 5 gives 300,000 ms.
               long duration = RangeUtils.clampInt(ConfigReader.getInt(ConfigReader.resolve(resolved,
                     AppGraph.Companion.forContext(context).catalog().findType(type), null), "defaultMinutes", 5), 1, 1440)
                     * 60000L;
               SharedPreferences timerPrefs = TimerStore.prefs;
               long noEnd = 0L;
               long endsAt;
               if (timerPrefs != null) {
                  endsAt = timerPrefs.getLong("timer_ends_at", 0L);
               } else {
                  endsAt = 0L;
               }

               // With an end stamp, the remaining time is end minus now, clamped to between 0 and
               // the full duration. Without one, the full duration is shown.
               long remaining = endsAt > 0L ? RangeUtils.clampLong(endsAt - SystemClock.elapsedRealtime(), 0L, duration) : duration;
               SharedPreferences runningPrefs = TimerStore.prefs;
               boolean running;
               // The timer counts as running only while its end stamp lies in the future.
               if ((runningPrefs != null ? runningPrefs.getLong("timer_ends_at", 0L) : noEnd) > SystemClock.elapsedRealtime()) {
                  running = true;
               } else {
                  running = false;
               }

               views.setChronometerCountDown(R.id.widget_canvas_chronometer, true);
               // In count-down mode, a base of now plus remaining makes the chronometer show the
               // remaining time and reach zero at the end stamp.
               views.setChronometer(R.id.widget_canvas_chronometer, SystemClock.elapsedRealtime() + remaining, null, running);
               if (!running) {
                  views.setTextViewText(R.id.widget_canvas_chronometer, formatElapsed(remaining));
               }
            }
         }

         boolean isMusic = type.equals("music_control");
         MusicLayout[] layouts = MusicLayout.values();
         MusicLayout musicLayout;
         if (isMusic) {
            // The "variant" setting picks one of the music layouts. "classic" and any unknown
            // value fall through to BAND_CENTER, and "vinyl" and "album_art" share BAND_RIGHT.
            String variant = ConfigReader.getString(ConfigReader.resolve(resolved, catalog.findType(type), null), "variant", "classic");
            switch (variant) {
               case "circular":
                  musicLayout = MusicLayout.MID_CENTER;
                  break;
               case "vinyl":
                  musicLayout = MusicLayout.BAND_RIGHT;
                  break;
               case "album_art":
                  musicLayout = MusicLayout.BAND_RIGHT;
                  break;
               case "compact":
                  musicLayout = MusicLayout.SINGLE_RIGHT;
                  break;
               case "minimal":
                  musicLayout = MusicLayout.FULL_CENTER;
                  break;
               case "cover_full":
                  musicLayout = MusicLayout.BAND_LEFT;
                  break;
               default:
                  musicLayout = MusicLayout.BAND_CENTER;
                  break;
            }
         } else {
            musicLayout = null;
         }

         // Every music layout is hidden except the chosen one. For non-music widgets, musicLayout
         // is null, so all are hidden.
         for (MusicLayout layout : layouts) {
            views.setViewVisibility(layout.viewId, layout == musicLayout ? 0 : 8);
         }

         if (musicLayout != null) {
            List slots = musicLayout.slots;
            // The layout is padded by the same inset the renderer uses for this size and mode, so
            // the buttons line up with the drawn content.
            Tuple inset = BitmapUtil.insetFor(context, resolved, width, height, mode);
            int insetX = ((Number) inset.first).intValue();
            int insetY = ((Number) inset.second).intValue();
            views.setViewPadding(musicLayout.viewId, insetX, insetY, insetX, insetY);
            List actionNames = ConfigUtils.listOf(new String[]{"music_previous", "music_play_pause", "music_next"});
            List bindings;
            // A layout with a single slot binds it to play/pause. Otherwise the slots are paired
            // in order with previous, play/pause and next.
            if (slots.size() == 1) {
               Object slot = slots.get(0);
               bindings = ConfigUtils.singletonListOf(new Tuple(slot, "music_play_pause"));
            } else {
               bindings = CollectionUtils.zip(slots, actionNames);
            }

            for (Tuple binding : (List<Tuple>) bindings) {
               views.setOnClickPendingIntent(((Number) binding.first).intValue(),
                     TapActions.buildPendingIntent(widgetId, resolved, context, (String) binding.second));
            }
         }

         int showGrid;
         // The grid is shown only for grid widget types that do not use an enabled fit layout.
         if (CollectionUtils.contains((Iterable) GridWidgetTypes.TYPES, type) && (fit == null || !fit.isEnabled())) {
            showGrid = 1;
         } else {
            showGrid = 0;
         }

         views.setViewVisibility(R.id.group_grid, showGrid != 0 ? 0 : 8);
         if (showGrid != 0) {
            WidgetConfig gridConfig = ConfigReader.resolve(resolved, catalog.findType(type), ProfileStore.load(context, widgetId));
            int configuredColumns = ConfigReader.getInt(gridConfig, "columns", 0);
            Integer columnsValue = configuredColumns;
            if (configuredColumns <= 0) {
               columnsValue = null;
            }

            // A configured column count above zero wins over the definition's value, and the
            // result is clamped to 1..4. For example, a config value of 0 with a definition of 6
            // columns gives 4.
            int columns = RangeUtils.clampInt(columnsValue != null ? columnsValue.intValue() : resolved.columns, 1, 4);
            int configuredRows = ConfigReader.getInt(gridConfig, "rows", 0);
            Integer rowsValue = configuredRows;
            if (configuredRows <= 0) {
               rowsValue = null;
            }

            // Rows come from the config or the definition in the same way, but are clamped to
            // 2..4, so a grid always shows at least two rows.
            int rows = RangeUtils.clampInt(rowsValue != null ? rowsValue.intValue() : resolved.rows, 2, 4);
            Tuple inset = BitmapUtil.insetFor(context, resolved, width, height, mode);
            int insetX = ((Number) inset.first).intValue();
            int insetY = ((Number) inset.second).intValue();
            views.setViewPadding(R.id.group_grid, insetX, insetY, insetX, insetY);
            String textColor = actions.textColor;
            int ripple;
            // A text colour with luminance of at least 0.5 gets the light ripple, and a darker one
            // gets the dark ripple.
            if (ColorMath.luminance(ColorUtil.parseColor(-1, textColor)) >= 0.5) {
               ripple = R.drawable.widget_tap_ripple_light;
            } else {
               ripple = R.drawable.widget_tap_ripple_dark;
            }

            for (int row = 0; row < 4; row++) {
               views.setViewVisibility(groupRowIds[row], row < rows ? 0 : 8);
               for (int column = 0; column < 4; column++) {
                  int cellId = groupCellIds[row * 4 + column];
                  int cellVisible;
                  if (row < rows && column < columns) {
                     cellVisible = 1;
                  } else {
                     cellVisible = 0;
                  }

                  views.setViewVisibility(cellId, cellVisible != 0 ? 0 : 8);
                  if (cellVisible != 0) {
                     views.setInt(cellId, "setBackgroundResource", ripple);
                     views.setOnClickPendingIntent(cellId,
                           TapActions.buildPendingIntent(widgetId, resolved, context, "group_slot:" + (row * columns + column)));
                  }
               }
            }
         }

         int bitmapWidth = content.getWidth();
         int bitmapHeight = content.getHeight();
         // Tap regions exist only for layout-image widgets. At most 12 targets are used, one per
         // region id set.
         List targets = layoutImage != 0 ? tapTargets : EmptyItems.INSTANCE;
         List visibleTargets = CollectionUtils.take(tapRegionIds.length, targets);
         views.setViewVisibility(R.id.layout_taps, visibleTargets.isEmpty() ? 8 : 0);
         Tuple inset = BitmapUtil.insetFor(context, resolved, bitmapWidth, bitmapHeight, mode);
         int insetX = ((Number) inset.first).intValue();
         int insetY = ((Number) inset.second).intValue();
         int innerWidth = bitmapWidth - insetX * 2;
         int innerHeight = 1;
         // The inner width and height are floored at 1, so an inset larger than the bitmap cannot
         // produce zero or negative sizes.
         if (innerWidth < 1) {
            innerWidth = 1;
         }

         int availableHeight = bitmapHeight - insetY * 2;
         if (availableHeight >= 1) {
            innerHeight = availableHeight;
         }

         int regionCount = tapRegionIds.length;
         for (int index = 0; index < regionCount; index++) {
            TapTarget target = (TapTarget) CollectionUtils.getOrNull(index, visibleTargets);
            if (target == null) {
               views.setViewVisibility(tapRegionIds[index], 8);
            } else {
               // Tap regions are positioned through nested weight sums, as fractions of the bitmap.
               float offsetX = insetX;
               RectF bounds = target.bounds;
               float boundsLeft = bounds.left;
               float innerWidthF = innerWidth;
               float bitmapWidthF = bitmapWidth;
               float offsetY = insetY;
               float boundsTop = bounds.top;
               float innerHeightF = innerHeight;
               float bitmapHeightF = bitmapHeight;
               float rawRight = (bounds.right * innerWidthF + offsetX) / bitmapWidthF;
               float rawBottom = (bounds.bottom * innerHeightF + offsetY) / bitmapHeightF;
               // Target bounds are fractions of the inner area. They are moved by the inset and
               // turned into fractions of the whole bitmap. For example, with a 200 px bitmap and
               // a 10 px inset, left 0.5 becomes (0.5 * 180 + 10) / 200 = 0.5.
               float left = RangeUtils.clampFloat((boundsLeft * innerWidthF + offsetX) / bitmapWidthF, 0.0F, 0.99F);
               float top = RangeUtils.clampFloat((boundsTop * innerHeightF + offsetY) / bitmapHeightF, 0.0F, 0.99F);
               // Left and top are capped at 0.99, and right and bottom are kept at least 0.01
               // beyond them. This keeps every difference in the weight sums below positive and
               // non-zero.
               float right = RangeUtils.clampFloat(rawRight, left + 0.01F, 1.0F);
               float bottom = RangeUtils.clampFloat(rawBottom, top + 0.01F, 1.0F);
               views.setViewVisibility(tapRegionIds[index], 0);
               // With top 0.5 and bottom 1.0 the band sums are 1.0 and 2.0. With left 0.5 and
               // right 0.95 the lane sum is about 1.053 and the cell sum about 2.111.
               views.setFloat(tapRegionIds[index], "setWeightSum", 1.0F / bottom);
               views.setFloat(tapBandIds[index], "setWeightSum", bottom / (bottom - top));
               views.setFloat(tapLaneIds[index], "setWeightSum", 1.0F / right);
               views.setFloat(tapCellIds[index], "setWeightSum", right / (right - left));
               views.setOnClickPendingIntent(tapTargetIds[index], TapActions.buildPendingIntent(widgetId, resolved, context, target.action));
            }
         }

         int backgroundRipple;
         if (CollectionUtils.contains((Iterable) GridWidgetTypes.TYPES, type)) {
            // Grid types give their cells their own ripples, so the main image gets resource 0,
            // which clears its background.
            backgroundRipple = 0;
         } else {
            String textColor = actions.textColor;
            backgroundRipple = ColorMath.luminance(ColorUtil.parseColor(-1, textColor)) >= 0.5 ? R.drawable.widget_tap_ripple_light
                  : R.drawable.widget_tap_ripple_dark;
         }

         views.setInt(imageId, "setBackgroundResource", backgroundRipple);
         // The whole image falls back to the default action taken from the catalog definition, not
         // from the resolved copy.
         views.setOnClickPendingIntent(imageId, TapActions.buildPendingIntent(widgetId, definition, context, definition.actions.defaultAction));
      }

      // A single full update pushes either the placeholder or the canvas views built above.
      manager.updateAppWidget(widgetId, views);
   }

   // Depth-limited search for a node with non-blank text.
   public static final boolean hasVisibleText(int depth, List nodes) {
      // Recursion stops at depth 16, so text nested more than 16 levels below the starting list is
      // not found. An empty or null list returns false at once.
      if (depth < 16 && nodes != null && !nodes.isEmpty()) {
         for (WidgetNode node : (List<WidgetNode>) nodes) {
            String text = node.text;
            // Whitespace-only text does not count. A node without visible text still passes if any
            // of its descendants within the depth limit has some.
            if (text != null && !TextUtil.isBlank(text) || hasVisibleText(depth + 1, node.children)) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Returns the bound ids whose catalog definition has exactly the given type or matches the
    * given kind through TapActions. Unbound ids and ids with no catalog entry are skipped. It
    * returns EmptyItems.INSTANCE when no AppWidgetManager is available.
    */
   public static List findWidgetIds(Context context, String type, String kind) {
      AppWidgetManager manager = AppWidgetManager.getInstance(context);
      if (manager == null) {
         return EmptyItems.INSTANCE;
      }

      Catalog catalog = AppGraph.Companion.forContext(context).catalog();
      List ids = getWidgetIds(context, manager);
      ArrayList matches = new ArrayList<>();
      ArrayList allIds = (ArrayList) ids;
      int count = allIds.size();
      int index = 0;
      while (index < count) {
         Object item = allIds.get(index);
         index++;
         int widgetId = ((Number) item).intValue();
         String bindingKey = WidgetPrefs.of(context).getString("binding_widget_" + widgetId, null);
         if (bindingKey == null) {
            continue;
         }

         WidgetDefinition definition = catalog.findWidget(bindingKey);
         // Either condition is enough: a type match or a kind match keeps the id.
         if (definition == null || !StringUtil.areEqual(definition.type, type) && !TapActions.matchesKind(definition, kind)) {
            continue;
         }

         matches.add(item);
      }

      return matches;
   }

   /** Repaints the given widget ids (callers holding a List of ids). */
   public static void updateWidgets(Context context, List widgetIds) {
      // Does nothing when no AppWidgetManager is available. Otherwise the ids are converted to an
      // int array and passed to the array overload, which may post the work to the main thread.
      AppWidgetManager manager = AppWidgetManager.getInstance(context);
      if (manager != null) {
         updateWidgets(context, manager, CollectionUtils.toIntArray(widgetIds));
      }
   }
}
