/*
 * Starts a new thread named workmanager-init that runs a StartupTask with the application context,
 * and returns Unit without waiting for that thread; the list of initializers it depends on is
 * empty.
 */
package com.game.studio.launcherwidgets.widget;

import android.content.Context;

import java.util.List;

import unnamed.ComponentInitializer;
import unnamed.StartupTask;
import unnamed.EmptyItemList;
import kotlin.Unit;

public final class SafeWorkManagerInitializer implements ComponentInitializer {
    @Override
    public final Object create(Context context) {
        // Null check: a null context throws NullPointerException here, before any thread starts.
        context.getClass();
        Context applicationContext = context.getApplicationContext();
        // Start WorkManager on its own thread instead of the caller's.
        new Thread(new StartupTask(applicationContext, (byte) 10), "workmanager-init").start();
        return Unit.INSTANCE;
    }

    @Override
    public final List dependencies() {
        return EmptyItemList.INSTANCE;
    }
}
