/*
 * A plain mutable record of one notification's display data. The constructor copies its
 * thirty-five arguments straight into public fields, with no checks or derived values, so null
 * text, bitmaps or intents are stored as given.
 */
package com.talvelor.entity;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import unnamed.NotificationAction;

/**
 * One row of the lock-screen notification list, built by LockScreenView from the extras that
 * NotificationService broadcasts. Later notifications of the same package are nested in keyMap.
 */
public class Notification {
    public String id;
    public Bitmap icon;
    public Bitmap senderIcon;
    /**
     * Not a constructor argument, so it stays null until assigned directly.
     */
    public Bitmap smallIcon;
    /**
     * These receive the constructor's title and text arguments.
     */
    public CharSequence tv_title;
    public CharSequence tv_text;
    public int count;
    public String pack;
    public long postTime;
    public PendingIntent pendingIntent;
    /**
     * Taken as a raw ArrayList and stored by reference, so it is the caller's list and its element
     * type is not checked.
     */
    public ArrayList<NotificationAction> actions;
    public CharSequence bigText;
    public String app_name;
    public boolean isClearable;
    public int color;
    public Bitmap picture;
    public String groupKey;
    public String key;
    public boolean isGroupConversation;
    public boolean isAppGroup;
    public boolean isGroup;
    public boolean isOngoing;
    public boolean isGroupSummary;
    public String tag;
    public int uId;
    public String template;
    public CharSequence substName;
    public CharSequence subText;
    public CharSequence titleBig;
    public CharSequence info_text;
    /**
     * Stored as passed; nothing here keeps progress within 0..progressMax.
     */
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;
    public CharSequence summaryText;
    public boolean showChronometer;
    public CharSequence conversation_title;
    /** The MessagingStyle messages as JSON, or null. */
    public String messagingMessages;
    /** Children of a grouped row, by notification key, in arrival order of first insertion. */
    public final HashMap<String, Notification> keyMap = new LinkedHashMap<>();

    /**
     * Leaves smallIcon and messagingMessages null and keyMap empty.
     */
    public Notification(String id, Bitmap icon, Bitmap senderIcon, CharSequence title, CharSequence text, int count,
                        String pack, long postTime, PendingIntent pendingIntent, ArrayList actions,
                        CharSequence bigText, String app_name, boolean isClearable, int color, Bitmap picture,
                        String groupKey, String key, boolean isGroupConversation, boolean isAppGroup,
                        boolean isGroup, boolean isOngoing, boolean isGroupSummary, String tag, int uId,
                        String template, CharSequence substName, CharSequence subText, CharSequence titleBig,
                        CharSequence info_text, int progressMax, int progress, boolean progressIndeterminate,
                        CharSequence summaryText, boolean showChronometer, CharSequence conversation_title) {
        this.id = id;
        this.icon = icon;
        this.senderIcon = senderIcon;
        this.tv_title = title;
        this.tv_text = text;
        this.count = count;
        this.pack = pack;
        this.postTime = postTime;
        this.pendingIntent = pendingIntent;
        this.actions = actions;
        this.bigText = bigText;
        this.app_name = app_name;
        this.isClearable = isClearable;
        this.color = color;
        this.picture = picture;
        this.groupKey = groupKey;
        this.key = key;
        this.isGroupConversation = isGroupConversation;
        this.isAppGroup = isAppGroup;
        this.isGroup = isGroup;
        this.isOngoing = isOngoing;
        this.isGroupSummary = isGroupSummary;
        this.tag = tag;
        this.uId = uId;
        this.template = template;
        this.substName = substName;
        this.subText = subText;
        this.titleBig = titleBig;
        this.info_text = info_text;
        this.progressMax = progressMax;
        this.progress = progress;
        this.progressIndeterminate = progressIndeterminate;
        this.summaryText = summaryText;
        this.showChronometer = showChronometer;
        this.conversation_title = conversation_title;
    }
}
