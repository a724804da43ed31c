/*
 * Builds house-ad views in code and decides when they may appear: a banner that takes the place of
 * an AdView's siblings, a native card filled into a caller's container, and a full-screen dialog
 * used for interstitials. attachBanner and showNativeAd get an ad from HouseAds and build layouts
 * with the shared helpers createTextView, createBadgeView, createRoundedBackground, dpToPx and
 * isDarkMode, loading images through Glide. showInterstitial checks activity state, pro status,
 * consent, config and frequency limits kept in the "house_ads" preferences, then calls
 * showDialogAd, and records the showing only if the dialog actually appeared.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.silky.studio.os13.lock.R;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/** House ad banner/native/interstitial rendering + lifecycle. */
public abstract class HouseAdViews {

    /**
     * One shared generator; showDialogAd uses it to pick one dialog image at random when no
     * slideshow runs.
     */
    public static final Random random = new Random();

    /**
     * Replaces the other children of an AdView's parent with a house banner of the same height,
     * keeps the AdView hidden, and ties a rotation task to the banner's attach state. Returns
     * without changes if the parent is not a ViewGroup, no Activity is found in the context chain,
     * the Activity is finishing or destroyed, or HouseAds has no banner ad.
     */
    public static void attachBanner(AdView adView) {
        if (!(adView.getParent() instanceof ViewGroup)) return;
        Activity act = null;
        // The loop stops at the first Activity. A context that is not a ContextWrapper ends the
        // walk with act still null.
        for (Context c = adView.getContext(); c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) { // 沿 ContextWrapper 链解包取 Activity
            if (c instanceof Activity) {
                act = (Activity) c;
                break;
            }
        }
        final Activity a = act;
        if (a == null || a.isFinishing() || a.isDestroyed()) return;
        HouseAd ad = HouseAds.getAd(a, "banner");
        if (ad == null) return;

        final ViewGroup  parent = (ViewGroup) adView.getParent();
        final View       hide   = parent;
        n5 size = adView.getAdSize(); // 取 AdView 的尺寸，缺失时降级到 56dp
        // h is the banner height in pixels. When the AdView reports no usable size it falls back
        // to 56dp, for example 147 px at density 2.625.
        final int h     = (size != null && size.b > 0) ? size.b(a) : dpToPx(a, 56);

        // Counting down from the last index keeps the remaining indices valid while views are
        // removed.
        for (int i = parent.getChildCount() - 1; i >= 0; i--) if (parent.getChildAt(i) != adView) parent.removeViewAt(i); // 只保留 AdView 本身
        // The AdView stays in the parent but set to GONE, so only the house banner added below
        // takes up space.
        adView.setVisibility(View.GONE);
        final FrameLayout banner = new FrameLayout(a);
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));

        Handler rotHandler = new Handler(Looper.getMainLooper());
        final Runnable[]  rotRef     = new Runnable[1];
        // The period is the rotate_sec setting (default 45) with a floor of 20 seconds. A setting
        // of 10 gives 20000 ms and the default gives 45000 ms.
        final long        rotMs      = Math.max(20, HouseAds.getIntSetting(45, "banner", "rotate_sec")) * 1000L;
        // The one-element array lets the task and the attach listener below share the same
        // Runnable reference.
        rotRef[0] = new RotatingBannerTask(a, banner, h, rotHandler, rotRef, rotMs);

        // The first ad is filled right away, before the banner is attached, and this call also
        // logs its impression.
        fillBannerContent(a, banner, ad, h);
        final Handler    hdl = rotHandler;
        final Runnable[] rot = rotRef;
        banner.addOnAttachStateChangeListener(new BannerAttachListener(hdl, rot, rotMs)); // 随 attach/detach 控制轮换

        // All old children were removed above, so the banner becomes the parent's second child,
        // after the hidden AdView.
        parent.addView(banner);
        hide.setVisibility(View.VISIBLE); // 恢复可见链，到 android.R.id.content 为止
        View p = hide;
        // Any ancestor found GONE is made VISIBLE, so a container hidden earlier cannot keep the
        // banner off screen. The walk also ends at the top, where the parent is no longer a View.
        while (p != null && p.getParent() instanceof View) { // getParent() 的类型是 ViewParent，先判断是否为 View 再上溯
            if (p.getVisibility() == View.GONE) p.setVisibility(View.VISIBLE);
            if (p.getId() == android.R.id.content) break;
            p = (View) p.getParent();
        }
    }

    /** 检查开关、日限、冷却与窗口频控后展示插屏。返回是否已展示。 */
    public static boolean showInterstitial(Activity activity, Runnable onClosed) {
        // Refuses to show when the activity is finishing or destroyed, the user is pro, or consent
        // is missing. Every false return leaves the frequency records untouched.
        if (activity.isFinishing() || activity.isDestroyed() || ProUtils.isPro(activity)
                || !AdConsent.isConsentGiven()) {
            return false;
        }
        AdConfig cfg = HouseAds.config;
        // Config can switch the whole feature off, or may lack an interstitial format; either case
        // stops here.
        if (cfg == null || !cfg.enabled || cfg.getFormat("interstitial") == null) {
            return false;
        }

        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("house_ads", Context.MODE_PRIVATE);
        long minInterval = HouseAds.getIntSetting(180, "interstitial", "min_interval_sec") * 1000L;
        // Enforces a minimum gap since the last recorded showing, default 180 s. With no record
        // the stored default of 0 makes the gap huge, so the first call passes.
        if (System.currentTimeMillis() - prefs.getLong("last_interstitial", 0) < minInterval) {
            return false;
        }
        int perDay = HouseAds.getIntSetting(6, "interstitial", "max_per_day");
        String todayK = HouseAds.todayKey();
        // The daily cap (default 6) counts only while the stored day equals today. On a new day
        // key the old count is ignored, though it is not cleared here.
        if (todayK.equals(prefs.getString("day", "")) && prefs.getInt("count", 0) >= perDay) {
            return false;
        }
        // 滑动窗口频控：window_min 分钟最多 max_per_window 次（与天级上限互补；任一值为 0 即不启用）
        int windowCap = HouseAds.getIntSetting(0, "interstitial", "max_per_window");
        int windowMin = HouseAds.getIntSetting(0, "interstitial", "window_min");
        if (windowCap > 0 && windowMin > 0) {
            // Example: with window_min 30 and max_per_window 3, the call is rejected if three
            // stored timestamps are newer than now minus 1,800,000 ms.
            long windowStart = System.currentTimeMillis() - windowMin * 60_000L;
            int n = 0;
            for (long t : HouseAds.getTimestamps(prefs)) if (t > windowStart) n++;
            if (n >= windowCap) return false;
        }

        HouseAd ad = HouseAds.getAd(activity, "interstitial");
        if (ad == null) {
            return false;
        }
        // Interstitials pass timeout 0 and a null tick callback. As a result showDialogAd never
        // starts the countdown or the slideshow for them, and shows at most a single image.
        boolean shown = showDialogAd(activity, ad, "interstitial", 0, null, new InterstitialCallback(onClosed, (byte) 0));
        if (shown) {
            // This bookkeeping runs only after a successful show, so a failed display uses up no
            // interval, daily or window allowance.
            AdConsent.recordShown();
            // 记录展示时刻（用于最小间隔）+ 当日展示计数（用于 max_per_day 上限）
            android.content.SharedPreferences p = activity.getApplicationContext().getSharedPreferences("house_ads", Context.MODE_PRIVATE);
            String today = HouseAds.todayKey();
            // The count restarts at 0 when the stored day is not today, so the first showing of a
            // new day stores 1.
            int cnt = today.equals(p.getString("day", "")) ? p.getInt("count", 0) : 0;
            long now = System.currentTimeMillis(); // 展示时刻追加保存（只留 24h 内的，防无限增长）
            StringBuilder recent = new StringBuilder();
            for (long t : HouseAds.getTimestamps(p)) {
                // Keeps only entries younger than 24 hours and drops any dated after now, which
                // bounds the list before the current time is appended.
                if (now - t < 24 * 60 * 60_000L && t <= now) {
                    recent.append(t).append(',');
                }
            }
            recent.append(now);
            // All four keys go into one apply(), so the gap, day count and recent list stay
            // consistent. recent is written as a comma-separated list that ends with now.
            p.edit().putLong("last_interstitial", now).putString("day", today).putInt("count", cnt + 1).putString("recent", recent.toString()).apply();
        }
        return shown;
    }

    /** 是否系统深色模式。 */
    public static boolean isDarkMode(Context c) {
        // Masks out the night bits of uiMode. Only an explicit night-yes counts, so an undefined
        // night mode is treated as light.
        return (c.getResources().getConfiguration().uiMode
                & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    public static int dpToPx(Context c, int dp) {
        // Rounds to the nearest pixel: 8dp at density 2.625 is 21 px, and 10dp at density 1.5 is
        // 15 px.
        return Math.round(dp * c.getResources().getDisplayMetrics().density);
    }

    /** （重）填充 banner 内容：icon + 标题 + 副标题 + 安装按钮。不重建 container。 */
    public static void fillBannerContent(final Activity act, final FrameLayout banner,
                                           final HouseAd ad, final int h) {
        // Clearing first lets repeated calls refill the same container without stacking layouts.
        // Each call logs an impression, so every refill is counted.
        banner.removeAllViews();
        HouseAds.logEvent(act, ad, "banner", "impression");

        // icon + 标题/副标题 + 按钮，按深浅色模式设背景色
        LinearLayout wrap = new LinearLayout(act);
        wrap.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dpToPx(act, 8);
        wrap.setPadding(pad, dpToPx(act, 4), pad, dpToPx(act, 4));
        // Colors for the background, title and button all depend on isDarkMode, which is read
        // fresh on each call.
        wrap.setBackgroundColor(isDarkMode(act) ? 0xFF202124 : 0xFFFFFFFF);
        banner.addView(wrap, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The icon side is h minus 10dp, clamped to 24..44dp. Example at density 2 with h = 100
        // px: min(88, 80) = 80 and max(48, 80) = 80 px. With h = 40 px the result of 20 px rises
        // to the 48 px floor.
        int iconSize = Math.max(dpToPx(act, 24), Math.min(dpToPx(act, 44), h - dpToPx(act, 10)));
        ImageView iv = new ImageView(act);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The corner radius is a quarter of the icon side, so an 80 px icon gets a 20 px radius.
        iv.setOutlineProvider(new RoundOutlineProvider(iconSize / 4)); // 圆角图标
        iv.setClipToOutline(true);
        wrap.addView(iv, new LinearLayout.LayoutParams(iconSize, iconSize));
        loadImage(act, ad.iconUrl, iv);

        LinearLayout col = new LinearLayout(act);
        col.setOrientation(LinearLayout.VERTICAL);
        col.setPadding(dpToPx(act, 8), 0, dpToPx(act, 8), 0);
        wrap.addView(col, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        // 标题 + AD 标签（内联徽标）
        LinearLayout titleRow = new LinearLayout(act);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        // The badge shrinks from its default 11sp to 9sp to fit the short banner row.
        TextView ad9 = createBadgeView(act);
        ad9.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        titleRow.addView(ad9);
        TextView title = createTextView(act, ad.title, 14,
                isDarkMode(act) ? 0xFFFFFFFF : 0xFF000000, true, 1);
        title.setPadding(dpToPx(act, 6), 0, 0, 0);
        titleRow.addView(title, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        col.addView(titleRow);

        // 副标题只在高度够时显示，且只显示一行
        if (h >= dpToPx(act, 48) && !TextUtils.isEmpty(ad.subtitle)) {
            // Needs a height of at least 48dp, so the default 56dp banner shows the subtitle while
            // a 40dp one does not. The subtitle is cut to one line.
            col.addView(createTextView(act, ad.subtitle, 12, secondaryTextColor(act), false, 1));
        }

        // A null buttonText falls back to the localized install string. An empty one is kept as it
        // is.
        String btn = ad.buttonText != null ? ad.buttonText : act.getString(R.string.house_install);
        TextView tv = createTextView(act, btn, 13,
            isDarkMode(act) ? 0xFF000000 : 0xFFFFFFFF, true, 1);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dpToPx(act, 14), 0, dpToPx(act, 14), 0);
        tv.setBackground(createRoundedBackground(isDarkMode(act) ? 0xFF4CC2FF : 0xFF0078D4, dpToPx(act, 16)));
        // The button height is 34dp, capped at h minus 8dp, so on a short banner it shrinks to
        // keep vertical padding.
        wrap.addView(tv, new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Math.min(dpToPx(act, 34), h - dpToPx(act, 8))));

        // 整条（icon+文字）+ 按钮 都可点
        HouseAdClickListener oc = new HouseAdClickListener(act, ad, (byte) 1);
        // One listener on both the row and the button, so a tap anywhere on the banner is handled
        // the same way.
        wrap.setOnClickListener(oc);
        tv.setOnClickListener(oc);
    }

    public static void loadImage(Context ctx, String url, ImageView view) {
        // A null URL clears any previous image, which matters when a view is reused. A finishing
        // or destroyed Activity returns without touching the view.
        if (url == null) {
            view.setImageDrawable(null);
            return;
        }
        if (ctx instanceof Activity) {
            Activity a = (Activity) ctx;
            if (a.isFinishing() || a.isDestroyed()) return;
        }
        // Exceptions thrown while building or starting the request are logged and swallowed,
        // leaving the view as it was.
        try {
            ((GlideRequest) com.bumptech.glide.a.b(ctx).get(ctx).load(url)
                .z()).into(view);
        } catch (Exception e) {
            Log.w("HousePromo", "house ad", e);
        }
    }

    /** 从 URL 加载圆角图片（带完成回调）。用于插屏大图。 */
    public static void loadImageWithCallback(Activity activity, String url, ImageView view,
                                                        int radius, final ImageLoadCallback callback) {
        // When the activity is finishing or destroyed this returns without calling callback, so
        // the caller gets no result in that case.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        try {
            // The request is bound to the application context rather than the activity. The check
            // above is the only activity lifecycle guard.
            GlideRequest request = (GlideRequest) com.bumptech.glide.Glide.with(activity.getApplicationContext())
                .load(url)
                .z();
            ((GlideRequest) request.transform(new hh1(), new CornerRadiusTransform(radius))) // 变换 + 圆角
                .listener(new ImageLoadListener(view, callback)) // 加载完成/失败回调
                .into(view);
        } catch (Exception e) {
            Log.w("HousePromo", "house ad", e);
            // Reports failure at once, so the caller can switch to its fallback image.
            callback.onResult(false);
        }
    }

    /** 从 URL 加载圆角图片。 */
    public static void loadRoundedImage(Context ctx, String url, ImageView view, int radius) {
        // Same guards as loadImage. The radius is in pixels, already converted by the caller.
        if (url == null) { view.setImageDrawable(null); return; }
        if (ctx instanceof Activity) {
            Activity a = (Activity) ctx;
            if (a.isFinishing() || a.isDestroyed()) return;
        }
        try {
            // Unlike loadImageWithCallback, this binds the request to ctx itself.
            GlideRequest request = (GlideRequest) com.bumptech.glide.Glide.with(ctx).load(url).z();
            ((GlideRequest) request.transform(new hh1(), new CornerRadiusTransform(radius))) // 变换 + 圆角
                .into(view);
        } catch (Exception e) {
            Log.w("HousePromo", "house ad", e);
        }
    }

    /**
     * 原生卡片广告：整卡可点 + AD 徽标 + icon/标题/评分 + 推荐语 + 大图 + 安装键。
     * 成功填充并可见返回 true；否则 false（调用方自行 fallback）。
     */
    public static boolean showNativeAd(Activity act, FrameLayout container) {
        // Null arguments, a finishing activity or a missing native ad all return false before the
        // container is touched.
        if (act == null || container == null) return false;
        if (act.isFinishing() || act.isDestroyed()) return false;
        final HouseAd ad = HouseAds.getAd(act, "native");
        if (ad == null) return false;

        // Old content is removed only once an ad is in hand, so a false return leaves the caller's
        // previous views in place.
        container.removeAllViews();

        // 外卡（OnClickListener 给它 → 整卡可点）
        LinearLayout card = new LinearLayout(act);
        card.setOrientation(LinearLayout.VERTICAL);
        int pad = dpToPx(act, 12);
        card.setPadding(pad, pad, pad, pad);
        card.setBackground(createRoundedBackground(isDarkMode(act) ? 0xFF202124 : 0xFFFFFFFF, dpToPx(act, 16)));
        // wrapper is the same card object. It is what gets added to the container and what
        // receives whole-card taps.
        LinearLayout wrapper = card;

        // The card, the large image and the button all share this listener, so every tap path
        // leads to the same click handling.
        final HouseAdClickListener listener = new HouseAdClickListener(act, ad, (byte) 0);
        wrapper.setOnClickListener(listener);

        // 第一横排：icon + 文字
        LinearLayout topRow = new LinearLayout(act);
        topRow.setGravity(Gravity.CENTER_VERTICAL);
        card.addView(topRow, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // icon（左）
        ImageView icon = new ImageView(act);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int r = dpToPx(act, 10);
        icon.setOutlineProvider(new RoundOutlineProvider(r)); // 圆边
        icon.setClipToOutline(true);
        topRow.addView(icon, new LinearLayout.LayoutParams(dpToPx(act, 44), dpToPx(act, 44)));
        // Both URLs may be null. A null icon clears the image, and a null bannerUrl skips the
        // large image below.
        String iconUrl = ad.iconUrl, bannerUrl = ad.bannerUrl;
        loadImage(act, iconUrl, icon);

        // 右侧文字列
        LinearLayout textCol = new LinearLayout(act);
        textCol.setOrientation(LinearLayout.VERTICAL);
        textCol.setPadding(dpToPx(act, 10), 0, 0, 0);
        topRow.addView(textCol, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        // 标题 + AD 标签同一行
        LinearLayout titleRow = new LinearLayout(act);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        titleRow.addView(createBadgeView(act));
        TextView title = createTextView(act, ad.title, 15,
            isDarkMode(act) ? 0xFFFFFFFF : 0xFF000000, true, 1);
        title.setPadding(dpToPx(act, 6), 0, 0, 0);
        titleRow.addView(title, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        textCol.addView(titleRow);

        // buildMetaLine returns null when neither rating nor downloads is positive; no meta line
        // is added then.
        String meta = buildMetaLine(act, ad);
        if (meta != null) {
            textCol.addView(createTextView(act, meta, 12, secondaryTextColor(act), false, 1));
        }

        // 第二横排：推荐语（全宽，无 icon）
        if (!TextUtils.isEmpty(ad.subtitle)) {
            // A null or empty subtitle is skipped. Otherwise it wraps to two lines before being
            // cut with an ellipsis.
            TextView subtitle = createTextView(act, ad.subtitle, 13,
                    secondaryTextColor(act), false, 2);
            LinearLayout.LayoutParams subLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            subLp.topMargin = dpToPx(act, 8);
            card.addView(subtitle, subLp);
        }
        // 大图
        if (bannerUrl != null) {
            ImageView iv = new ImageView(act);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER); // 等比不裁切
            iv.setAdjustViewBounds(true); // 按图片宽高比调整高度
            iv.setOnClickListener(listener); // 大图也可点
            LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ivLp.topMargin = dpToPx(act, 8);
            card.addView(iv, ivLp);
            // Loading starts after the view is in the card. With adjustViewBounds, the view's
            // height follows the loaded image's aspect ratio.
            loadRoundedImage(act, bannerUrl, iv, dpToPx(act, 12));
        }

        // 安装键（胶囊按钮）
        String btnText = ad.buttonText != null ? ad.buttonText : act.getString(R.string.house_install);
        TextView btn = createTextView(act, btnText, 15,
            isDarkMode(act) ? 0xFF000000 : 0xFFFFFFFF, true, 1);
        btn.setGravity(Gravity.CENTER);
        btn.setBackground(createRoundedBackground(isDarkMode(act) ? 0xFF4CC2FF : 0xFF0078D4, dpToPx(act, 22)));
        btn.setOnClickListener(listener);
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(act, 44));
        btnLp.topMargin = dpToPx(act, 10);
        card.addView(btn, btnLp);

        // The container receives the finished card only at the end, after every child is built.
        container.addView(wrapper, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setVisibility(View.VISIBLE);
        // The impression is logged only after the card is attached and the container made visible.
        HouseAds.logEvent(act, ad, "native", "impression");
        return true;
    }

    /** new ImageView（FIT_CENTER）→ setOnClickListener → 以 MATCH_PARENT 加入 frame。 */
    public static ImageView addImageView(Activity act, FrameLayout frame, final AdTapListener onClick) {
        // Each call adds a full-size layer, so two calls stack one image over another, which is
        // how the slideshow gets its two layers.
        ImageView iv = new ImageView(act);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER); // 图片不裁切 + 居中
        iv.setOnClickListener(onClick);
        frame.addView(iv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return iv;
    }

    /** 纯色圆角背景 drawable（按钮/徽标用）。 */
    public static GradientDrawable createRoundedBackground(int fillColor, int radius) {
        // radius is in pixels; callers convert it with dpToPx first.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(fillColor);
        gd.setCornerRadius(radius);
        return gd;
    }

    /** AD 徽标：黄底深色粗体小字。 */
    public static TextView createBadgeView(Context ctx) {
        // Uses the same dark text on a yellow fill in both light and dark mode, unlike the other
        // views here.
        TextView tv = new TextView(ctx);
        tv.setText(R.string.house_badge);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setTextColor(0xFF1A1A1A); // 深黑字
        tv.setBackground(createRoundedBackground(0xFFFFD54F, dpToPx(ctx, 6))); // 暖黄徽标
        tv.setPadding(dpToPx(ctx, 6), dpToPx(ctx, 1), dpToPx(ctx, 6), dpToPx(ctx, 1));
        tv.setMaxLines(1);
        return tv;
    }

    /** 次要文字色（副标题/倒计时等）。 */
    public static int secondaryTextColor(Context ctx) {
        return HouseAdViews.isDarkMode(ctx) ? 0xFFC5C5C5 : 0xFF757575;
    }

    /**
     * 全屏 Dialog 插屏：半透明遮罩 + 居中卡片（大图/轮播 + icon/标题/文案 + 安装键）。
     * 显示成功返回 true。
     */
    public static boolean showDialogAd(final Activity act, final HouseAd ad, final String type,
                                         int timeoutSec, final TimerCallback onTick, final Runnable onClosed) {
        final String img = ad.bannerUrl;
        // Returns false before building anything when the activity is finishing or destroyed.
        if (act.isFinishing() || act.isDestroyed()) return false;

        // 自定义全屏 Dialog
        final Dialog dlg = new Dialog(act, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen); // 原生全屏 theme，自己铺遮罩
        Window w = dlg.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(0xE6000000)); // 半透明遮罩
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            w.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS); // 扩展到 status/nav bar 区
        }
        final Handler hdl = new Handler(Looper.getMainLooper());
        // One-element arrays give the callback and timer classes flags they can change. fin goes
        // to the dismiss callback and timerFin to the countdown.
        final boolean[] fin  = {false};
        final boolean[] timerFin = {false};

        // 根容器：全屏遮罩 → 居中卡片
        FrameLayout root = new FrameLayout(act);
        root.setOnClickListener(new DismissClickListener()); // 点遮罩空白区

        // 外层 ScrollView 保证小屏/横屏能滚动查看内容
        ScrollView scroll = new ScrollView(act);
        scroll.setFillViewport(false); // 短内容不铺满（居中），长内容才滚
        int screenW = act.getResources().getDisplayMetrics().widthPixels;
        int screenH = act.getResources().getDisplayMetrics().heightPixels;
        // 卡片：居中、圆角。宽取 420dp 与屏幕-32dp 中较小者；高自适应，ScrollView 兜底
        int groupMaxPx = dpToPx(act, 420);
        // Example: a 1080 px wide screen at density 3 gives min(1080 - 96, 1260) = 984 px. Only
        // screens wider than 452dp reach the 420dp cap.
        int cardW = Math.min(screenW - dpToPx(act, 32), groupMaxPx);
        root.addView(scroll, new FrameLayout.LayoutParams(cardW, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout card = new LinearLayout(act);
        card.setOrientation(LinearLayout.VERTICAL); // 垂直排列
        int pad = dpToPx(act, 16);
        card.setPadding(pad, dpToPx(act, 10), pad, pad);
        card.setBackground(createRoundedBackground(isDarkMode(act) ? 0xFF202124 : 0xFFFFFFFF, dpToPx(act, 24)));
        scroll.addView(card, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        // 顶栏：广告标识（左）+ 倒计时 + 关闭键（右）
        final TextView    countdownTv = new TextView(act);
        final TextView    dismiss     = new TextView(act);
        {
            LinearLayout topBar = new LinearLayout(act);
            topBar.setGravity(Gravity.CENTER_VERTICAL);
            topBar.addView(createBadgeView(act), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            countdownTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            countdownTv.setTextColor(secondaryTextColor(act));
            countdownTv.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            countdownTv.setPadding(dpToPx(act, 8), 0, dpToPx(act, 8), 0);
            topBar.addView(countdownTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            dismiss.setText("✕");
            dismiss.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            dismiss.setTextColor(isDarkMode(act) ? 0xFFFFFFFF : 0xFF000000); // X 黑/白，灰色半透明圆底
            dismiss.setGravity(Gravity.CENTER);
            dismiss.setContentDescription(act.getString(R.string.house_close));
            dismiss.setBackground(createRoundedBackground(0x22808080, dpToPx(act, 20)));
            topBar.addView(dismiss, new LinearLayout.LayoutParams(dpToPx(act, 40), dpToPx(act, 40))); // 圆形按钮 40dp
            card.addView(topBar, new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }

        // One tap handler for the image, icon and install button. The close button uses a separate
        // listener.
        final AdTapListener dialogOcLoose = new AdTapListener(act, ad, type, (byte) 3);
        // 大图区：竖屏才用轮播图列表；否则用 bannerUrl 单图
        List<String> slides = (act.getResources().getDisplayMetrics().heightPixels > act.getResources().getDisplayMetrics().widthPixels)
            ? ad.dialogImages : Collections.<String>emptyList(); // 只有竖屏展示大图列表；横屏不显示
        // Portrait means height strictly greater than width, so a square screen counts as
        // landscape and uses only bannerUrl. With no slides and no bannerUrl no image frame is
        // added, and the card goes straight from the top bar to the icon row.
        if (!slides.isEmpty() || img != null) {
            FrameLayout imgFrame = new FrameLayout(act);
            int imgW = cardW - pad * 2; // card 内可用宽
            // A single image uses a 1024:500 ratio capped at 30% of screen height; slides use a
            // 9:16 portrait ratio capped at 42%. With imgW 888 and screenH 2340, one image gets
            // min(433, 702) = 433 px and slides get min(1578, 982) = 982 px.
            int imgH = slides.isEmpty()
                ? Math.min(imgW * 500 / 1024, (int) (screenH * 0.30f))
                : Math.min(imgW * 16 / 9, (int) (screenH * 0.42f));
            LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, imgH);
            imgLp.topMargin = dpToPx(act, 10);
            card.addView(imgFrame, imgLp);
            imgFrame.setOnClickListener(dialogOcLoose); // 点图同安装
            int r = dpToPx(act, 16); // 图片圆角
            if (!slides.isEmpty()) {
                // The slideshow runs only when a tick callback exists and there are at least two
                // slides. With null onTick or a single slide, the else branch shows one random
                // slide.
                if (onTick != null && slides.size() > 1) {
                    // 轮播：两层 ImageView 交替淡入淡出
                    final String bn = ad.bannerUrl;
                    // Two stacked layers of the same size, both wired to the same tap handler.
                    final ImageView[] ivs = new ImageView[] {
                        addImageView(act, imgFrame, dialogOcLoose),
                        addImageView(act, imgFrame, dialogOcLoose)
                    };
                    ivs[1].setAlpha(0f); // 第二层先透明，首轮淡入
                    // 预加载全部大图
                    for (String u : slides) {
                        // Each URL is loaded into an ImageTarget using the main-thread executor. A
                        // URL whose request fails to build or start is skipped, so the others
                        // still preload.
                        GlideRequest request;
                        ImageTarget target;
                        java.util.concurrent.Executor executor;
                        try {
                            request = (GlideRequest) com.bumptech.glide.Glide.with(act.getApplicationContext()).load(u).z();
                            com.bumptech.glide.RequestManager manager = request.F;
                            target = new ImageTarget(manager);
                            executor = MainExecutors.mainThread;
                        } catch (Exception ignore) {
                            continue;
                        }
                        try {
                            request.into(target, null, request, executor);
                        } catch (Exception ignore) {}
                    }

                    // State handed to the slideshow by reference: ok has one flag per slide,
                    // firstOk and cachedIdx start at -1, ssIdx starts at 0, active starts true,
                    // and imgAnim has one slot per image layer.
                    final boolean[] ok     = new boolean[slides.size()];
                    final int[]  firstOk   = {-1};
                    final int[]  ssIdx     = {0};
                    final boolean[] active = {true};
                    final int[] cachedIdx  = {-1};
                    final Animator[] imgAnim = new Animator[2];
                    final Runnable[] slideRef = new Runnable[1];
                    final InterstitialSlideshow slideshow = new InterstitialSlideshow(act, slides, firstOk, ok, ivs,
                            ssIdx, bn, r, active, hdl, slideRef, imgAnim, cachedIdx, imgFrame);
                    // Stored before run(), so the array already holds the slideshow when its first
                    // step runs.
                    slideRef[0] = slideshow;
                    slideshow.run(); // 启动轮播
                } else {
                    // 单图：随机取一张，加载失败由回调兜底
                    final ImageView iv = addImageView(act, imgFrame, dialogOcLoose);
                    // Picks uniformly: with 3 slides, nextInt(3) gives index 0, 1 or 2. Slides is
                    // non-empty on this branch, so nextInt never gets 0.
                    String pick = slides.get(random.nextInt(slides.size()));
                    // bannerUrl, the same view and the radius are handed to the callback for use
                    // when the chosen slide's load completes or fails.
                    loadImageWithCallback(act, pick, iv, r, new ImageFallbackCallback(act, img, iv, r));
                }
            } else {
                // In landscape or with no slides, the single bannerUrl image is shown with the
                // same rounded corners as the slides.
                loadRoundedImage(act, img, addImageView(act, imgFrame, dialogOcLoose), r);
            }
        }

        // icon + 标题 + 评分/下载量（icon 左、文字右，icon 可点）
        {
            LinearLayout row = new LinearLayout(act);
            row.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams rowLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rowLp.topMargin = dpToPx(act, 14);
            card.addView(row, rowLp);

            ImageView iconView = new ImageView(act);
            iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int ir = dpToPx(act, 14);
            iconView.setOutlineProvider(new RoundOutlineProvider(ir)); // 圆边
            iconView.setClipToOutline(true);
            // A 60dp icon with a 14dp radius, larger than the native card's 44dp icon.
            int isz = dpToPx(act, 60);
            row.addView(iconView, new LinearLayout.LayoutParams(isz, isz));
            iconView.setOnClickListener(dialogOcLoose);
            loadImage(act, ad.iconUrl, iconView);

            LinearLayout textCol = new LinearLayout(act);
            textCol.setOrientation(LinearLayout.VERTICAL);
            textCol.setPadding(dpToPx(act, 12), 0, 0, 0);
            row.addView(textCol, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            textCol.addView(createTextView(act, ad.title, 18,
                isDarkMode(act) ? 0xFFFFFFFF : 0xFF000000, true, 2));
            String dMeta = buildMetaLine(act, ad);
            if (dMeta != null) {
                textCol.addView(createTextView(act, dMeta, 13, secondaryTextColor(act), false, 1));
            }
        }

        // 推荐语（副标题，单独一行，全宽）
        if (!TextUtils.isEmpty(ad.subtitle)) {
            // The dialog allows up to four subtitle lines, against one in the banner and two in
            // the native card.
            TextView desc = createTextView(act, ad.subtitle, 14, secondaryTextColor(act), false, 4);
            LinearLayout.LayoutParams dLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dLp.topMargin = dpToPx(act, 10);
            card.addView(desc, dLp);
        }

        // 安装键：全宽胶囊按钮
        String tvLabel = ad.buttonText != null ? ad.buttonText : act.getString(R.string.house_install);
        TextView cFull = createTextView(act, tvLabel, 16,
            isDarkMode(act) ? 0xFF000000 : 0xFFFFFFFF, true, 1);
        cFull.setGravity(Gravity.CENTER);
        cFull.setBackground(createRoundedBackground(isDarkMode(act) ? 0xFF4CC2FF : 0xFF0078D4, dpToPx(act, 24)));
        LinearLayout.LayoutParams cLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(act, 48));
        cLp.topMargin = dpToPx(act, 16);
        card.addView(cFull, cLp);
        cFull.setOnClickListener(dialogOcLoose);

        // 关闭键 → dismiss；任何关闭路径（含 Back）都走收尾回调
        final Runnable onDismiss = new DialogDismissCallback(fin, hdl, onClosed, (byte) 9);
        final Dialog d = dlg;
        dismiss.setOnClickListener(new DialogCloseListener(d, (byte) 8));
        d.setOnDismissListener(new DialogDismissWrapper(onDismiss, (byte) 1));
        // timeoutSec 5 puts the end 5000 ms after this point, and 0 puts it at the current time.
        if (onTick != null) { // 倒计时：以墙钟时间计算结束时刻
            long endTime = System.currentTimeMillis() + timeoutSec * 1000L;
            CountdownTimer timer;
            timer = new CountdownTimer(endTime, timerFin, countdownTv, onTick, act, hdl);
            timer.run();
        }
        // Content is set after every listener and child is in place, so the dialog opens with the
        // full layout.
        d.setContentView(root);
        try {
            d.show();
        } catch (Exception e) {
            Log.w("HousePromo", "house ad", e);
            return false; // 显示失败不计入展示/频控
        }
        // 展示即统计
        HouseAds.logEvent(act, ad, type, "impression");
        return true;
    }

    /** 评分与下载量行：rating ★ · X downloads（缺哪个不显那个；都无返 null）。 */
    public static String buildMetaLine(Context ctx, HouseAd ad) {
        // Uses the default locale's decimal separator, so 4.5 becomes "4.5 ★", or "4,5 ★" in a
        // comma locale. A zero or negative rating is hidden.
        String r = ad.rating > 0 ? String.format(Locale.getDefault(), "%.1f ★", ad.rating) : null; // 评分（>0 才有）
        long dl = ad.downloads;
        String d = null; // 下载量，短格式：999 -> "999+"，1245 -> "1.2K+"
        if (dl > 0) {
            if (dl < 1000) {
                d = dl + "+";
            } else {
                // Example: 45,600 gives div 1000 and val 456, printed as 45.6K+. 2,000,000 gives
                // val 20, which ends in 0, so it prints 2M+. 1,500,000,000 gives val 15, printed
                // as 1.5B+.
                long div = dl >= 1_000_000_000 ? 1_000_000_000 : (dl >= 1_000_000 ? 1_000_000 : 1000);
                String suf = div == 1_000_000_000 ? "B" : (div == 1_000_000 ? "M" : "K");
                long val = dl / (div / 10); // 保留 1 位小数（向下取整）
                // When the scaled value reaches 1000 the decimal is dropped: 999,999,999 stays in
                // M with val 9999 and prints 999M+.
                String num = (val < 1000 && val % 10 != 0) ? (val / 10) + "." + (val % 10) : String.valueOf(val / 10);
                d = num + suf + "+";
            }
        }
        if (d != null) { String dFmt = ctx.getString(R.string.house_downloads, d); d = dFmt; } // 下载量走字符串资源本地化

        if (r == null) return d;
        // Joins rating and downloads with a middle dot when both exist, otherwise returns
        // whichever is present. It returns null only when neither is.
        return d == null ? r : StringConcat.concat(r, " · ", d);
    }

    // 创建一个 TextView 并设置文字、字号、颜色、粗体与最大行数（超出省略）。
    public static TextView createTextView(Context ctx, CharSequence txt, int sizeSp, int color, boolean bold, int maxLines) {
        // Text past maxLines is cut with a trailing ellipsis. The size is in sp, so it follows the
        // user's font scale.
        TextView tv = new TextView(ctx);
        tv.setText(txt);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        tv.setTextColor(color);
        if (bold) {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }
        tv.setMaxLines(maxLines);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return tv;
    }
}
