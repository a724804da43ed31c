/* Stand-in for a library internal that WebViewLoader name; only the members they use. */
package unnamed;

import org.json.JSONObject;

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
