/* Stand-in for Play services' Status: a status code, a message and, when the failure can be
 * resolved by the user, the PendingIntent p that resolves it. */
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent p;

    public Status(int statusCode, String statusMessage, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.p = resolution;
    }
}
