/*
 * Manages binding to a service through a Context. bind runs the callback at once when a service is
 * held, queues it while a bind is in progress, or queues it and starts a new bindService call.
 * unbindService and a failed bind both clear the queue and tell every listener the connection is
 * gone, each listener posting its handling to its own handler. pendingCallbacks is shared across
 * threads, and every access here locks it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ServiceConnectionManager {
    public final Object mainThreadHandler;
    /**
     * Counts every bind attempt started, including failed ones. The no-argument constructor starts
     * it at -1.
     */
    public int bindAttempts;
    public final Object bindParams;
    public final Object deathRecipient;
    public final ArrayList pendingCallbacks;
    public Object service;
    public final Object context;
    public boolean binding;
    public final Cloneable bindIntent;
    public final Object listeners;
    public Object serviceConnection;
    public String name;

    public void notifyDisconnected() {
        // The copy-on-write list iterates over a snapshot, so listeners added or removed during
        // the loop cause no ConcurrentModificationException.
        Iterator it = ((CopyOnWriteArrayList)this.listeners).iterator();
        while (it.hasNext()) {
            a76 a = (a76)it.next();
            a.getClass();
            Log.i("HsdpClientImpl", "HSDP bound service disconnected");
            a.b.e().post(new px5(a, (byte) 2));
        }
    }

    public void postToMainThread(Runnable runnable) {
        this.getHandler().post(new q3(runnable, (byte) 4));
    }

    public void unbindService(boolean unlink) {
        if (this.serviceConnection == null) {
            return;
        }
        Log.i("ServiceConnMgrImpl", "Unbind from service.");
        // An IllegalArgumentException, which Android raises for a connection it does not hold, is
        // logged and ignored, so the reset below still runs.
        try {
            ((Context)this.context).unbindService(((l07)this.serviceConnection));
        }
        catch(IllegalArgumentException e) {
            Log.w("ServiceConnMgrImpl", "Failed to unbind service", e);
        }
        this.binding = false;
        if (((IInterface)this.service) != null) {
            // unlink decides whether the death recipient is removed before the service reference
            // is dropped.
            if (unlink) {
                this.unlinkDeath();
            }
            this.service = null;
        }
        this.serviceConnection = null;
        ArrayList callbacks = this.pendingCallbacks;
        synchronized(callbacks) {
            callbacks.clear();
        }
        Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in unbindInternal()");
        this.notifyDisconnected();
    }

    public void unlinkDeath() {
        if(Log.isLoggable("ServiceConnMgrImpl", 4)) {
            Log.i("ServiceConnMgrImpl", "unlinkToDeath");
        }

        try {
            ((IInterface)this.service).asBinder().unlinkToDeath(((sw6)this.deathRecipient), 0);
        }
        catch(NoSuchElementException e) {
            Log.w("ServiceConnMgrImpl", "Binder already died, failed to unlinkToDeath", e);
        }
    }

    public Handler getHandler() {
        return (Handler)((j58)this.mainThreadHandler).zza();
    }

    public void postRunnable(Runnable runnable) {
        // Wraps the runnable in an rj8 holding this manager, which postToMainThread wraps again
        // and posts to the handler from getHandler.
        this.postToMainThread(new rj8(this, runnable, (byte) 27));
    }

    public void bind(Runnable runnable) {
        // A null runnable is never queued or run. Otherwise a held service runs it now and an
        // ongoing bind queues it.
        if(((IInterface)this.service) != null || this.binding) {
            if(this.binding) {
                if(Log.isLoggable("ServiceConnMgrImpl", 4)) {
                    Log.i("ServiceConnMgrImpl", "Waiting to bind to the service.");
                }

                ArrayList callbacks = this.pendingCallbacks;
                synchronized(callbacks) {
                    if(runnable != null) {
                        callbacks.add(runnable);
                    }
                }

                return;
            }

            if(runnable != null) {
                runnable.run();
            }

            return;
        }

        if(Log.isLoggable("ServiceConnMgrImpl", 4)) {
            Log.i("ServiceConnMgrImpl", "Initiate binding to the service.");
        }

        ArrayList pendingCallbacks = this.pendingCallbacks;
        synchronized(pendingCallbacks) {
            if(runnable != null) {
                pendingCallbacks.add(runnable);
            }
        }

        l07 connection = new l07(this);
        // serviceConnection is set before bindService because unbindService returns early while it
        // is null; otherwise this bind could not be undone.
        this.serviceConnection = connection;
        this.binding = true;
        ++this.bindAttempts;
        // 65 = BIND_AUTO_CREATE | BIND_IMPORTANT
        if(!((Context)this.context).bindService(((Intent)this.bindIntent), connection, 65)) {
            // A false return means no binding happened. Queued callbacks are dropped without
            // running, and listeners get a disconnect notice and then a failure notice.
            if(Log.isLoggable("ServiceConnMgrImpl", 4)) {
                Log.i("ServiceConnMgrImpl", "Failed to bind to the service.");
            }

            this.binding = false;
            ArrayList callbacks = this.pendingCallbacks;
            synchronized(callbacks) {
                callbacks.clear();
            }

            this.notifyDisconnected();
            this.notifyBindingFailed();
        }
    }

    public void notifyBindingFailed() {
        Iterator it = ((CopyOnWriteArrayList)this.listeners).iterator();
        while (it.hasNext()) {
            a76 a = (a76)it.next();
            a.getClass();
            Log.w("HsdpClientImpl", "HSDP service binding failed permanently.");
            a.b.e().post(new px5(a, (byte) 0));
        }
    }

    public ServiceConnectionManager(Context context, String name, Intent intent, cs6 params) {
        this.pendingCallbacks = new ArrayList();
        this.listeners = new CopyOnWriteArrayList();
        this.bindAttempts = 0;
        this.context = context;
        this.name = name;
        this.bindIntent = intent;
        this.bindParams = params;
        this.mainThreadHandler = dg6.V(new dl1(name, (byte) 5));
        this.deathRecipient = new sw6(this, ((byte)0));
    }

    public ServiceConnectionManager() {
        this.mainThreadHandler = new HashSet();
        this.context = new Bundle();
        this.listeners = new HashMap();
        this.bindIntent = new HashSet();
        this.bindParams = new Bundle();
        this.deathRecipient = new HashSet();
        this.pendingCallbacks = new ArrayList();
        this.bindAttempts = -1;
    }
}
