/*
 * Shows one wallpaper full screen with its title, stats and a preview image, taking the item
 * either from a JSON-encoded WallpaperItem or from separate intent extras. onCreate builds that
 * state and hands this activity, with a selector byte, to WallpaperClickListener,
 * PreviewLoadListener and InterstitialCallback, which can then reach its public fields.
 * loadBitmap, clearRequest and centerCrop are helpers for fetching a bitmap and fitting it to the
 * screen size measured in onCreate. finish returns the item to the caller when the static
 * itemChanged flag is set.
 */
package com.talvelor.background;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.a;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.talvelor.entity.WallpaperItem;
import com.talvelor.utils.LockUtils;
import com.silky.studio.os13.lock.R;

import unnamed.ActivityUtil;
import unnamed.InterstitialLoader;
import unnamed.EdgeToEdgeHelper;
import unnamed.GlideRequest;
import unnamed.CommonUtils;
import unnamed.AdRequestBuilder;
import com.bumptech.glide.request.RequestFutureTarget;
import unnamed.AdRequestParams;
import unnamed.PreviewLoadListener;
import unnamed.AlertDialogHost;
import unnamed.Checks;
import unnamed.WallpaperClickListener;
import unnamed.LoadedInterstitial;
import unnamed.InterstitialCallback;
import unnamed.PremiumDialogController;
import unnamed.JsonCodec;
import unnamed.BaseActivity;

public class WallpaperDetailActivity extends BaseActivity {

    public String imageUrl;
    public String title;
    public WallpaperItem wallpaperItem;
    public ImageView previewImage;
    public TextView titleView;
    public Button applyButton;
    public LoadingIndicator progressBar;
    public TextView optionFixedView;
    public TextView optionScrollableView;
    public ImageView shareButton;
    public TextView metaView;
    /**
     * Dismissed and released in onDestroy, together with dialog, so neither outlives the activity.
     */
    public PremiumDialogController pendingTask;
    public AlertDialogHost dialog;
    /**
     * Real display size in pixels, set in onCreate; centerCrop crops to exactly these dimensions,
     * so it must not run before onCreate has measured them.
     */
    public int screenWidth, screenHeight;
    public String itemJson;
    public String wallpaperId;
    public boolean loadEnabled = true;
    /**
     * Static, so one flag is shared by every instance of this activity; finish reads it to decide
     * whether to send a result.
     */
    public static boolean itemChanged = false;
    public LoadedInterstitial pendingAd;

