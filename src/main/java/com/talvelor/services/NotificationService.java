/*
 * Receives the system's notification posts and removals and turns each one into a broadcast with
 * the notification's fields as extras. Posts and removals go through queue, which keeps the latest
 * state for each notification key in pendingNotifications. For a key that is not already waiting,
 * queue also schedules one delayed runnable on the main-thread handler. reloadNotifications skips
 * that map and posts one runnable per active notification at once. processNotification builds the
 * intent, putContent fills in the fields and images, and then sendToLegacyScreen reuses those same
 * extras. The static instance is set when the listener connects and cleared when it disconnects or
 * is destroyed.
 */
package com.talvelor.services;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionRunnable;
import unnamed.BroadcastSender;
import unnamed.NotificationAction;
import unnamed.PendingNotification;

/**
 * Listens to the device's notifications and hands each one to the lock screen as the local
 * broadcast "from_notification_service" + package name, with the fields as extras and the images
 * as PNG bytes (decoded again off the main thread by TaskRunner kind 25); a posted one also goes to
 * the legacy lock screen as "Msg".
 */
public class NotificationService extends NotificationListenerService {
    /**
     * Set in onListenerConnected and cleared in onListenerDisconnected, so as far as these
     * callbacks go it is non-null only while this listener is connected.
     */
    public static NotificationService instance;
    /** Bursts of updates for one key are sent once, 100 ms after the last. */
    public static final long POST_DELAY = 100L;

