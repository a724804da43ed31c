/*
 * Completes a widget pin. On the pinned broadcast it builds the pin request from intent extras or,
 * if they are absent, from the stored pending request. It then works out which widget ids were
 * just added and records each id's widget key, version and fit in WidgetPrefs. Afterwards it
 * redraws those widgets, runs WidgetSync, clears the pending request if it matches this key, and
 * tries to open a setup screen for the first new id. The binding_widget_ entries written here are
 * also what later runs read to treat ids as already bound.
 */
package com.game.studio.launcherwidgets.widget;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.AppBootstrap;
import unnamed.ArrayUtils;
import unnamed.CollectionUtils;
import unnamed.EmptyItemList;
import unnamed.EmptyItemSet;
import unnamed.Equality;
import unnamed.PinRequest;
import unnamed.SetupIntents;
import unnamed.StringKeys;
import unnamed.TextUtil;
import unnamed.WidgetDatabase;
import unnamed.WidgetFit;
import unnamed.WidgetFitLookup;
import unnamed.WidgetPins;
import unnamed.WidgetPrefs;
import unnamed.WidgetSync;
import unnamed.WidgetUpdater;

public final class WidgetPinReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        context.getClass();
        intent.getClass();
        // Any other action returns before AppBootstrap.init runs.
        if (!Equality.areEqual(intent.getAction(), "com.game.studio.launcherwidgets.WIDGET_PINNED")) {
            return;
        }
        AppBootstrap.init(context);
        String stringExtra = intent.getStringExtra("pin_widget");
        PinRequest pinFromIntent;
        // Without a pin_widget extra the request is not carried in the intent, and the pending
        // request saved by WidgetPins is used instead further down.
        if (stringExtra == null) {
            pinFromIntent = null;
        } else {
            // Defaults are version 1, an empty provider class and an empty known-id set; pin_fit
            // is passed to WidgetFitLookup.fromName even when it is null.
            int intExtra = intent.getIntExtra("pin_version", 1);
            String stringExtra2 = intent.getStringExtra("pin_provider");
            if (stringExtra2 == null) {
                stringExtra2 = "";
            }
            int[] intArrayExtra = intent.getIntArrayExtra("pin_known_ids");
            Set knownIds = intArrayExtra != null ? ArrayUtils.toSet(intArrayExtra) : null;
            if (knownIds == null) {
                knownIds = EmptyItemSet.INSTANCE;
            }
            String stringExtra3 = intent.getStringExtra("pin_fit");
            pinFromIntent = new PinRequest(stringExtra, intExtra, stringExtra2, knownIds,
                    WidgetFitLookup.fromName(stringExtra3));
        }
        // With neither an intent request nor a pending one there is nothing to bind, so the
        // broadcast is dropped.
        PinRequest pin = pinFromIntent == null ? WidgetPins.readPending(context) : pinFromIntent;
        if (pin == null) {
            return;
        }
        String providerClass = pin.providerClass;
        String widgetKey = pin.widgetKey;
        int intExtra2 = intent.getIntExtra("appWidgetId", 0);
        List ids;
        // An explicit appWidgetId wins and binds only that id, without checking known ids or
        // existing bindings. Otherwise a blank provider class yields no ids, and a non-blank one
        // compares the provider's current ids against what is already known.
        if (intExtra2 != 0) {
            ids = WidgetPins.idList(intExtra2);
        } else if (TextUtil.isBlank(providerClass)) {
            ids = EmptyItemList.INSTANCE;
        } else {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            if (manager == null) {
                ids = EmptyItemList.INSTANCE;
            } else {
                List boundIds;
                try {
                    int[] appWidgetIds = manager.getAppWidgetIds(
                            new ComponentName(context.getPackageName(), providerClass));
                    // getClass is a null check: a null array, like any failure of the query, lands
                    // in the catch and leaves no ids.
                    appWidgetIds.getClass();
                    boundIds = ArrayUtils.toList(appWidgetIds);
                } catch (Throwable th) {
                    boundIds = EmptyItemList.INSTANCE;
                }
                // Keep only slots that existed neither before the pin request nor in a saved binding.
                ArrayList newIds = new ArrayList<>();
                // Example: the provider holds 5, 7 and 9, the known ids are {5}, and
                // binding_widget_7 already exists, so only 9 is kept.
                for (Object id : boundIds) {
                    int value = ((Number) id).intValue();
                    if (!pin.knownIds.contains(value)
                            && WidgetPrefs.of(context).getString("binding_widget_" + value, null) == null) {
                        newIds.add(id);
                    }
                }
                ids = newIds;
            }
        }
        // An empty list also covers a null manager, a failed query and the case where every id is
        // old; nothing is written in any of these.
        if (ids.isEmpty()) {
            Log.w("WidgetPinReceiver", "Pin callback fired but no new slot was found for " + widgetKey);
            return;
        }
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            // Each id gets binding_widget_<id> set to the key and binding_version_<id> set to the
            // version in one edit, then its fit name in a second edit under a key built by
            // StringKeys.join.
            int widgetId = ((Number) it.next()).intValue();
            int version = pin.version;
            WidgetPrefs.of(context).edit().putString("binding_widget_" + widgetId, widgetKey)
                    .putInt("binding_version_" + widgetId, version).apply();
            WidgetFit fit = pin.fit;
            WidgetPrefs.of(context).edit().putString(StringKeys.join(widgetId, "widget_fit_"), fit.name()).apply();
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        if (appWidgetManager != null) {
            // Only the newly bound ids are redrawn, and the redraw is skipped when no manager is
            // available.
            WidgetUpdater.updateWidgets(context, appWidgetManager, CollectionUtils.toIntArray((Collection) ids));
        }
        WidgetSync.sync(context);
        // The pending request is cleared only when its widget key equals this one, so a pending
        // request for another widget survives.
        PinRequest pending = WidgetPins.readPending(context);
        if (Equality.areEqual(pending != null ? pending.widgetKey : null, widgetKey)) {
            WidgetPins.clearPending(context);
        }
        // Setup opens only for the first id even when several were bound; its target comes from
        // the widget record found by key.
        int iIntValue = ((Number) CollectionUtils.first(ids)).intValue();
        Intent intentB = SetupIntents.forWidget(iIntValue, context,
                SetupIntents.target(WidgetDatabase.HOLDER.get(context).widgetDao().findByKey(widgetKey)));
        if (intentB != null) {
            try {
                // If the setup screen cannot be started, the failure is logged with the key and
                // not rethrown, and the bindings already written stay in place.
                context.startActivity(intentB.addFlags(268435456));
            } catch (Throwable th) {
                Log.w("WidgetPinReceiver", "Could not open the setup screen for ".concat(widgetKey), th);
            }
        }
    }
}
