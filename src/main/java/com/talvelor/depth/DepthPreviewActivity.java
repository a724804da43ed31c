/*
 * Hosts the preview and apply screen for one depth wallpaper that arrives as JSON in the launching
 * intent. onCreate parses the wallpaper, fills the views and queues a DepthWallpaperTask on the
 * shared single-thread executor, with the apply button disabled and the progress view shown.
 * loadDepthWallpaper queues a second task the same way unless the "depth" feature is locked.
 * Non-pro users may also get an interstitial ad, which onDestroy disposes.
 */
package com.talvelor.depth;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestFutureTarget;
import com.silky.studio.os13.lock.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import unnamed.AdCallback;
import unnamed.AdCallbackWrapper;
import unnamed.ActivityUtil;
import unnamed.AdListener;
import unnamed.BaseActivity;
import unnamed.ClickListener;
import unnamed.DepthWallpaperTask;
import unnamed.GlideRequest;
import unnamed.HouseAds;
import unnamed.InterstitialAd;
import unnamed.JsonConverter;
import unnamed.PendingAd;
import unnamed.ProStatus;
import unnamed.WindowUtils;

public class DepthPreviewActivity extends BaseActivity {

	/**
	 * Static and single-threaded, so tasks from every instance of this screen run one at a time,
	 * in the order they were queued.
	 */
	public static final ExecutorService executor = Executors.newSingleThreadExecutor();

	public final Handler mainHandler = new Handler(Looper.getMainLooper());
	public DepthWallpaper wallpaper;
	public DepthWallpaperView previewView;
	public View progressView;
	public Button applyButton;
	public InterstitialAd interstitialAd;
	public PendingAd pendingAd;
	/**
	 * Set at the start of onDestroy, before super runs.
	 */
	public boolean destroyed;

	/**
	 * Blocks the calling thread for up to 30 seconds. A null url, a timeout or any load failure
	 * gives null.
	 */
	public static Bitmap loadBitmap(Context context, String url, int width, int height) {
		if (url == null) {
			return null;
		}
		GlideRequest request = ((GlideRequest) com.bumptech.glide.Glide.with(context).asBitmap().f()).load(url);
		if (width > 0) {
			// Only a positive width resizes and center-crops. Otherwise the request keeps the
			// original size.
			request = (GlideRequest) ((GlideRequest) request.override(width, height)).centerCrop();
		}
		// Integer.MIN_VALUE for both sides is Glide's "original size" value.
		RequestFutureTarget future = request.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
		try {
			Bitmap bitmap = (Bitmap) future.get(30L, TimeUnit.SECONDS);
			// The copy is an immutable ARGB_8888 bitmap owned by the caller, so it stays usable
			// after the finally block clears the Glide target.
			return bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
		} catch (Exception e) {
			return null;
		} finally {
			com.bumptech.glide.a.b(context).get(context).clear(future);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_depth_preview);
		// A missing extra or malformed JSON leaves wallpaper null, and the next check closes the
		// screen.
		try {
			wallpaper = (DepthWallpaper) new JsonConverter((byte) 3).fromJson(DepthWallpaper.class,
				getIntent().getStringExtra("depth_item_json"));
		} catch (Exception e) {
			wallpaper = null;
		}
		// The check returns before any view is looked up, so an unusable item never touches the
		// layout.
		if (wallpaper == null || wallpaper.layers == null) {
			finish();
			return;
		}
		previewView = findViewById(R.id.depth_preview);
		progressView = findViewById(R.id.pb_depth);
		applyButton = findViewById(R.id.btn_depth_apply);
		((TextView) findViewById(R.id.tv_depth_title)).setText(wallpaper.title);
		findViewById(R.id.iv_back_depth).setOnClickListener(new ClickListener(this, (byte) 0));
		ImageView placeholder = findViewById(R.id.iv_depth_placeholder);
		// OR-ing in 0xFF000000 forces the color to be fully opaque, whatever alpha the blended
		// value has.
		placeholder.setBackgroundColor(0xFF000000 | BlendUtils.blend(0xFF000000, wallpaper.placeholder_color));
		if (wallpaper.preview_url != null) {
			((GlideRequest) com.bumptech.glide.a.b(this).get(this)
				.load(wallpaper.preview_url)
				.c()).into(placeholder);
		}
		// The button starts disabled and the progress view starts visible while the task queued
		// below runs.
		applyButton.setEnabled(false);
		applyButton.setOnClickListener(new ClickListener(this, (byte) 1));
		progressView.setVisibility(View.VISIBLE);
		executor.execute(new DepthWallpaperTask(this, wallpaper, getApplicationContext()));
		// Pro users, and users for whom shouldLoadAd is false, never request an interstitial.
		if (!ProStatus.isPro(this) && ActivityUtil.shouldLoadAd(this)) {
			HouseAds.loadInterstitial(this,
				getString(R.string._interstitial),
				new AdCallbackWrapper(new AdCallback((byte) 1)),
				new AdListener(this, (byte) 1));
		}
	}

	public final void loadDepthWallpaper() {
		// While the feature is locked, only the unlock flow is shown. The button state and the
		// progress view stay as they are.
		if (WindowUtils.isLocked(this, "depth")) {
			WindowUtils.showUnlock(this, "depth");
			return;
		}
		applyButton.setEnabled(false);
		progressView.setVisibility(View.VISIBLE);
		// The arguments are in a different order from the task created in onCreate.
		executor.execute(new DepthWallpaperTask(this, getApplicationContext(), wallpaper));
	}

	@Override
	public final void onDestroy() {
		destroyed = true;
		// Nulling the field after dispose lets code that checks it see that no ad is held any
		// more.
		if (interstitialAd != null) {
			interstitialAd.dispose();
			interstitialAd = null;
		}
		super.onDestroy();
	}
}