    /**
     * Maps a notification key to its latest PendingNotification. A key that is present means a
     * runnable for it is already scheduled, so later calls only overwrite the entry.
     */
    public final HashMap pendingNotifications = new HashMap<>();
    /**
     * Runs the queued and the reload runnables on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        instance = this;
        // The reload runs on every connection, after the instance has been published.
        reloadNotifications();
    }

    @Override
    public void onListenerDisconnected() {
        instance = null;
        super.onListenerDisconnected();
    }

    @Override
    public void onDestroy() {
        // Clears the field only when it still refers to this service, so a newer connected
        // instance is not dropped.
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // A post is queued with isAdded true.
        queue(sbn, true);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // A removal is queued with isAdded false.
        queue(sbn, false);
    }

    public final void queue(StatusBarNotification sbn, boolean isAdded) {
        // A null notification is ignored.
        if (sbn == null) return;
        String key = sbn.getKey();
        // Checked before the put, because afterwards the key is always present.
        boolean waiting = this.pendingNotifications.containsKey(key);
        PendingNotification pending = new PendingNotification();
        pending.notification = sbn;
        pending.isUpdate = isAdded;
        // The newest state wins: a post followed by a removal within the delay leaves only the
        // removal in the map.
        this.pendingNotifications.put(key, pending);
        if (!waiting) {
            // Only the first call for a key schedules a runnable, POST_DELAY ms after that call.
            // ActionRunnable kind 1 is given the key rather than the StatusBarNotification.
            this.handler.postDelayed(new ActionRunnable(this, key, (byte) 1), POST_DELAY);
        }
    }

    /**
     * Sends every active notification again, for a lock screen that was just built.
     */
    public final void reloadNotifications() {
        StatusBarNotification[] active;
        try {
            // Any exception while reading the active list ends the reload with nothing posted;
            // only the stack trace is printed.
            active = getActiveNotifications();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (active == null) return;
        for (StatusBarNotification sbn : active) {
            // Each active notification gets its own immediate runnable (kind 2), bypassing
            // pendingNotifications and its delay.
            this.handler.post(new ActionRunnable(this, sbn, (byte) 2));
        }
    }

    /**
     * Builds the broadcast for one notification. A removal carries only its identity and
     * isAdded=false.
     */
    public final void processNotification(StatusBarNotification sbn, boolean isAdded) {
        // The action is the fixed prefix joined directly to this app's package name, with no
        // separator.
        Intent intent = new Intent("from_notification_service" + getPackageName());
        String pkg = sbn.getPackageName();
        intent.putExtra("key", sbn.getKey());
        // The numeric id travels as a String; sendToLegacyScreen reads it back with
        // getStringExtra.
        intent.putExtra("id", String.valueOf(sbn.getId()));
        intent.putExtra("package", pkg);
        intent.putExtra("group_key", sbn.getGroupKey());
        intent.putExtra("isAdded", isAdded);
        // putContent has to run before both sends, because sendToLegacyScreen reads title, text
        // and icon from this same intent's extras.
        if (isAdded) {
            putContent(intent, sbn);
        }
        BroadcastSender.getInstance(this).send(intent);
        if (isAdded) {
            sendToLegacyScreen(intent, sbn);
        }
    }

    /**
     * The legacy lock screen (IOSLockScreenSilky) listens for "Msg", with the title and text as
     * plain strings and the app icon as a Bitmap.
     */
    public final void sendToLegacyScreen(Intent posted, StatusBarNotification sbn) {
        // A separate intent, so the legacy screen's extras can have other types than the main
        // broadcast's.
        Intent msg = new Intent("Msg");
        msg.putExtra("id", posted.getStringExtra("id"));
        msg.putExtra("package", sbn.getPackageName());
        CharSequence title = posted.getCharSequenceExtra("title");
        // toString drops any styling spans; a missing title is sent as null.
        msg.putExtra("title", title != null ? title.toString() : null);
        CharSequence text = posted.getCharSequenceExtra("text");
        msg.putExtra("text", text != null ? text.toString() : null);
        msg.putExtra("postTime", sbn.getPostTime());
        byte[] icon = posted.getByteArrayExtra("icon");
        // The PNG made by putContent is decoded back into a Bitmap; decodeByteArray gives null for
        // bytes it cannot read.
        msg.putExtra("icon", icon != null ? BitmapFactory.decodeByteArray(icon, 0, icon.length) : null);
        // Read from the notification itself, not from the posted intent's pendingIntent extra.
        msg.putExtra("pendingIntent", sbn.getNotification().contentIntent);
        BroadcastSender.getInstance(this).send(msg);
    }

    public final void putContent(Intent intent, StatusBarNotification sbn) {
        Notification n = sbn.getNotification();
        // A notification without extras is read through an empty Bundle, so every lookup below
        // yields its default: null text, false or 0.
        Bundle extras = n.extras != null ? n.extras : new Bundle();
        PackageManager pm = getPackageManager();
        String pkg = sbn.getPackageName();
        // Defaults kept when the package lookup fails: the package name as the label and no icon,
        // which makes the icon extra null.
        String appName = pkg;
        Drawable appIcon = null;
        try {
            // A NameNotFoundException or any other failure here keeps those defaults and only
            // prints the trace.
            ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
            appName = String.valueOf(pm.getApplicationLabel(info));
            appIcon = pm.getApplicationIcon(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        intent.putExtra("appName", appName);
        intent.putExtra("title", extras.getCharSequence(Notification.EXTRA_TITLE));
        intent.putExtra("text", extras.getCharSequence(Notification.EXTRA_TEXT));
        intent.putExtra("bigText", extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
        intent.putExtra("titleBig", extras.getCharSequence(Notification.EXTRA_TITLE_BIG));
        intent.putExtra("subText", extras.getCharSequence(Notification.EXTRA_SUB_TEXT));
        intent.putExtra("summaryText", extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT));
        intent.putExtra("info_text", extras.getCharSequence(Notification.EXTRA_INFO_TEXT));
        // Read by its literal key string.
        intent.putExtra("substName", extras.getCharSequence("android.substName"));
        intent.putExtra("conversation_title", extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE));
        intent.putExtra("isGroupConversation", extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION, false));
        intent.putExtra("progressMax", extras.getInt(Notification.EXTRA_PROGRESS_MAX, 0));
        intent.putExtra("progress", extras.getInt(Notification.EXTRA_PROGRESS, 0));
        intent.putExtra("progressIndeterminate", extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE, false));
        intent.putExtra("showChronometer", extras.getBoolean(Notification.EXTRA_SHOW_CHRONOMETER, false));
        // The template is sent by its simple name, e.g. "MediaStyle".
        String template = extras.getString(Notification.EXTRA_TEMPLATE);
        // For example, android.app.Notification$BigTextStyle gives BigTextStyle. A name without
        // '$' gives lastIndexOf -1, so substring(0) keeps it whole.
        if (template != null) template = template.substring(template.lastIndexOf('$') + 1);
        intent.putExtra("template", template);
        intent.putExtra("color", n.color);
        intent.putExtra("isClearable", sbn.isClearable());
        intent.putExtra("isOngoing", sbn.isOngoing());
        intent.putExtra("isGroup", sbn.isGroup());
        intent.putExtra("isAppGroup", sbn.isAppGroup());
        // The summary state is one bit of the flags int, so it is tested with a mask.
        intent.putExtra("isGroupSummary", (n.flags & Notification.FLAG_GROUP_SUMMARY) != 0);
        intent.putExtra("postTime", sbn.getPostTime());
        intent.putExtra("tag", sbn.getTag());
        intent.putExtra("uId", sbn.getUid());
        intent.putExtra("pendingIntent", n.contentIntent);
        // Null actions give an empty list, never null.
        intent.putParcelableArrayListExtra("actions", readActions(n));
        intent.putExtra("messagingMessages", readMessages(extras));

        // An image that cannot be read is left out; the notification itself is still sent.
        try {
            // Images are converted in this order, so an exception part way through keeps the
            // earlier ones and drops the rest.
            intent.putExtra("icon", toPng(appIcon));
            Icon small = n.getSmallIcon();
            // Each icon is loaded through a fresh package context, created per call.
            intent.putExtra("smallIcon", small != null ? toPng(small.loadDrawable(createContext(pkg))) : null);
            Icon large = n.getLargeIcon();
            intent.putExtra("largeIcon", large != null ? toPng(large.loadDrawable(createContext(pkg))) : null);
            Object picture = extras.get(Notification.EXTRA_PICTURE);
            // Only a Bitmap picture is kept; anything else stored under that key gives null.
            intent.putExtra("picture", picture instanceof Bitmap ? toPng((Bitmap) picture) : null);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** The posting app's context, so its icon resources resolve; this service's own otherwise. */
    public final Context createContext(String pkg) {
        try {
            // Any exception, not only an unknown package, leads to the fallback.
            return createPackageContext(pkg, 0);
        } catch (Exception e) {
            return this;
        }
    }

    public static ArrayList<NotificationAction> readActions(Notification n) {
        ArrayList<NotificationAction> list = new ArrayList<>();
        if (n.actions == null) return list;
        for (Notification.Action a : n.actions) {
            // Only a resource icon keeps its id; bitmap, URI or missing icons become 0.
            int icon = a.getIcon() != null && a.getIcon().getType() == Icon.TYPE_RESOURCE ? a.getIcon().getResId() : 0;
            NotificationAction action = new NotificationAction(icon, a.title, a.actionIntent, a.getRemoteInputs());
            // isAuthenticationRequired exists from API 31 on; below that, requiresUnlock keeps
            // whatever NotificationAction sets.
            if (Build.VERSION.SDK_INT >= 31) action.requiresUnlock = a.isAuthenticationRequired();
            list.add(action);
        }
        return list;
    }

    /** MessagingStyle messages as the JSON array of {sender, text} the adapter reads. */
    public static String readMessages(Bundle extras) {
        Parcelable[] messages = extras.getParcelableArray(Notification.EXTRA_MESSAGES);
        // Null or empty input returns null, not an empty JSON array.
        if (messages == null || messages.length == 0) return null;
        JSONArray array = new JSONArray();
        try {
            for (Parcelable p : messages) {
                // Entries that are not Bundles are skipped, so a list made only of such entries
                // returns "[]".
                if (!(p instanceof Bundle)) continue;
                Bundle m = (Bundle) p;
                JSONObject o = new JSONObject();
                CharSequence sender = m.getCharSequence("sender");
                // A missing sender or text becomes an empty string.
                o.put("sender", sender != null ? sender.toString() : "");
                CharSequence text = m.getCharSequence("text");
                o.put("text", text != null ? text.toString() : "");
                // time is stored as well, and is 0 when the bundle has none.
                o.put("time", m.getLong("time"));
                array.put(o);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    public static byte[] toPng(Drawable drawable) {
        if (drawable == null) return null;
        // A BitmapDrawable's own bitmap is encoded directly, without redrawing it.
        if (drawable instanceof BitmapDrawable) return toPng(((BitmapDrawable) drawable).getBitmap());
        // Drawables with no intrinsic size report -1, so the size is clamped to 1; a plain color
        // drawable, for example, becomes a 1x1 bitmap.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds default to an empty rectangle, so without this the drawable would draw nothing
        // and the bitmap would stay transparent.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return toPng(bitmap);
    }

    public static byte[] toPng(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so compress ignores the quality of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
