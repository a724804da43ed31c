/*
 * Handles every broadcast delivered to it without checking the action. After AppBootstrap.init it
 * calls goAsync and posts a ReceiverJob carrying the intent, the context and the PendingResult to
 * the main-thread handler.
 */
package com.game.studio.launcherwidgets.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppBootstrap;
import unnamed.MainThread;
import unnamed.ReceiverJob;

public final class WidgetTickReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        AppBootstrap.init(context);
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        MainThread.HANDLER.post(new ReceiverJob(intent, context, pendingResult, (byte) 14));
    }
}
