/*
 * Attaches one change listener to each named SharedPreferences file on its first registration and
 * keeps it in the listeners map, so later calls with the same name do nothing. The name
 * "__default__" selects the app's default preferences instead of a file of that name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class PreferenceRegistry {
    public final Context context;
    public final Settings2 config;
    /**
     * Keyed by preference name; holding each listener here keeps a strong reference, since
     * SharedPreferences holds registered listeners only weakly.
     */
    public final HashMap listeners;
    public final ArrayList pendingKeys;

    public final void registerPreferences(String preferenceName) {
        // The lock keeps two threads that register the same name from both creating and attaching
        // a listener.
        synchronized (this) {
            HashMap listeners = this.listeners;
            if (listeners.containsKey(preferenceName)) {
                return;
            }
            boolean isDefault = Objects.equals(preferenceName, "__default__");
            Context context = this.context;
            SharedPreferences sharedPreferences = isDefault
                    ? PreferenceManager.getDefaultSharedPreferences(context)
                    : context.getSharedPreferences(preferenceName, 0);
            PrefListener listener = new PrefListener(this, preferenceName);
            listeners.put(preferenceName, listener);
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
        }
    }

    public PreferenceRegistry(Context context, Settings2 config) {
        this.context = context;
        this.config = config;
        this.listeners = new HashMap();
        this.pendingKeys = new ArrayList();
    }
}
