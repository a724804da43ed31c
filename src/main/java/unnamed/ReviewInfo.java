/*
 * Value object pairing a required PendingIntent with an isNoOp flag; equals, hashCode and toString
 * all use both fields.
 */
package unnamed;

import android.app.PendingIntent;

public final class ReviewInfo extends ReviewBase {
    public final PendingIntent pendingIntent;

    public final boolean isNoOp;

    public ReviewInfo(PendingIntent pendingIntent, boolean isNoOp) {
        // A null intent is reported and construction aborts, so every instance has a non-null
        // pendingIntent that equals and hashCode may dereference.
        if (pendingIntent == null) {
            // always throws
            Diagnostics.error("Null pendingIntent");
            throw null;
        }
        this.pendingIntent = pendingIntent;
        this.isNoOp = isNoOp;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof ReviewInfo) {
            ReviewInfo instance = (ReviewInfo) obj;
            PendingIntent pendingIntent = instance.pendingIntent;
            return this.pendingIntent.equals(pendingIntent) && this.isNoOp == instance.isNoOp;
        }

        return false;
    }

    public final int hashCode() {
        int hash = pendingIntent.hashCode();
        hash = (hash ^ 1000003) * 1000003;
        // The flag adds 1231 for true and 1237 for false after the intent hash is mixed with
        // 1000003, matching Boolean.hashCode values.
        hash = (hash ^ (true != isNoOp ? 1237 : 1231));
        return hash;
    }

    public final String toString() {
        StringBuilder builder = StringBuilders.of("ReviewInfo{pendingIntent=", pendingIntent.toString(), ", isNoOp=");
        return builder.append(isNoOp).append("}").toString();
    }
}
