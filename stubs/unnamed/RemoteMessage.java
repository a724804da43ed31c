/* Stand-in for Firebase's RemoteMessage: a push as the messaging service receives it. Built from
 * the message bundle: "from", the data pairs, and the notification part under
 * "gcm.notification.title" / "gcm.notification.body". */
package unnamed;

import android.os.Bundle;

import java.util.HashMap;

public final class RemoteMessage {
    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The data pairs: every string entry except "from" and the notification keys. */
    public HashMap getData() {
        HashMap<String, String> data = new HashMap<>();
        for (String key : this.bundle.keySet()) {
            Object value = this.bundle.get(key);
            if (!(value instanceof String) || key.equals("from") || key.startsWith("gcm.") || key.startsWith("google.")) continue;
            data.put(key, (String) value);
        }
        return data;
    }

    /** Null for a data-only message. */
    public Notification getNotification() {
        String title = this.bundle.getString("gcm.notification.title");
        String body = this.bundle.getString("gcm.notification.body");
        if (title == null && body == null) return null;
        return new Notification(title, body);
    }

    public static final class Notification {
        public final String title;
        public final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }
}
