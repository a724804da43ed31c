package com.talvelor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.sun.net.httpserver.HttpServer;
import com.talvelor.utils.ServerConfig;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import storeserver.StoreServer;

/** What the job tests share: the store server on 127.0.0.1, the app's prefs, waiting for the app's threads. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the store server of stubs/ and points the app's URLs at it (stop it with stop(0)). */
    public static HttpServer startStore() throws IOException {
        HttpServer server = StoreServer.start(0);
        System.setProperty(ServerConfig.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    public static void stopStore(HttpServer server) {
        System.clearProperty(ServerConfig.BASE_URL_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The default SharedPreferences ("dp" in jobs.md). */
    public static SharedPreferences dp() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    /**
     * The user picks a w x h image in the image picker that the caller started; the picker's result
     * goes back to the caller. Returns the file the picker made.
     */
    public static File pickImage(Activity caller, int w, int h) throws IOException {
        Intent pick = shadowOf(caller).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        File image = new File(caller.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitFor(picker::isFinishing, 10000);
        Intent result = shadowOf(picker).getResultIntent();
        shadowOf(caller).receiveResult(pick, shadowOf(picker).getResultCode(), result);
        return new File(result.getData().getPath());
    }

    public static void assertSize(File image, int w, int h) {
        Bitmap b = BitmapFactory.decodeFile(image.getPath());
        assertEquals(w + "x" + h, b.getWidth() + "x" + b.getHeight());
    }

    /** Runs the main looper until the condition holds (the app's work may run on its own threads). */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
