package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talvelor.utils.ServerConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A JSON GET (or POST with a body) with headers, off the main thread; the answer is kept under the
 * cache key, so a failed request can still be answered from the last copy. Results come on the
 * main thread.
 */
public final class MotionLoader {
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void load(final Context context, final String cacheKey, final String url, final Map<String, String> headers,
                            final String body, final LoadCallback success, final ErrorCallback failure) {
        final Context app = context.getApplicationContext();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final File cache = new File(app.getCacheDir(), "json_" + Integer.toHexString(cacheKey.hashCode()));
                try {
                    final String json = fetch(ServerConfig.url(url), headers, body);
                    try (OutputStream out = new FileOutputStream(cache)) {
                        out.write(json.getBytes(StandardCharsets.UTF_8));
                    } catch (IOException ignored) {
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            success.onResponse(json);
                        }
                    });
                } catch (final IOException e) {
                    String cached = null;
                    if (cache.exists()) {
                        try {
                            cached = new String(Files.readAllBytes(cache.toPath()), StandardCharsets.UTF_8);
                        } catch (IOException ignored) {
                        }
                    }
                    final String last = cached;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (last != null) {
                                success.onResponse(last);
                            } else if (failure != null) {
                                failure.onError(e);
                            } else {
                                success.onFailed(e);
                            }
                        }
                    });
                }
            }
        });
    }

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
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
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
                return data.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
