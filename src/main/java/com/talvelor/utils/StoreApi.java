/*
 * Fetches the store's JSON lists on a three-thread pool and posts the results to the main thread.
 * The paged lists (fonts, ringtones) start at offset 0 through fetchPage. fetchPage adds limit and
 * offset to the address and hands the raw answer, with a Repository that parses one page, to a
 * PagedLoadCallback. Sticker categories and stickers take one request each, parsed by parse and
 * handed on by deliver. Every read goes through get, which rewrites the host with ServerConfig and
 * keeps each answer in a cache file named from the address. When a request fails, get reads that
 * file back instead.
 */
package com.talvelor.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talvelor.entity.FontsResponse;
import com.talvelor.entity.RingtonesResponse;
import com.talvelor.entity.StickerCategoriesResponse;
import com.talvelor.entity.StickersResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CategoriesLoadCallback;
import unnamed.JsonCodec;
import unnamed.MotionLoader;
import unnamed.PageListener;
import unnamed.PageResult;
import unnamed.PagedLoadCallback;
import unnamed.Repository;

/**
 * The store's lists (fonts, ringtones, sticker packs and stickers) and downloads. Lists are read
 * page by page off the main thread and handed to the callback on the main thread (null when
 * nothing could be read); the last answer of each address is kept, for use offline.
 */
