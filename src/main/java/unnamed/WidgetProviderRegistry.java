/*
 * Maps each widget provider class to its grid size, and resolves a widget id back to one of those
 * classes. The resizable and fixed maps are merged into one insertion-ordered map with the
 * resizable entries first. That map's keys form the ordered class list that findProviderClass
 * searches by fully qualified class name.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;

import com.game.studio.launcherwidgets.widget.Widget1x1FixedProvider;
import com.game.studio.launcherwidgets.widget.Widget1x1Provider;
import com.game.studio.launcherwidgets.widget.Widget2x1FixedProvider;
import com.game.studio.launcherwidgets.widget.Widget2x1Provider;
import com.game.studio.launcherwidgets.widget.Widget2x2FixedProvider;
import com.game.studio.launcherwidgets.widget.Widget2x2Provider;
import com.game.studio.launcherwidgets.widget.Widget4x1FixedProvider;
import com.game.studio.launcherwidgets.widget.Widget4x1Provider;
import com.game.studio.launcherwidgets.widget.Widget4x2FixedProvider;
import com.game.studio.launcherwidgets.widget.Widget4x2Provider;
import com.game.studio.launcherwidgets.widget.Widget4x4FixedProvider;
import com.game.studio.launcherwidgets.widget.Widget4x4Provider;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class WidgetProviderRegistry {
    public static final Map resizableProviders = MapUtils.mapOf(new ValuePair[]{new ValuePair(Widget1x1Provider.class, new SizeState(1, 1)), new ValuePair(Widget2x1Provider.class, new SizeState(2, 1)), new ValuePair(Widget2x2Provider.class, new SizeState(2, 2)), new ValuePair(Widget4x1Provider.class, new SizeState(4, 1)), new ValuePair(Widget4x2Provider.class, new SizeState(4, 2)), new ValuePair(Widget4x4Provider.class, new SizeState(4, 4))});
    public static final Map fixedProviders = MapUtils.mapOf(new ValuePair[]{new ValuePair(Widget1x1FixedProvider.class, new SizeState(1, 1)), new ValuePair(Widget2x1FixedProvider.class, new SizeState(2, 1)), new ValuePair(Widget2x2FixedProvider.class, new SizeState(2, 2)), new ValuePair(Widget4x1FixedProvider.class, new SizeState(4, 1)), new ValuePair(Widget4x2FixedProvider.class, new SizeState(4, 2)), new ValuePair(Widget4x4FixedProvider.class, new SizeState(4, 4))});
    /**
     * The copy keeps whatever order the resizable map iterates in; the static block then appends
     * the fixed providers after it.
     */
    public static final LinkedHashMap allProviders = new LinkedHashMap<>(resizableProviders);
    public static final List providerClasses;

    static {
        // This must run before providerClasses is built, or the list would hold only the resizable
        // classes.
        allProviders.putAll(fixedProviders);
        providerClasses = CollectionUtils.toList((Iterable) allProviders.keySet());
    }

    /**
     * Returns null in any of these cases: there is no manager, the id has no provider info, the
     * lookup throws, or the class name matches no registered provider.
     */
    public static Class findProviderClass(Context arg, int i) {
        Object obj;
        Class<?> cls = null;
        AppWidgetManager instance = AppWidgetManager.getInstance(arg);
        if (instance != null) {
            // Any Throwable from the lookup is captured as a FailureResult and then treated as
            // having no class name.
            try {
                AppWidgetProviderInfo appWidgetInfo = instance.getAppWidgetInfo(i);
                String className = null;
                if (appWidgetInfo != null) {
                    ComponentName componentName = appWidgetInfo.provider;
                    if (componentName != null) {
                        className = componentName.getClassName();
                    }
                }
                obj = className;
            } catch (Throwable e) {
                obj = new FailureResult(e);
            }
            String str = (String) (obj instanceof FailureResult ? null : obj);
            if (str != null) {
                Iterator it = providerClasses.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Class<?> cls2 = (Class) it.next();
                    Class<?> cls3 = cls2;
                    // Matching is by fully qualified name. Map keys are unique, so at most one
                    // class matches, and the first match ends the loop. For example, a provider
                    // whose name is that of Widget2x2FixedProvider resolves to that fixed class.
                    if (cls2.getName().equals(str)) {
                        cls = cls3;
                        break;
                    }
                }
                return cls;
            }
        }
        return null;
    }
}