    /**
     * Sends a result only when itemChanged is set and there is an item with an id; the intent
     * carries the item as JSON plus its id, and otherwise no result is set here.
     */
    @Override
    public final void finish() {
        if (itemChanged && wallpaperItem != null && wallpaperItem.id != null) {
            Intent resultIntent = new Intent();
            // Uses the same codec selector, 3, as the decode in onCreate, so the returned JSON has
            // the shape that was read in.
            JsonCodec gson = new JsonCodec((byte) 3);
            String updatedJson = gson.encode(wallpaperItem);
            resultIntent.putExtra("updated_item_json", updatedJson);
            resultIntent.putExtra("wallpaper_id", wallpaperItem.id);
            setResult(RESULT_OK, resultIntent);
        }
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this, null, 3);
        // Must run before setContentView, as the platform rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The same value is passed as flags and as mask, so only that bit is set and the other
        // window flags stay as they are.
        getWindow().setFlags(
            1024,
            1024
        );
        setContentView(R.layout.activity_wallpaper_detail);
        // On API 30 and above the attributes are copied out, changed by Checks.setCutoutMode and
        // written back; the change has no effect until setAttributes applies it.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowManager.LayoutParams a = getWindow()
                    .getAttributes();
            Checks.setCutoutMode(a, 3);
            getWindow().setAttributes(a);
        }
        // View Bindings
        previewImage = findViewById(R.id.iv_wallpaper_preview);
        titleView = findViewById(R.id.tv_wallpaper_title);
        metaView = findViewById(R.id.tv_wallpaper_meta);
        applyButton = findViewById(R.id.btn_apply);
        shareButton = findViewById(R.id.iv_share);
        ImageView backButton = findViewById(R.id.iv_back_detail);
        progressBar = findViewById(R.id.progressBarDetail);
        optionFixedView = findViewById(R.id.tv_option_fixed);
        optionScrollableView = findViewById(R.id.tv_option_scrollable);
        // Get Screen Size
        WindowManager wm = (WindowManager) getSystemService(
            Context.WINDOW_SERVICE
        );
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics gives the full physical display, including areas under the system bars,
        // which is what a full-screen crop needs.
        wm.getDefaultDisplay().getRealMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // Each WallpaperClickListener gets this activity and a byte that picks its action: 0 and 1
        // here for the two layout options, 2 to 4 below for back, apply and share.
        optionFixedView.setOnClickListener(new WallpaperClickListener(this, (byte) 0));
        optionScrollableView.setOnClickListener(new WallpaperClickListener(this, (byte) 1));
        itemJson = getIntent().getStringExtra("item_json");
        // If decoding throws, the stack trace is printed and wallpaperItem stays null; title and
        // imageUrl then stay null too, so no title or preview is shown and finish sends nothing.
        if (itemJson != null) {
            try {
                wallpaperItem = (WallpaperItem) new JsonCodec((byte) 3).decode(WallpaperItem.class, itemJson);
                imageUrl = wallpaperItem.imageUrl;
                title = wallpaperItem.title;
                wallpaperId = wallpaperItem.id;
                // The stats line is filled only on this JSON path; the extras path below leaves it
                // unset.
                metaView.setText(getString(R.string.stats_format, LockUtils.formatFileSize(wallpaperItem.fileSize), String.valueOf(wallpaperItem.downloadCount)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Fallback when no JSON is given: the item is rebuilt from single extras, with
            // defaults for any that are missing, e.g. back, middle and top factors of -0.5, 0.5
            // and 1.1, camera distance 0 and yaw and pitch limits of 15.
            imageUrl = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            wallpaperId = getIntent().getStringExtra("wallpaper_id");
            wallpaperItem = new WallpaperItem();
            wallpaperItem.id = wallpaperId;
            wallpaperItem.title = title;
            wallpaperItem.imageUrl = imageUrl;
            wallpaperItem.backFactor = getIntent().getFloatExtra("back_factor", -0.5f);
            wallpaperItem.middleFactor = getIntent().getFloatExtra("middle_factor", 0.5f);
            wallpaperItem.topFactor = getIntent().getFloatExtra("top_factor", 1.1f);
            wallpaperItem.backgroundUrl = getIntent().getStringExtra("background_url");
            wallpaperItem.cameraDistance = getIntent().getFloatExtra("camera_distance", 0.0f);
            wallpaperItem.maxYawOffset = getIntent().getIntExtra("max_yaw_offset", 15);
            wallpaperItem.maxPitchOffset = getIntent().getIntExtra("max_pitch_offset", 15);
        }
        if (title != null) {
            titleView.setText(title);
        }
        if (imageUrl != null) {
            // The indicator is made visible before the load starts; PreviewLoadListener, selector
            // 1, receives the outcome of the preview load.
            progressBar.setVisibility(View.VISIBLE);
            a.b(this)
                    .get(this)
                    .load(imageUrl)
                    .listener(new PreviewLoadListener(this, (byte) 1))
                    .into(previewImage);
        }
        backButton.setOnClickListener(new WallpaperClickListener(this, (byte) 2));
        applyButton.setOnClickListener(new WallpaperClickListener(this, (byte) 3));
        findViewById(R.id.iv_share).setOnClickListener(new WallpaperClickListener(this, (byte) 4));
        // The interstitial is requested only when CommonUtils.isAdRemovedOrActive is false and
        // ActivityUtil.shouldLoadAd is true; the ad unit comes from a string resource and the
        // result goes to InterstitialCallback with selector 2.
        if (!CommonUtils.isAdRemovedOrActive(this) && ActivityUtil.shouldLoadAd(this)) {
            String unit = getString(R.string._interstitial);
            AdRequestParams request = new AdRequestParams(new AdRequestBuilder((byte) 1));
            InterstitialLoader.load(
                this, 
                unit, 
                request, 
                new InterstitialCallback(this, (byte) 2)
            );
        }
    }

    /**
     * Both sizes are used only when both are positive; otherwise each becomes Integer.MIN_VALUE,
     * which Glide treats as the original size. For example (1080, 2340) asks for 1080x2340, while
     * (1080, 0) loads at full size. The request uses the application context, so it is not bound
     * to this activity's lifecycle; pass the returned target to clearRequest when done.
     */
    public final RequestFutureTarget loadBitmap(String str, int i, int i2) {
        int i3 = i > 0 && i2 > 0 ? i : Integer.MIN_VALUE;
        int i4 = i > 0 && i2 > 0 ? i2 : Integer.MIN_VALUE;
        return ((GlideRequest) Glide.with(getApplicationContext())
                    .asBitmap()
                    .f())
                    .loadUrl(str)
                    .submitSized(i3, i4);
    }

    /**
     * Null targets are ignored and any exception from clearing is swallowed, so this can be called
     * during teardown without failing.
     */
    public final void clearRequest(RequestFutureTarget j) {
        if (j != null) {
            try {
                Glide.with(getApplicationContext())
                        .clear(j);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Scales by the larger of the two screen-to-bitmap ratios so the bitmap covers the screen in
     * both directions, then cuts out the centred screen-sized region. Example: a 1000x1000 bitmap
     * on a 1080x2340 screen gives ratios 1.08 and 2.34, is scaled to 2340x2340 and cropped from x
     * 630, y 0 to 1080x2340.
     */
    public final Bitmap centerCrop(Bitmap bitmap) {
        float f1 = bitmap.getWidth();
        float f2 = bitmap.getHeight();
        float f3 = Math.max(screenWidth / f1, screenHeight / f2);
        int targetWidth = Math.round(f1 * f3);
        int targetHeight = Math.round(f2 * f3);
        Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
        int w = (targetWidth - screenWidth) / 2;
        int h = (targetHeight - screenHeight) / 2;
        return Bitmap.createBitmap(bitmap2, w, h, screenWidth, screenHeight);
    }

    /**
     * Dismisses both dialogs before super.onDestroy and clears both fields; the dismiss call is
     * wrapped so a failure there still lets teardown continue.
     */
    @Override
    public final void onDestroy() {
        if (pendingTask != null) {
            pendingTask.dismissDialog();
            pendingTask = null;
        }
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog = null;
        }
        super.onDestroy();
    }
}