public final class StoreApi {
    public static final String BASE = "https://api.lockscreen-app.example";
    /**
     * Each page asks for up to 50 items; prefetch builds its address with the same value.
     */
    public static final int PAGE_SIZE = 50;
    /**
     * At most three requests run at once; further ones wait in the pool's queue.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(3);
    public static final Handler main = new Handler(Looper.getMainLooper());

    public static void loadFonts(Context context, final CategoriesLoadCallback callback) {
        // Starts at offset 0 with an empty results list and the application context, so the
        // background work holds no activity.
        fetchPage(0, new Repository() {
            @Override
            public PageResult load(String json) {
                FontsResponse response = new JsonCodec((byte) 3).fromJson(FontsResponse.class, json);
                // hasMore is false when pagination is absent, which marks this page as the last.
                return new PageResult(response.data, response.pagination != null && response.pagination.hasMore);
            }
        }, listener(callback), context.getApplicationContext(), BASE + "/fonts-api", new ArrayList());
    }

    public static void loadRingtones(Context context, final CategoriesLoadCallback callback) {
        // Same flow as loadFonts, for the ringtones address.
        fetchPage(0, new Repository() {
            @Override
            public PageResult load(String json) {
                RingtonesResponse response = new JsonCodec((byte) 3).fromJson(RingtonesResponse.class, json);
                return new PageResult(response.data, response.pagination != null && response.pagination.hasMore);
            }
        }, listener(callback), context.getApplicationContext(), BASE + "/ringtones-api", new ArrayList());
    }

    public static void loadStickerCategories(Context context, final CategoriesLoadCallback callback) {
        final Context app = context.getApplicationContext();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String json = get(app, BASE + "/sticker-categories-api");
                StickerCategoriesResponse response = parse(StickerCategoriesResponse.class, json);
                // A failed or unparsable answer reaches the callback as null.
                deliver(callback, response == null ? null : response.categories);
            }
        });
    }

    /** The stickers of one pack (the query is the pack's id). */
    public static void loadStickers(Context context, final String query, final CategoriesLoadCallback callback) {
        final Context app = context.getApplicationContext();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The pack id is URL-encoded, so "cats & dogs" becomes cats+%26+dogs; a null or
                // empty id leaves the query off.
                String url = BASE + "/stickers-api" + (query == null || query.isEmpty() ? "" : "?category=" + encode(query));
                StickersResponse response = parse(StickersResponse.class, get(app, url));
                deliver(callback, response == null ? null : response.stickers);
            }
        });
    }

    /** One page at the offset; the PagedLoadCallback asks for the next while more follow. */
    public static void fetchPage(final int offset, final Repository repository, final PageListener listener,
                                 final Context context, final String query, final ArrayList results) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Joins with & when the address already has a query. Offset 50 on BASE +
                // "/fonts-api" gives /fonts-api?limit=50&offset=50.
                String url = query + (query.contains("?") ? "&" : "?") + "limit=" + PAGE_SIZE + "&offset=" + offset;
                // Null when neither the server nor the cache had an answer; that null is still
                // passed on to onLoaded.
                final String json = get(context, url);
                // The network read runs on the pool; parsing and the callback run afterwards on
                // the main thread.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        new PagedLoadCallback(offset, repository, listener, context, query, results).onLoaded(json);
                    }
                });
            }
        });
    }

    /** Reads the first ringtone page ahead, so the list opens from the kept copy. */
    public static void prefetch(final Context context) {
        // The address must match fetchPage's first ringtone page character for character, because
        // the cache file name comes from the address's hash.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                get(context.getApplicationContext(), BASE + "/ringtones-api?limit=" + PAGE_SIZE + "&offset=0");
            }
        });
    }

    /** Saves the file at the address; false when it could not be had. */
    public static boolean downloadFile(File file, String address) {
        // A null address fails at once, before any connection is made.
        if (address == null) {
            return false;
        }
        try {
            // ServerConfig rewrites the host; otherwise the address is used as given.
            HttpURLConnection connection = (HttpURLConnection) new URL(ServerConfig.url(address)).openConnection();
            try {
                connection.setConnectTimeout(15_000);
                connection.setReadTimeout(30_000);
                // Any status outside 200 to 299 fails; a 404, for example, gives 404 / 100 = 4.
                if (connection.getResponseCode() / 100 != 2) {
                    return false;
                }
                File parent = file.getParentFile();
                if (parent != null) {
                    // Creates missing folders so that FileOutputStream can open the file.
                    parent.mkdirs();
                }
                // Both streams are closed before true is returned, even if the copy throws.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[16384];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                return true;
            } finally {
                // Runs on every exit, including the early false for a bad status.
                connection.disconnect();
            }
        } catch (IOException e) {
            // Connection and read errors give false rather than an exception.
            return false;
        }
    }

    /** The answer at the address, or the kept copy of it, or null. */
    public static String get(Context context, String address) {
        // The name is taken from the address before ServerConfig rewrites it, so an address keeps
        // the same cache file whatever base is set.
        File cache = new File(context.getCacheDir(), "store_" + Integer.toHexString(address.hashCode()) + ".json");
        try {
            String json = MotionLoader.fetch(ServerConfig.url(address), null, null);
            try {
                // Each successful answer replaces the kept copy.
                Files.write(cache.toPath(), json.getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the answer is still returned when it cannot be kept
            }
            return json;
        } catch (IOException e) {
            // Only an IOException from the fetch falls back to the cache; a missing cache file
            // gives null.
            try {
                return cache.exists() ? new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8) : null;
            } catch (IOException ignored) {
                return null;
            }
        }
    }

    public static <T> T parse(Class<T> type, String json) {
        try {
            // A null answer and any RuntimeException while parsing both give null.
            return json == null ? null : new JsonCodec((byte) 3).fromJson(type, json);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String encode(String value) {
        try {
            // UTF-8 is always supported, so the catch exists only to satisfy the checked
            // exception.
            return URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return value;
        }
    }

    public static PageListener listener(final CategoriesLoadCallback callback) {
        return new PageListener() {
            @Override
            public void deliver(List items, boolean complete) {
                // The items are forwarded on every delivery, whatever complete says.
                callback.onCategoriesLoaded(items);
            }
        };
    }

    public static void deliver(final CategoriesLoadCallback callback, final List items) {
        // Posted, so the callback always runs on the main thread even when deliver is called from
        // the pool.
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onCategoriesLoaded(items);
            }
        });
    }
}
