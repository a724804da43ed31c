/*
 * Loads JSON in two ways. load queues a Volley GET whose answer is saved to a cache file and
 * passed to the success listener; when the request fails, the last saved copy is used instead.
 * fetch is a blocking HTTP call for background threads that returns the body text or throws.
 * deliver and fail dispatch to whichever of the two listener types is passed. EXECUTOR and MAIN
 * give other code a two-thread pool to run fetch on and a main-thread handler to post its result
 * back.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.talvelor.application.LauncherApp;
import com.talvelor.utils.ServerConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A cached JSON GET with headers on the app's request queue (tagged, so it can be cancelled by
 * tag). The answer is kept under the cache key, so a failed request is answered from the last
 * copy. The listeners are ResponseListeners (onResponse / onError) or LoadListeners (the text, or
 * null on failure); results come on the main thread.
 */
public final class MotionLoader {
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void load(Context context, String cacheKey, String url, final Map<String, String> headers, Object tag,
                            final Object success, final Object failure) {
        // The file name is the key's hashCode in hex, so the same key always maps to the same
        // file, and two keys with equal hashes share one file.
        final File cache = new File(context.getApplicationContext().getCacheDir(), "json_" + Integer.toHexString(cacheKey.hashCode()));
        StringRequest request = new StringRequest(StringRequest.Method.GET, ServerConfig.url(url), new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                try {
                    // A failed write is ignored. The fresh answer is still delivered, and only the
                    // fallback copy stays old.
                    Files.write(cache.toPath(), json.getBytes(StandardCharsets.UTF_8));
                } catch (IOException ignored) {
                }
                deliver(success, json);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String cached = null;
                try {
                    // A read error leaves cached null, which falls through to the failure path.
                    cached = cache.exists() ? new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8) : null;
                } catch (IOException ignored) {
                }
                if (cached != null) {
                    deliver(success, cached);
                } else {
                    // With no failure listener, the error goes to the success listener, and a
                    // LoadListener there receives null.
                    fail(failure != null ? failure : success, error);
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return headers != null ? headers : new HashMap<String, String>();
            }
        };
        // The queue's own cache is turned off, so the json_ file is the only copy kept.
        request.shouldCache = false;
        request.tag = tag;
        LauncherApp.getInstance().getDownloader().add(request);
    }

    public static void deliver(Object listener, String json) {
        // A listener of neither type is silently skipped.
        if (listener instanceof ResponseListener) {
            ((ResponseListener) listener).onResponse(json);
        } else if (listener instanceof LoadListener) {
            ((LoadListener) listener).onLoaded(json);
        }
    }

    public static void fail(Object listener, Throwable error) {
        if (listener instanceof ResponseListener) {
            ((ResponseListener) listener).onError(error);
        } else if (listener instanceof LoadListener) {
            ((LoadListener) listener).onLoaded(null);
        }
    }

    /** A blocking GET (or POST with a body) for callers already off the main thread. */
    public static String fetch(String url, Map<String, String> headers, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(15_000);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // A body switches the request to POST and is sent as UTF-8. Without a body, the
            // connection stays a GET.
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // Any status outside 200..299 becomes an IOException carrying the code and the url, so
            // callers only ever receive successful bodies.
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    data.write(buffer, 0, read);
                }
                // The body is read fully in 8 KB chunks and decoded as UTF-8.
                return data.toString("UTF-8");
            }
        } finally {
            // disconnect runs on success and on every exception.
            connection.disconnect();
        }
    }
}
