/* Stand-in for Firebase Messaging's service base. No push reaches the device here: a message is
 * only what a test hands to onMessageReceived(RemoteMessage), and a token only what it hands to
 * onNewToken(String). */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.RemoteMessage;

public class FirebaseMessagingService extends Service {

    /** A message arrived. */
    public void onMessageReceived(RemoteMessage remoteMessage) {}

    /** The registration token changed. */
    public void onNewToken(String token) {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
