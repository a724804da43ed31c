/*
 * Handles widget-click broadcasts by bootstrapping the app, ignoring every other action, and
 * reading the widget id and action string. It then posts a BackgroundJob to the main-thread
 * handler together with the PendingResult from goAsync, which keeps the broadcast open after
 * onReceive returns until that result is finished.
 */
package com.game.studio.launcherwidgets.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppBootstrap;
import unnamed.BackgroundJob;
import unnamed.Equality;
import unnamed.MainThread;

public final class WidgetActionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        AppBootstrap.init(context);
        if (!Equality.areEqual(intent.getAction(), "com.game.studio.launcherwidgets.WIDGET_CLICK")) {
            return;
        }
        // A missing appWidgetId becomes 0 and a missing action becomes the empty string, so the
        // job never receives null.
        int intExtra = intent.getIntExtra("appWidgetId", 0);
        String stringExtra = intent.getStringExtra("action");
        if (stringExtra == null) {
            stringExtra = "";
        }
        Context applicationContext = context.getApplicationContext();
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        MainThread.HANDLER.post(new BackgroundJob(applicationContext, intExtra, stringExtra, pendingResult, (byte) 7));
    }
}
