/*
 * Stand-in for Volley's RequestQueue: sends each added request with HttpURLConnection on a
 * worker thread, retrying as its policy allows, and delivers the result or the error on the
 * main thread. perform() is the network step alone, for other queues to use.
 */
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE"};

    private final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "volley-network");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * The request is sent at once on the pool and no cache is read or written, whatever
     * shouldCache says; Volley's queue can answer a cacheable request from its cache and, when
     * built by hand, sends nothing until start() is called.
     */
    public <T> Request<T> add(final Request<T> request) {
        this.executor.execute(() -> {
            Response<T> response;
            try {
                response = request.parseNetworkResponse(perform(request));
            } catch (VolleyError e) {
                response = Response.error(e);
            }
            final Response<T> result = response;
            this.main.post(() -> {
                // Cancel is checked only before delivery, so a canceled request is still sent over
                // the network; Volley's dispatcher skips a request that is already canceled when
                // its turn comes.
                if (request.isCanceled()) {
                    return;
                }
                if (result.isSuccess()) {
                    request.deliverResponse(result.result);
                } else {
                    request.deliverError(result.error);
                }
            });
        });
        return request;
    }

    /** Sends the request, trying again after a timeout or an I/O failure while the policy allows. */
    public static NetworkResponse perform(Request<?> request) throws VolleyError {
        while (true) {
            RetryPolicy policy = request.getRetryPolicy();
            try {
                NetworkResponse response = send(request, policy.getCurrentTimeout());
                // Any status outside 200–299 fails at once with no retry; Volley's network retries
                // 401 and 403 under the request's retry policy.
                if (response.statusCode < 200 || response.statusCode > 299) {
                    throw new VolleyError(response);
                }
                return response;
            } catch (SocketTimeoutException e) {
                policy.retry(new VolleyError(e));
            } catch (IOException e) {
                policy.retry(new VolleyError(e));
            }
        }
    }

    private static NetworkResponse send(Request<?> request, int timeoutMs) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestMethod(METHODS[request.getMethod()]);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            if (in != null) {
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        data.write(buffer, 0, read);
                    }
                } finally {
                    in.close();
                }
            }
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            return new NetworkResponse(status, data.toByteArray(), headers);
        } finally {
            connection.disconnect();
        }
    }
}
