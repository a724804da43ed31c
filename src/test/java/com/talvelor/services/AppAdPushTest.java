/*
 * Hands push payloads directly to MyFirebaseMessagingService.onMessageReceived and inspects what
 * Robolectric's NotificationManager shadow recorded. A message from the app_ads topic must become
 * a notification with the id "adId".hashCode() on app_ads_channel. Tapping it must open
 * ThemeActivity at tab 2, carrying the ad's package and id. A message from any other topic must
 * produce no notification.
 */
package com.talvelor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.talvelor.TestSupport;
import com.talvelor.activites.ThemeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.RemoteMessage;

/** L14: the "app ad" push becomes a notification that opens the store. */
@RunWith(RobolectricTestRunner.class)
public class AppAdPushTest {

    /**
     * Builds and creates a fresh service for each delivery and wraps the bundle in RemoteMessage;
     * it returns the app's NotificationManager so the caller can read the shadow's record.
     */
    private static NotificationManager deliver(Bundle message) {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));
        return (NotificationManager) TestSupport.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // L14
    @Test
    public void appAdPushOpensThemeActivityOnTheAd() {
        Bundle message = new Bundle();
        message.putString("from", "/topics/app_ads");
        message.putString("adId", "ad-7");
        message.putString("title", "New app");
        message.putString("body", "Try it");
        message.putString("playstoreLink", "https://play.example/store/apps/details?id=com.example.app&hl=en");
        NotificationManager manager = deliver(message);
        // The lookup key is "ad-7".hashCode(); if the service posts under another id,
        // getNotification returns null and the next line throws.
        Notification shown = shadowOf(manager).getNotification("ad-7".hashCode());
        assertEquals("app_ads_channel", shown.getChannelId());
        assertEquals("New app", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // getSavedIntent returns the Intent that the content PendingIntent was created from.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ThemeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("tab_pos", 0));
        // The expected package is the id query parameter of playstoreLink, without the following
        // &hl=en parameter.
        assertEquals("com.example.app", open.getStringExtra("highlight_ad_pkg"));
        assertEquals("ad-7", open.getStringExtra("highlight_ad_id"));
    }

    // L14: other messages are only logged.
    @Test
    public void otherPushShowsNothing() {
        Bundle message = new Bundle();
        message.putString("from", "/topics/news");
        message.putString("title", "Hi");
        // A message from /topics/news must leave the manager with no notifications at all.
        assertTrue(shadowOf(deliver(message)).getAllNotifications().isEmpty());
    }
}
