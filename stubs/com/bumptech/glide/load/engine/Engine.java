/*
 * Stand-in for Glide's Engine: fetches a model (URL, file, path, Uri, resource id, Bitmap,
 * Drawable or bytes), decodes it at the asked size with BitmapFactory and applies the request's
 * crop and transformations. Loads run on a small pool of worker threads.
 */
package com.bumptech.glide.load.engine;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.LruCache;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.BaseOptions;

/**
 * Turns a model into a cropped, transformed bitmap on the calling thread. load picks the route by
 * model type, fetch gathers the bytes through readUri, download or readAll, and decode samples
 * them down before the crop and transformations run. Glide's own Engine instead queues jobs and
 * keeps decoded images in memory and disk caches. Here only downloaded bytes are cached, in memory
 * only, up to 16 MB counted by byte length.
 */
public final class Engine {
    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "glide-source");
        thread.setDaemon(true);
        return thread;
    });

    /** Downloaded bytes by URL, so list rows scrolling back in are not downloaded again. */
    private static final LruCache<String, byte[]> BYTES = new LruCache<String, byte[]>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, byte[] value) {
            return value.length;
        }
    };

    private Engine() {
    }

    /**
     * Decodes model to a bitmap of about width x height (a size of zero or less, or
     * SIZE_ORIGINAL, keeps the image's own size), then crops and transforms it as options say.
     */
    public static Bitmap load(Context context, Object model, BaseOptions<?> options, int width, int height) throws IOException {
        if (model == null) {
            throw new IOException("Model is null");
        }
        boolean sized = width > 0 && height > 0;
        Bitmap bitmap;
        if (model instanceof Bitmap) {
            bitmap = (Bitmap) model;
        } else if (model instanceof Drawable) {
            bitmap = drawableToBitmap((Drawable) model, width, height);
        } else if (model instanceof Integer) {
            int id = (Integer) model;
            bitmap = decode(readAll(context.getResources().openRawResource(id)), width, height, options.rgb565, true);
            if (bitmap == null) {
                // Vector and other XML drawables do not decode; they are drawn instead.
                Drawable drawable = context.getDrawable(id);
                if (drawable == null) {
                    throw new IOException("No drawable for resource " + id);
                }
                bitmap = drawableToBitmap(drawable, width, height);
            }
        } else {
            byte[] data = fetch(context, model);
            bitmap = decode(data, width, height, options.rgb565, false);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + model);
        }
        int outWidth = sized ? width : bitmap.getWidth();
        int outHeight = sized ? height : bitmap.getHeight();
        if (options.scaleMode == BaseOptions.SCALE_CENTER_CROP) {
            bitmap = TransformationUtils.centerCrop(bitmap, outWidth, outHeight);
        }
        for (Transformation transformation : options.transformations) {
            bitmap = transformation.transform(context, bitmap, outWidth, outHeight);
        }
        return bitmap;
    }

    /** The bytes behind a URL, file, path or Uri. Downloads are kept in a small memory cache. */
    public static byte[] fetch(Context context, Object model) throws IOException {
        if (model instanceof byte[]) {
            return (byte[]) model;
        } else if (model instanceof File) {
            return readAll(new FileInputStream((File) model));
        } else if (model instanceof Uri) {
            return readUri(context, (Uri) model);
        }
        String text = model.toString();
        if (model instanceof URL || text.startsWith("http://") || text.startsWith("https://")) {
            byte[] data = BYTES.get(text);
            if (data == null) {
                data = download(new URL(text));
                BYTES.put(text, data);
            }
            return data;
        } else if (text.startsWith(ContentResolver.SCHEME_CONTENT + ":") || text.startsWith(ContentResolver.SCHEME_FILE + ":")
                || text.startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE + ":")) {
            return readUri(context, Uri.parse(text));
        }
        return readAll(new FileInputStream(text));
    }

    private static byte[] readUri(Context context, Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return readAll(new FileInputStream(uri.getPath()));
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return readAll(in);
    }

    private static byte[] download(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setInstanceFollowRedirects(true);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            return readAll(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * Decodes with the largest power-of-two subsampling that keeps both sides at least the asked
     * size. Null when the bytes are no image (quiet is then expected by the caller).
     */
    private static Bitmap decode(byte[] data, int width, int height, boolean rgb565, boolean quiet) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            if (quiet) {
                return null;
            }
            throw new IOException("Not an image (" + data.length + " bytes)");
        }
        int sample = 1;
        if (width > 0 && height > 0) {
            // Sampling alone can leave the bitmap at nearly twice the asked size, where Glide
            // scales further. Asked for 300x300 from a 1000x1000 image, 1000/2=500 passes and
            // 1000/4=250 fails, so sample 2 decodes 500x500.
            while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        options.inPreferredConfig = rgb565 ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = width > 0 ? width : Math.max(1, drawable.getIntrinsicWidth());
        int h = height > 0 ? height : Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
