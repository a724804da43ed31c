/*
 * Runs the configuration step when the launcher adds one of the app's widgets. onCreate reads the
 * widget id and sets a cancelled result first. It then takes one of three routes: apply a pending
 * binding recorded for this provider, open a picker screen when the widget's bound layout has a
 * picker id, or finish, sending the user home if the widget still has no binding. Every result
 * carries the widget id through createResultIntent. The pickerLaunched flag survives recreation
 * through the saved state, so a recreated activity stays open while the picker runs, and
 * onPickerResult closes it.
 */
package com.game.studio.launcherwidgets.ui;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.CollectionUtils;
import unnamed.BaseActivity;
import unnamed.ColorUtil;
import unnamed.BindingRecord;
import unnamed.AdLoadListener;
import unnamed.PrefsUtil;
import unnamed.StringUtils;
import unnamed.ActivityResultContract;
import unnamed.AppContainer;
import unnamed.DefaultDispatcher;
import unnamed.ActivityResultLauncher;
import unnamed.WidgetFit;
import unnamed.DispatcherHolder;
import unnamed.ConfigureLauncher;
import unnamed.CoroutineScope;
import unnamed.ProviderHelper;
import unnamed.AppBootstrap;
import unnamed.WidgetProviderRegistry;
import unnamed.WidgetIntents;
import unnamed.Lifecycle;
import unnamed.LifecycleScopeHolder;
import unnamed.BlockingRunner;
import unnamed.ConfigReader;
import unnamed.MultiRoleHandler;
import unnamed.LayoutRoot;

public final class WidgetConfigureActivity extends BaseActivity {

    public static final int DEFAULT_RESULT;

    public int widgetId;

    public boolean pickerLaunched;

    public final ActivityResultLauncher pickLauncher = registerForActivityResult(new ActivityResultContract((byte) 3), new AdLoadListener(this, (byte) 8));

    static {
        DEFAULT_RESULT = 0;
    }

    /**
     * Does nothing once the activity is finishing or destroyed.
     */
    public final void launchPicker(String pickerId) {
        if (!isFinishing() && !isDestroyed()) {
            // RESULT_OK (-1) is set before the picker opens, so the host gets success however this
            // screen later closes.
            setResult(-1, createResultIntent());
            Intent intent = WidgetIntents.pickerIntent(widgetId, this, pickerId);
            // With no picker intent the screen closes, and the OK result already set stands.
            if (intent == null) {
                finish();
                return;
            }
            pickerLaunched = true;
            pickLauncher.launch(intent, null);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppBootstrap.init(this);
        Intent intent = getIntent();
        BaseBundle extras;
        int id;
        // A missing intent or missing extras give 0, which finishes the screen below.
        if (intent != null && (extras = intent.getExtras()) != null) {
            id = extras.getInt("appWidgetId", 0);
        } else {
            id = 0;
        }
        widgetId = id;
        // The cancelled result is set first, so any early exit reports a cancel with the widget
        // id.
        setResult(0, createResultIntent());
        int currentId = widgetId;
        if (currentId == 0) {
            finish();
            return;
        }
        // Recreated after the picker was shown: the widget is already bound.
        if (savedInstanceState != null && PrefsUtil.prefs(this).getString("binding_widget_" + currentId, null) != null) {
            setResult(-1, createResultIntent());
            // Restores the flag; when no picker was pending, the screen closes at once with OK.
            if (!(this.pickerLaunched = savedInstanceState.getBoolean("picker_launched", false))) {
                finish();
            }
            return;
        }
        Class providerClass = WidgetProviderRegistry.findProviderClass(this, widgetId);
        BindingRecord binding = ProviderHelper.pendingBinding(this);
        // A pending binding is dropped when there is none, when a known provider class has a
        // different name, or when this widget id already used it. It is cleared only when
        // accepted.
        if (binding == null || providerClass != null && !binding.providerName.equals(providerClass.getName()) || binding.usedWidgetIds.contains(widgetId)) {
            binding = null;
        } else {
            ProviderHelper.clearPending(this);
        }
        int targetId = widgetId;
        if (binding != null) {
            WidgetFit fitMode = binding.fitMode;
            PrefsUtil.prefs(this).edit().putString(StringUtils.prefixed(targetId, "widget_fit_"), fitMode.name()).apply();
            String bindingId = binding.bindingId;
            int version = binding.version;
            int bindId = widgetId;
            // Stores the binding id and version under per-widget keys; ProfileEditorActivity reads
            // the same "binding_widget_" key.
            PrefsUtil.prefs(this).edit().putString("binding_widget_" + bindId, bindingId).putInt("binding_version_" + bindId, version).apply();
            Lifecycle lifecycle = getLifecycle();
            Lifecycle.ScopeRef scopeRef = lifecycle.scopeRef;
            LifecycleScopeHolder scope;
            // Reuse the lifecycle's coroutine scope, creating and registering it once if missing.
            resolve: while (true) {
                scope = (LifecycleScopeHolder) ((AtomicReference) scopeRef.value).get();
                if (scope != null) {
                    break;
                }
                DefaultDispatcher job = ConfigReader.newJob();
                CoroutineScope context = ColorUtil.plus(job, DispatcherHolder.main.immediate);
                scope = new LifecycleScopeHolder(lifecycle, context);
                AtomicReference ref = (AtomicReference) scopeRef.value;
                // If another thread stores a scope first, the CAS fails, ref.get() is no longer
                // null, and the outer loop reads the winner.
                do {
                    if (ref.compareAndSet(null, scope)) {
                        LayoutRoot.launch(scope, DispatcherHolder.main.immediate, null, new BlockingRunner(scope, null, (byte) 4), 2);
                        break resolve;
                    }
                } while (ref.get() == null);
            }
            // The rest of configuration runs in this coroutine, and the activity stays open until
            // it ends.
            LayoutRoot.launch(scope, null, null, new ConfigureLauncher(this, bindingId, null, (byte) 21), 3);
            return;
        }
        String bindingId = PrefsUtil.prefs(this).getString("binding_widget_" + targetId, null);
        String pickerId;
        if (bindingId == null) {
            pickerId = null;
        } else {
            pickerId = WidgetIntents.pickerId(AppContainer.instance.from(this).catalog().findLayout(bindingId));
        }
        // The picker opens only when the bound layout's picker id is one of
        // WidgetIntents.pickerIds.
        if (CollectionUtils.contains((Iterable) WidgetIntents.pickerIds, pickerId)) {
            launchPicker(pickerId);
            return;
        }
        int currentWidget = widgetId;
        // An unbound widget sends the user to the home intent and keeps the cancelled result; a
        // bound one reports OK.
        if (PrefsUtil.prefs(this).getString("binding_widget_" + currentWidget, null) == null) {
            Intent launchIntent = AppBootstrap.getHomeIntent(this);
            try {
                startActivity(launchIntent);
            } catch (Throwable e) {
                // Ignored: the screen closes either way.
            }
        } else {
            setResult(-1, createResultIntent());
        }
        finish();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate after recreation to decide whether to stay open.
        outState.putBoolean("picker_launched", pickerLaunched);
    }

    public final Intent createResultIntent() {
        Intent intent = new Intent().putExtra("appWidgetId", widgetId);
        return intent;
    }

    /** The picker opened for the widget returned; the OK result is already set, so the screen closes. */
    public final void onPickerResult(int resultCode, Intent data) {
        finish();
    }
}
