package unnamed;

import org.json.JSONObject;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public abstract class ScriptSessionPublisher {
    public WebViewRef viewRef;

    public ScriptSessionPublisher(String str) {
    }

    public void finish() {
    }

    public abstract void onSessionStart(TrackedSession trackedSession, SessionContext sessionContext);

    public void sendSessionStart(TrackedSession trackedSession, SessionContext sessionContext, JSONObject jSONObject) {
    }

    public void start() {
    }
}
