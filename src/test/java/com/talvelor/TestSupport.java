package com.talvelor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import com.sun.net.httpserver.HttpServer;
import com.talvelor.utils.ServerConfig;
import java.io.IOException;
import java.util.function.BooleanSupplier;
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
