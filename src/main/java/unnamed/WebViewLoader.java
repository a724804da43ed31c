/*
 * Runs a script session in an off-screen WebView and keeps the view alive for a while after the
 * session ends. start builds the WebView with JavaScript on and file and content access off,
 * attaches the bridge, and records the start time. finish schedules ReleaseTask and drops the
 * field, and onSessionStart reports the session with an empty JSON object. Both start and
 * onSessionStart proceed normally only when their map is empty; otherwise they call
 * ServiceLogger.fail.
 */
package unnamed;

import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class WebViewLoader extends ScriptSessionPublisher {

    public final Map map;
    public WebView webView;
    public Long startTime = null;

    public WebViewLoader(String str, Map map) {
        super(str);
        this.map = map;
    }

    @Override
    public final void start() {
        WebView webView = new WebView(SdkEnvironment.instance.context);
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setAllowContentAccess(false);
        this.webView.getSettings().setAllowFileAccess(false);
        WebViewClient client = new SessionWebViewClient(this, (byte) 0);
        this.webView.setWebViewClient(client);
        viewRef = new WebViewRef(this.webView);
        WebViewBridge.attach(this.webView, null);
        Map map = this.map;
        Iterator iterator = map.keySet().iterator();
        // Only an empty map records startTime; otherwise startTime stays null, and finish then
        // waits the 2 s floor.
        if (!iterator.hasNext()) {
            this.startTime = Long.valueOf(System.nanoTime());
            return;
        }
        map.get((String) iterator.next()).getClass();
        ServiceLogger.fail();
    }

    @Override
    public final void finish() {
        super.finish();
        Long start = this.startTime;
        // Keep the view until 4 s after start, but for at least 2 s from now
        long delay = 4000 - (start == null ? 4000 : (System.nanoTime() - start.longValue()) / 1000000);
        // Example: a start 500 ms ago gives 4000 - 500 = 3500 ms; a start 3 s ago gives 1000,
        // which is raised to 2000; a null startTime gives 0, which is raised to 2000.
        if (delay < 2000) {
            delay = 2000;
        }
        new Handler().postDelayed(new ReleaseTask(this), delay);
        // The field is cleared at once, and ReleaseTask works from the loader when the delay ends.
        this.webView = null;
    }

    @Override
    public final void onSessionStart(TrackedSession session, SessionContext context) {
        JSONObject json = new JSONObject();
        Map unmodifiableMap = Collections.unmodifiableMap((HashMap) context.resources);
        Iterator iterator = unmodifiableMap.keySet().iterator();
        // With no resources, the session start is sent with an empty JSON object.
        if (!iterator.hasNext()) {
            sendSessionStart(session, context, json);
            return;
        }
        unmodifiableMap.get((String) iterator.next()).getClass();
        ServiceLogger.fail();
    }
}
