/*
 * Gives a BaseFragment-backed owner its lifecycle, saved-state registry and view model store.
 * setupRegistries() builds the registries on the first getter call and then runs the initializer.
 * Every getter calls it first, so the order of getter calls does not matter.
 * handleLifecycleEvent() does not call it, so a getter or setupRegistries() must run before it.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.Map;

public final class ViewModelOwnerDelegate implements ExtrasProvider, StateRegistryOwner, ModelStoreOwner {

    public final BaseFragment owner;

    public final ModelStore viewModelStore;

    public final StartupAction initializer;

    /**
     * Created lazily by setupRegistries() on first access.
     */
    public LifecycleTracker lifecycleRegistry = null;

    /**
     * This is set in the same step as lifecycleRegistry, so both are null or both are set.
     */
    public StateRegistryController savedStateController = null;

    public ViewModelOwnerDelegate(
            BaseFragment owner,
            ModelStore viewModelStore,
            StartupAction initializer
    ) {
        this.owner = owner;
        this.viewModelStore = viewModelStore;
        this.initializer = initializer;
    }

    public final void handleLifecycleEvent(LifecycleEvent event) {
        lifecycleRegistry.handleEvent(event);
    }

    public final void setupRegistries() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleTracker(this, true);
            // lifecycleRegistry is already non-null here, so a nested call back into
            // setupRegistries() during attach or the initializer does not build a second set.
            StateRegistryImpl controller = new StateRegistryImpl(this, new OwnerCallback(this, (byte) 11));
            savedStateController = new StateRegistryController(controller);
            controller.attach();
            initializer.run();
        }
    }

    @Override
    public final ViewModelExtras getDefaultViewModelCreationExtras() {
        Application application = null;
        Context appContext = owner.requireContext().getApplicationContext();
        // Walks the ContextWrapper chain to the Application. If none is found, the application key
        // is left out of the extras.
        while (appContext instanceof ContextWrapper) {
            if (appContext instanceof Application) {
                application = (Application) appContext;
                break;
            }
            appContext = ((ContextWrapper) appContext).getBaseContext();
        }
        MutableViewModelExtras extras = new MutableViewModelExtras(0);
        Map values = extras.values;
        if (application != null) {
            values.put(ViewModelFactoryKeys.applicationKey, application);
        }
        // The owner and store-owner keys are always set, while arguments are added only when the
        // fragment has a bundle.
        values.put(SavedStateExtras.ownerKey, owner);
        values.put(SavedStateExtras.storeOwnerKey, this);
        Bundle args = owner.arguments;
        if (args != null) {
            values.put(SavedStateExtras.argsKey, args);
        }
        return extras;
    }

    @Override
    public final LifecycleBase getLifecycle() {
        setupRegistries();
        return lifecycleRegistry;
    }

    @Override
    public final StateRegistry getSavedStateRegistry() {
        setupRegistries();
        return savedStateController.registry;
    }

    @Override
    public final ModelStore getViewModelStore() {
        setupRegistries();
        return viewModelStore;
    }
}
