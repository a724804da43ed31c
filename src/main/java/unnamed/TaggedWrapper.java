/*
 * Gathers many unrelated callbacks and helpers in one class whose behaviour is set by the kind
 * byte and the object stored in target. Most methods cast target to the one type they need, so a
 * wrapper must be built with a matching target for the methods later called on it. Stream methods
 * read and skip from a wrapped InputStream and rethrow errors unchecked; cache methods name, find
 * and write files in a network cache directory; the rest forward billing, ad, menu, install and
 * prefetch events to the wrapped object.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Region;
import android.net.Uri;
import android.os.Trace;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.talvelor.activites.HomeActivity;
import com.talvelor.activites.ThemePreviewActivity;
import com.silky.studio.os13.lock.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaggedWrapper implements SpecProvider, PurchasesResponseListener, MenuCallback, ConsentCallback,
        SuccessListener, FailureListener, CancelListener, ByteReader, ValueSupplier, ThumbnailLookup,
        InstallDiagnostics, FileWriteHandler, PurchaseStateListener, EventHandler, ResultBuilder, Observer {
    public static final TaggedInstance instance = new TaggedInstance((byte) 1);
    public static final String[] dataColumns = {"_data"};
    /**
     * Picks the target type in the byte constructor, and in onQueryPurchasesResponse picks a
     * BillingManager target (3) over a HomeActivity one.
     */
    public final byte kind;
    public Object target;

    /**
     * Creates a default target per kind: 6 the deque recycle() fills, 8 a latch of 1 released by
     * the first of onSuccess, onFailure or onCanceled, 17 a TimedValue, 21 the Region setRegion()
     * overwrites, 24 none, so build() returns a new ExactTypeBase, and any other kind a HashMap.
     */
    public TaggedWrapper(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.target = new ArrayDeque(0);
                break;
            case 8:
                this.target = new CountDownLatch(1);
                break;
            case 17:
                this.target = new TimedValue(500L, (byte) 0);
                break;
            case 21:
                this.target = new Region();
                break;
            case 24:
                break;
            default:
                this.target = new HashMap();
                break;
        }
    }

    /**
     * Holds the owner weakly, so this wrapper alone does not keep it reachable.
     */
    public TaggedWrapper(Owner owner) {
        this.kind = (byte) 26;
        // getClass() throws NullPointerException on a null owner, so null is rejected instead of
        // wrapped.
        owner.getClass();
        this.target = new WeakReference(owner);
    }

    public TaggedWrapper(EditText editText) {
        this.kind = (byte) 11;
        this.target = new ImmutableNameList(editText, (byte) 11);
    }

    public TaggedWrapper(float dampingRatio, float stiffness) {
        this.kind = (byte) 25;
        this.target = new SpringFloatSpec(dampingRatio, stiffness);
    }

    /**
     * Precondition: value must have the type that the methods later called will cast target to.
     */
    public TaggedWrapper(Object value, byte kind) {
        this.kind = kind;
        this.target = value;
    }

    @Override
    public void handle(Event event) {
        ((EventSink) this.target).handle(event);
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean closeExisting) {
        ((CompatDelegate) this.target).closeActionMenu(menu);
    }

    @Override
    public final ExactTypeBase build() {
        ExactTypeBase exactTypeBase = (ExactTypeBase) this.target;
        return exactTypeBase != null ? exactTypeBase : new ExactTypeBase();
    }

    /**
     * Only a finished state refreshes the apply button; false does nothing.
     */
    @Override
    public final void onPurchaseStateChanged(boolean done) {
        if (done) {
            ThemePreviewActivity activity = (ThemePreviewActivity) this.target;
            ExecutorService executor = ThemePreviewActivity.singleThreadExecutor;
            activity.updateApplyButtonText();
        }
    }

    /**
     * Reads two bytes big-endian, high byte first: 0x12 then 0x34 give 0x1234 = 4660; an end of
     * stream on either read propagates.
     */
    @Override
    public final int readUInt16() throws EndOfStreamException {
        int high = readUInt8() << 8;
        return readUInt8() | high;
    }

    /**
     * Once consent is ready, either hides the ad area or builds an adaptive banner as wide as the
     * screen and loads it after initialization.
     */
    @Override
    public final void onConsentReady() {
        ThemePreviewActivity themePreviewActivity = (ThemePreviewActivity) this.target;
        ExecutorService executor = ThemePreviewActivity.singleThreadExecutor;
        FrameLayout frameLayout = (FrameLayout) themePreviewActivity.findViewById(R.id.ad_container);
        View findViewById = themePreviewActivity.findViewById(R.id.ad_wrapper);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) themePreviewActivity.findViewById(R.id.shimmer_view_container);
        // When isAdRemovedOrActive returns true or the layout has no container, only the wrapper
        // is hidden, and INVISIBLE keeps its layout space.
        if (CommonUtils.isAdRemovedOrActive(themePreviewActivity) || frameLayout == null) {
            if (findViewById != null) {
                findViewById.setVisibility(View.INVISIBLE);
            }
            return;
        }
        AdView adView = new AdView(themePreviewActivity);
        adView.setAdUnitId(themePreviewActivity.getString(R.string._bannar));
        // Clearing first stops repeated calls from stacking banners.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        Display defaultDisplay = themePreviewActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        // Width goes from pixels to density-independent units: 1080 px at density 3.0 gives 360.
        adView.setAdSize(BannerSizes.adaptiveSize(themePreviewActivity, (int) (displayMetrics.widthPixels / displayMetrics.density)));
        adView.setAdListener(new AdFailedListener(shimmerFrameLayout, (byte) 1));
        BannerRequestBuilder requestBuilder = new BannerRequestBuilder((byte) 1);
        BannerRequest request = new BannerRequest(requestBuilder);
        ActivityUtil.runWhenInitialized(themePreviewActivity, new BannerLoadTask(adView, request, (byte) 1));
    }

    /**
     * Probes the JSON, ZIP and GZIP names in that order and returns the first existing file, or
     * null; temp names are not probed, so files still being written by writeToCache are missed.
     */
    public final File findCachedFile(String cacheKey) {
        File file = new File(getNetworkCacheDir(), buildCacheFileName(cacheKey, CacheFileType.JSON, false));
        if (file.exists()) {
            return file;
        }
        File file2 = new File(getNetworkCacheDir(), buildCacheFileName(cacheKey, CacheFileType.ZIP, false));
        if (file2.exists()) {
            return file2;
        }
        File file3 = new File(getNetworkCacheDir(), buildCacheFileName(cacheKey, CacheFileType.GZIP, false));
        if (file3.exists()) {
            return file3;
        }
        return null;
    }

    /**
     * Success, failure and cancel all count down the kind 8 latch, so a waiter wakes on whichever
     * comes first.
     */
    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Reads the package name from the Context the wrapped supplier returns; a null name is
     * reported and null is returned anyway.
     */
    @Override
    public final Object get() {
        String packageName = ((Context) ((ValueSupplier) this.target).get()).getPackageName();
        Object result = packageName;
        if (packageName == null) {
            ErrorReporter2.reportNull("Cannot return null from a non-@Nullable @Provides method");
            result = null;
        }
        return result;
    }

    @Override
    public final void onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Logs the diagnostic name for a profile-install result code, then passes the code to the
     * receiver; unlisted codes such as 0 or 9 log an empty message but are still passed on.
     */
    @Override
    public final void onInstallResult(int resultCode, Object throwable) {
        String diagnosticCode = "";
        switch (resultCode) {
            case 1:
                diagnosticCode = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                diagnosticCode = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                diagnosticCode = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                diagnosticCode = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                diagnosticCode = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                diagnosticCode = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                diagnosticCode = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                diagnosticCode = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                diagnosticCode = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                diagnosticCode = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6 to 8 are logged as errors with the given throwable; the rest at debug level.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", diagnosticCode, (Throwable) throwable);
        } else {
            Log.d("ProfileInstaller", diagnosticCode);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(resultCode);
    }

    /**
     * Creates the cache directory on demand, deleting a plain file of the same name first so
     * mkdirs can make the directory; both cache lookup and writing call this, so a cleared cache
     * is recreated.
     */
    public final File getNetworkCacheDir() {
        File file = new File(((CacheContextHolder) this.target).context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public final void onClosed() {}

    /**
     * Returns 0 to 255; end of stream throws EndOfStreamException, which like any IOException
     * leaves through sneakyThrow unchanged.
     */
    @Override
    public final short readUInt8() throws EndOfStreamException {
        try {
            int read = ((InputStream) this.target).read();
            if (read != -1) {
                return (short) read;
            }
            throw new EndOfStreamException();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Uses the uri's last path segment as the video id: a uri ending in /42 matches thumbnail rows
     * with video_id 42 that also pass the kind filter.
     */
    @Override
    public final Cursor query(Uri uri) {
        return ((ContentResolver) this.target).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, dataColumns, "kind = 1 AND video_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }

    /**
     * Every returned purchase goes to handlePurchase; an empty list sets the ad-removed state to
     * false. The billing result is not examined.
     */
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        switch (this.kind) {
            case 3:
                BillingManager billingManager = (BillingManager) this.target;
                if (list.size() > 0) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        billingManager.handlePurchase(purchase);
                    }
                    return;
                } else {
                    billingManager.setAdsRemoved(false);
                    return;
                }
            default:
                HomeActivity homeActivity = (HomeActivity) this.target;
                if (!list.isEmpty()) {
                    for (Purchase purchase : (List<Purchase>) list) {
                        int firstPage = HomeActivity.DEFAULT_STATE;
                        homeActivity.handlePurchase(purchase);
                    }
                    return;
                } else {
                    int firstPage2 = HomeActivity.DEFAULT_STATE;
                    homeActivity.setAdRemoved(false);
                    return;
                }
        }
    }

    /**
     * Loops because one InputStream.read may return fewer bytes than asked, and returns a short
     * count if the stream ends part way.
     */
    @Override
    public final int read(int byteCount, byte[] buffer) throws EndOfStreamException {
        try {
            int total = 0;
            int read = 0;
            while (total < byteCount) {
                read = ((InputStream) this.target).read(buffer, total, byteCount - total);
                if (read == -1) {
                    break;
                }
                total += read;
            }
            // Throws only when no byte was read at end of stream: with 4 bytes left and byteCount
            // 10, one call returns 4 and the next throws; byteCount 0 returns 0.
            if (total == 0 && read == -1) {
                throw new EndOfStreamException();
            }
            return total;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Clears key and value so pooled items hold no references; synchronized because the kind 6
     * ArrayDeque is not thread-safe.
     */
    public final synchronized void recycle(PooledItem item) {
        item.key = null;
        item.value = null;
        ((ArrayDeque) this.target).offer(item);
    }

    @Override
    public final void onFailure(Exception error) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Returns how many bytes were actually skipped; a negative count skips none.
     */
    @Override
    public final long skip(long count) {
        try {
            InputStream inputStream = (InputStream) this.target;
            if (count < 0) {
                return 0;
            }
            long remaining = count;
            while (remaining > 0) {
                long skip = inputStream.skip(remaining);
                // skip may return 0 before the end, so a one-byte read decides: -1 stops,
                // otherwise one byte counts. With 30 bytes left and count 100, the result is 30.
                if (skip <= 0) {
                    int read = inputStream.read();
                    if (read == -1) {
                        break;
                    }
                    skip = 1;
                }
                remaining -= skip;
            }
            return count - remaining;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Returns true whether or not the window has a callback to notify.
     */
    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        Window.Callback callback = ((CompatDelegate) this.target).window.getCallback();
        if (callback == null) {
            return true;
        }
        callback.onMenuOpened(108, menu);
        return true;
    }

    public final void setRegion(Bounds bounds) {
        ((Region) this.target).set(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * Reports and logs the failure, sends an sgf ping with the message and attempt count, then
     * retries while the flag is on and the webview is not ready.
     */
    @Override
    public final void onError(Throwable error) {
        AdsRuntime adsRuntime = AdsRuntime.current;
        adsRuntime.crashReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        SignalCollector collector = (SignalCollector) this.target;
        Pair[] pairs = new Pair[6];
        pairs[0] = new Pair("sgf_reason", error.getMessage());
        pairs[1] = new Pair("se", "query_g");
        pairs[2] = new Pair("ad_format", "BANNER");
        pairs[3] = new Pair("rtype", Integer.toString(6));
        pairs[4] = new Pair("scar", "true");
        pairs[5] = new Pair("sgi_rn", Integer.toString(collector.initAttempts.get()));
        PingSender.send(collector.context, "sgf", pairs);
        int level = AppLogger.level;
        AppLogger.error("Failed to initialize webview for loading SDKCore. ", error);
        if (((Boolean) FlagRegistry.shared.store.get(AdFlags.webViewSignalInit)).booleanValue() && !collector.webViewReady.get()) {
            AtomicInteger attempts = collector.initAttempts;
            // The count is compared before it grows: with a limit of 2, failures seeing 0 and 1
            // retry and the one seeing 2 stops.
            if (attempts.getAndIncrement() < ((Integer) FlagRegistry.shared.store.get(AdFlags.webViewSignalInitRetries)).intValue()) {
                collector.initializeWebView();
            }
        }
    }

    /**
     * Only when the flag is on: sends an sgs ping and marks the webview ready, which ends retries
     * in onError.
     */
    @Override
    public final void onResult(Object result) {
        InitializedWebView webView = (InitializedWebView) result;
        int level = AppLogger.level;
        AppLogger.info("Initialized webview successfully for SDKCore.");
        if (((Boolean) FlagRegistry.shared.store.get(AdFlags.webViewSignalInit)).booleanValue()) {
            SignalCollector collector = (SignalCollector) this.target;
            Pair[] pairs = new Pair[5];
            pairs[0] = new Pair("se", "query_g");
            pairs[1] = new Pair("ad_format", "BANNER");
            pairs[2] = new Pair("rtype", Integer.toString(6));
            pairs[3] = new Pair("scar", "true");
            pairs[4] = new Pair("sgi_rn", Integer.toString(collector.initAttempts.get()));
            PingSender.send(collector.context, "sgs", pairs);
            collector.webViewReady.set(true);
        }
    }

    /**
     * The index is ignored; every position gets the same spec.
     */
    @Override
    public final FloatSpec get(int index) {
        return (SpringFloatSpec) this.target;
    }

    /**
     * Strips non-word characters, so a-b/c.d becomes abcd, then yields lottie_cache_ plus that key
     * plus the extension, with .temp in front of it for temp files.
     */
    public static String buildCacheFileName(String cacheKey, CacheFileType extension, boolean isTemp) {
        String extension2 = extension.extension;
        if (isTemp) {
            extension2 = ".temp".concat(extension2);
        }
        String safeKey = cacheKey.replaceAll("\\W+", "");
        // Longer keys are replaced: a temp name with a 5-character extension allows 232
        // characters. The MD5 hex form is 32 characters; without MD5 the key is cut to the limit.
        int maxFileNameLength = 242 - extension2.length();
        if (safeKey.length() > maxFileNameLength) {
            try {
                MessageDigest hash = MessageDigest.getInstance("MD5");
                byte[] hashedBytes = hash.digest(safeKey.getBytes());
                StringBuilder builder = new StringBuilder();
                for (byte b : hashedBytes) {
                    builder.append(String.format("%02x", Byte.valueOf(b)));
                }
                safeKey = builder.toString();
            } catch (NoSuchAlgorithmException e) {
                safeKey = safeKey.substring(0, maxFileNameLength);
            }
        }
        return StringUtil.concat("lottie_cache_", safeKey, extension2);
    }

    /**
     * Reads the list's latest measure result, builds a prefetch request for the slot with its
     * child constraints, and queues it on the scheduler's executor; with no scheduler it queues
     * nothing and returns PrefetchHandle.NONE.
     */
    public static PrefetchHandle schedulePrefetch(TaggedWrapper prefetcher, int slotIndex) {
        ListState state = (ListState) prefetcher.target;
        StateSnapshot oldObs = SnapshotControl.current();
        NodeKey oldScope = null;
        if (oldObs != null) {
            oldScope = oldObs.readObserver();
        }
        // Makes the read non-observable so it records no state dependency; finally restores the
        // previous snapshot and observer even if getValue throws.
        StateSnapshot observer = SnapshotControl.makeCurrentNonObservable(oldObs);
        MeasureResult prefetchOptions;
        try {
            prefetchOptions = (MeasureResult) state.measureResult.getValue();
        } finally {
            SnapshotControl.restoreCurrent(oldObs, observer, oldScope);
        }
        PrefetchState prefetchState = state.prefetchState;
        long prefetchLinkData = prefetchOptions.childConstraints;
        boolean isUrgent = state.urgentPrefetch;
        IndexedItem prefetch = new IndexedItem(slotIndex, prefetchOptions);
        PrefetchScheduler contentManager = prefetchState.scheduler;
        if (contentManager != null) {
            PrefetchScope scope = prefetchState.scope;
            PrefetchExecutor executor = (PrefetchExecutor) contentManager.executor;
            // A PostingExecutor gets the request on its own queue, priority 1 when urgent and 0
            // otherwise; other executors schedule it directly.
            boolean postsToQueue = executor instanceof PostingExecutor;
            PrefetchRequest nodelink = new PrefetchRequest(contentManager, slotIndex, scope, prefetch);
            nodelink.constraints = new Constraints(prefetchLinkData);
            if (postsToQueue) {
                if (isUrgent) {
                    PostingExecutor postingExecutor = (PostingExecutor) executor;
                    postingExecutor.queue.add(new PriorityTask(1, nodelink));
                    // The executor is posted to its handler only if the flag was clear; later
                    // requests just join the queue.
                    if (!postingExecutor.posted) {
                        postingExecutor.posted = true;
                        postingExecutor.handler.post(postingExecutor);
                    }
                } else {
                    PostingExecutor postingExecutor2 = (PostingExecutor) executor;
                    postingExecutor2.queue.add(new PriorityTask(0, nodelink));
                    if (!postingExecutor2.posted) {
                        postingExecutor2.posted = true;
                        postingExecutor2.handler.post(postingExecutor2);
                    }
                }
            } else {
                executor.schedule(nodelink);
            }
            Trace.setCounter("compose:lazy:schedule_prefetch:index", slotIndex);
            return nodelink;
        }
        return PrefetchHandle.NONE;
    }

    /**
     * Copies the stream into a temp-named cache file in 1 KiB chunks and returns it; both streams
     * are closed in finally blocks even when copying fails.
     */
    public File writeToCache(String cacheKey, InputStream inputStream, CacheFileType extension) throws IOException {
        String filename = buildCacheFileName(cacheKey, extension, true);
        File temporaryFile = new File(getNetworkCacheDir(), filename);
        try {
            FileOutputStream outputStream = new FileOutputStream(temporaryFile);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return temporaryFile;
    }

    /**
     * Copies through a 64 KiB pooled buffer returned in finally; returns true after a full copy
     * and close, false after an IOException, logged only when debug logging is enabled. The source
     * stream stays open.
     */
    @Override
    public boolean write(Object source, File file, LoadOptions load) {
        InputStream stream = (InputStream) source;
        ArrayPool pool = (ArrayPool) this.target;
        byte[] buffer = (byte[]) pool.get(65536, byte[].class);
        boolean success = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            while (true) {
                int count = stream.read(buffer);
                if (count != -1) {
                    fos.write(buffer, 0, count);
                } else {
                    break;
                }
            }
            fos.close();
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
            return success;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
            pool.put(buffer);
        }
    }

    // Lets checked exceptions pass through methods whose interfaces do not declare them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
