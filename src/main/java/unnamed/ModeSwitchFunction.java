/*
 * Implements j as a two-way switch on the mode byte over five untyped fields cast per branch. The
 * default branch serves an ad load: it first tries a cached ad from the pool lookup, then a
 * matching preloaded result from the pool's active load, and otherwise calls the loader with a
 * holder carrying the lookup's response. Each path queues a copied request on the pool's pending
 * deque under the pool lock, except the preload path. The path sets or clears codec.callback. Mode
 * 0 builds a custom-tabs overlay for a uri and returns its renderer as an immediate result.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class ModeSwitchFunction implements ki8 {
    /**
     * Selects the branch in j: 0 picks the custom-tabs path and every other value the load path.
     */
    public final byte mode;
    /**
     * The meaning and cast of these five fields depend on mode. For the load path they are codec,
     * request holder, load request, listener and callback. For mode 0 they are renderer, uri,
     * render context, response and slot.
     */
    public final Object primary;

    public final Object secondary;

    public final Object tertiary;

    public final Object quaternary;

    public final Object quinary;

    @Override
    public final ListenableResult j(Object input) {

        switch (this.mode) {
            default -> {
                JsonCodec codec = (JsonCodec) this.primary;
                AdRequestHolder requestHolder = (AdRequestHolder) this.secondary;
                AdLoadRequest loadRequest = (AdLoadRequest) this.tertiary;
                LoadListener listener = (LoadListener) this.quaternary;
                LoadCallback callback = (LoadCallback) this.quinary;
                PoolLookup lookup = (PoolLookup) input;
                // A null lookup skips the cache and preload checks entirely and loads with the
                // original holder.
                if (lookup != null) {
                    LoadListener requestListener = loadRequest.listener;
                    AdRequestHolder holder = loadRequest.requestHolder;
                    LoadSettings settings = loadRequest.settings;
                    String adUnitId = loadRequest.adUnitId;
                    Executor executor = loadRequest.executor;
                    TaskScheduler scheduler = loadRequest.scheduler;
                    CacheKey cacheKey = lookup.cacheKey;
                    // Copies the load request's fields but replaces its cache key with the
                    // lookup's key. The deque entries carry this copy.
                    AdLoadRequest request =
                            new AdLoadRequest(requestListener, holder, settings, adUnitId, executor, scheduler, cacheKey);

                    CachedAd cachedAd = lookup.cachedAd;
                    // A cached ad wins: the request is queued, the callback is cleared and the
                    // cached ad is loaded without calling the loader.
                    if (cachedAd != null) {
                        codec.callback = null;
                        AdPool pool = (AdPool) codec.pool;
                        synchronized (pool) {
                            ((ArrayDeque) pool.pending).add(request);
                        }
                        return codec.loadCached(cachedAd, requestHolder);
                    }

                    AdPool pool = (AdPool) codec.pool;
                    AdFuture preloaded;
                    synchronized (pool) {
                        // Sets the pool state to 2 before the active load is inspected, all inside
                        // the pool lock. The nested lock on the same pool is reentrant, so it does
                        // not block.
                        pool.state = 2;
                        PreloadTask task;
                        synchronized (pool) {
                            task = (PreloadTask) pool.activeLoad;
                        }
                        if (task == null) {
                            preloaded = null;
                        } else {
                            // Take the preloaded result when it was made for the same key.
                            synchronized (task) {
                                // A cancelled or already consumed task yields nothing. Marking
                                // consumed inside the task lock lets only one caller take a given
                                // result.
                                if (!task.cancelled && !task.consumed) {
                                    CacheKey taskKey = ((AdLoadRequest) task.request).cacheKey;
                                    // Keys must match exactly. A task built with a null key never
                                    // matches.
                                    if (taskKey != null && taskKey.equals(cacheKey)) {
                                        task.consumed = true;
                                        preloaded = (AdFuture) task.result;
                                    } else {
                                        preloaded = null;
                                    }
                                } else {
                                    preloaded = null;
                                }
                            }
                        }
                    }

                    // A preloaded result is mapped through ResultMapper on the codec's executor.
                    // This path queues nothing on pending.
                    if (preloaded != null) {
                        codec.callback = null;
                        return FutureUtils.transform(
                                preloaded,
                                new ResultMapper(codec, (byte) 11),
                                (Executor) codec.executor);
                    }
                    // The fallback queues the request, then rebuilds the holder with the lookup's
                    // response in place of the original holder's data.
                    synchronized (pool) {
                        ((ArrayDeque) pool.pending).add(request);
                    }
                    AdRequest adRequest = (AdRequest) requestHolder.request;
                    AdResponseData response = lookup.response;
                    requestHolder = new AdRequestHolder(adRequest, response, (byte) 26);
                }

                // The callback is stored on the codec only after load returns, so a throwing load
                // leaves the previous callback in place.
                ListenableResult result = ((AdLoader) codec.loader).load(requestHolder, listener, callback);
                codec.callback = callback;
                return result;
            }


            // Builds the tabs intent for the uri, wires the components that produce the overlay
            // listener, and fills the overlay future before the renderer is returned.
            case 0 -> {
                CustomTabsRenderer renderer = (CustomTabsRenderer) this.primary;
                Uri uri = (Uri) this.secondary;
                RenderContext renderContext = (RenderContext) this.tertiary;

                AdResponse response = (AdResponse) this.quaternary;
                AdSlot slot = (AdSlot) this.quinary;
                try {

                    TabsIntentBuilder intentBuilder = new TabsIntentBuilder((byte) 0);

                    Intent intent = (Intent) intentBuilder.build().intent;
                    intent.setData(uri);
                    ShareRequest olayParametreleri =
                            new ShareRequest(
                                    intent, null);
                    OverlayFuture overlayFuture =
                            new OverlayFuture();

                    ComponentGraph graph = (ComponentGraph) renderer.components;
                    // Two ServiceComponents are built: one from the render context and response
                    // for the component, and one wrapping the renderer and overlay future for the
                    // module.
                    ServiceComponents serviceComponents = new ServiceComponents(renderContext, response, null);

                    ModuleHolder module = new ModuleHolder(new ServiceComponents(renderer, overlayFuture, response, false), null, (byte) 20);
                    CustomTabsComponent component = new CustomTabsComponent(graph.appComponent, graph.adComponent, serviceComponents, module);

                    // The future is set here, with the listener from the component just built and
                    // the slot id, so the returned renderer already has its overlay info.
                    overlayFuture.set(
                            new AdOverlayInfoParcel(
                                    olayParametreleri,
                                    null,
                                    (OverlayListener) component.overlayListener.get(),
                                    null, new LaunchRequest(0, 0, false),
                                    null,
                                    null,
                                    slot.slotId));

                    ((RenderTracker) renderer.tracker)
                            .record(
                                    2,
                                    3);
                    // The renderer is ready at once, so the result is already complete.
                    return FutureUtils.immediate(component.renderer());
                } catch (Throwable th) {
                    // Any failure is logged and rethrown unchanged, so callers still see the
                    // original throwable.
                    AppLogger.error(
                            "Error in CustomTabsAdRenderer", th);
                    throw th;
                }
            }
        }

    }

    public ModeSwitchFunction(Object primary, Object secondary, Object tertiary, Object quaternary, Object quinary, byte mode) {
        this.mode = mode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
    }
}
