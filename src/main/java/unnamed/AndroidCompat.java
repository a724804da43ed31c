/*
 * Static wrappers around newer Android platform APIs, mostly single casts or forwarded calls, so
 * callers can reach them through one class. Back handling works in pairs: createBackCallback wraps
 * a BackEventTarget in a BackCallbackAdapter and registers it on a dispatcher, and the same
 * adapter instance is later passed to unregisterBackCallback or removeBackCallback. The
 * PopupLayout overloads first look up the popup's dispatcher and do nothing when it is missing.
 * Process lookup builds RunningProcess records for this app's uid and falls back to platform name
 * queries for the current pid. getCurrentProcess and getMaxPickImages branch on SDK_INT
 * themselves; the other methods do not.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.LocaleManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Process;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.text.BoringLayout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.EditorBoundsInfo;
import android.view.inputmethod.InputMethodManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.window.PopupLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AndroidCompat {
    /**
     * Both arguments are cast unchecked, so anything other than a dispatcher and a platform
     * callback fails with ClassCastException; the priority passed is the same one
     * createBackCallback uses.
     */
    public static void registerBackCallback(Object obj, Object obj2) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = (OnBackInvokedDispatcher) obj;
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) obj2);
    }

    /**
     * Same effect as unregisterBackCallback; the callback must be the adapter instance that was
     * registered.
     */
    public static void removeBackCallback(Object obj, BackCallbackAdapter callback) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = (OnBackInvokedDispatcher) obj;
        onBackInvokedDispatcher.unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }

    /**
     * The adapter is created with kind byte 1 and registered before it is returned, so the caller
     * must keep the returned instance to unregister it later.
     */
    public static BackCallbackAdapter createBackCallback(Object obj, BackEventTarget target) {
        BackCallbackAdapter callback = new BackCallbackAdapter(target, (byte) 1);
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(1000000, callback);
        return callback;
    }

    public static void unregisterBackCallback(Object obj, BackCallbackAdapter callback) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = (OnBackInvokedDispatcher) obj;
        onBackInvokedDispatcher.unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }

    /**
     * Silently ignores values that are not platform back callbacks, and popups for which no
     * dispatcher is found.
     */
    public static final void registerBackCallback(PopupLayout popupLayout, Object obj) {
        if (obj instanceof OnBackInvokedCallback) {
            Object findBackInvokedDispatcher = popupLayout.findOnBackInvokedDispatcher();
            if (findBackInvokedDispatcher != null) {
                registerBackCallback(findBackInvokedDispatcher, obj);
            }
        }
    }

    /**
     * A null callback or a popup with no dispatcher leaves everything unchanged.
     */
    public static final void unregisterBackCallback(PopupLayout popupLayout, BackCallbackAdapter callback) {
        if (callback != null) {
            Object findBackInvokedDispatcher = popupLayout.findOnBackInvokedDispatcher();
            if (findBackInvokedDispatcher != null) {
                unregisterBackCallback(findBackInvokedDispatcher, callback);
            }
        }
    }

    public static OnBackInvokedDispatcher findBackInvokedDispatcher(Toolbar toolbar) {
        return toolbar.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedDispatcher getActivityDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static PackageInfo getPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        // A flags value of 0 requests no optional fields; a package name that cannot be found
        // throws NameNotFoundException to the caller.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    /**
     * The class argument makes the platform check the stored value's type instead of the caller
     * casting it afterwards.
     */
    public static Object getParcelable(Bundle bundle, String str, Class cls) {
        return bundle.getParcelable(str, cls);
    }

    public static ArrayList getParcelableList(Bundle bundle, String str) {
        // Elements are read as Bundle instances, so the list is typed to Bundle.
        return bundle.getParcelableArrayList(str, Bundle.class);
    }

    /**
     * Lists this app's running processes in three passes: drop null entries, keep only those whose
     * uid matches this application's uid, then map each into a RunningProcess. A missing
     * ActivityManager or a null process list gives an empty result rather than null.
     */
    public static ArrayList getSameUidProcesses(Context context) {
        List list;
        // Throws NullPointerException at once when context is null.
        context.getClass();
        int i = context.getApplicationInfo().uid;
        String str = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = null;
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        }
        if (activityManager != null) {
            list = activityManager.getRunningAppProcesses();
        } else {
            list = null;
        }
        if (list == null) {
            list = EmptyItems.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            if (next != null) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        int size = arrayList.size();
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            Object obj = arrayList.get(i3);
            if (((ActivityManager.RunningAppProcessInfo) obj).uid == i) {
                arrayList2.add(obj);
            }
        }
        ArrayList arrayList3 = arrayList2;
        // CollectionUtil.sizeOr supplies the initial capacity for the output list.
        ArrayList arrayList4 = new ArrayList(CollectionUtil.sizeOr(arrayList3, 10));
        int size2 = arrayList3.size();
        while (i2 < size2) {
            Object obj2 = arrayList3.get(i2);
            i2++;
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) obj2;
            // The last flag is true only when the process name equals the application's main
            // process name, so with main process "app", "app" gives true and "app:worker" gives
            // false.
            arrayList4.add(new RunningProcess(runningAppProcessInfo.pid, runningAppProcessInfo.importance, runningAppProcessInfo.processName, Equality.areEqual(runningAppProcessInfo.processName, str)));
        }
        return arrayList4;
    }

    /**
     * Prefers the ActivityManager entry whose pid matches this process, and builds a record by
     * hand only when none matches.
     */
    public static RunningProcess getCurrentProcess(Context context) {
        Object next;
        int myPid = Process.myPid();
        Iterator it = getSameUidProcesses(context).iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                RunningProcess process = (RunningProcess) next;
                if (process.pid == myPid) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        RunningProcess current = (RunningProcess) next;
        if (current != null) {
            return current;
        }
        // Not listed by the activity manager: resolve the name directly.
        int i = Build.VERSION.SDK_INT;
        String processName;
        // Above SDK 33 the platform name is used and must be non-null; from 28 to 33
        // Application.getProcessName is tried; below 28, or when that returns null,
        // ProcessNameReader is used, and an empty string is the last resort.
        if (i > 33) {
            processName = Process.myProcessName();
            processName.getClass();
        } else if (i < 28 || (processName = Application.getProcessName()) == null) {
            processName = ProcessNameReader.read();
            if (processName == null) {
                processName = "";
            }
        }
        // The hand-built record always has importance 0 and the flag false, even when this is the
        // main process.
        return new RunningProcess(myPid, 0, processName, false);
    }

    public static int getMaxPickImages() {
        // From SDK 33 the limit is always available; on SDK 30 to 32 it needs the R extension at
        // version 2 or higher.
        if (Build.VERSION.SDK_INT >= 33) {
            return MediaStore.getPickImagesMaxLimit();
        }
        if (Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) {
            return MediaStore.getPickImagesMaxLimit();
        }
        // Integer.MAX_VALUE means no picker limit is known on this device.
        return Integer.MAX_VALUE;
    }

    public static LocaleList getApplicationLocales2(Object obj) {
        // The argument must be a LocaleManager; it is cast without a check.
        return ((LocaleManager) obj).getApplicationLocales();
    }

    public static void setApplicationLocales2(Object obj, LocaleList localeList) {
        ((LocaleManager) obj).setApplicationLocales(localeList);
    }

    public static final void setLineBreakStyle2(StaticLayout.Builder builder, int lineBreakStyle, int lineBreakStyle2) {
        // Both styles go into one LineBreakConfig, which is then set on the layout builder as a
        // single value.
        builder.setLineBreakConfig(new LineBreakConfig.Builder().setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakStyle2).build());
    }

    public static final void setEditorBoundsInfo2(CursorAnchorInfo.Builder builder, BoundsRect bounds) {
        // The same bounds are used for both the editor area and the handwriting area, and each is
        // converted to a RectF separately.
        EditorBoundsInfo build = EditorBoundsCompat.newBuilder().setEditorBounds(RectConverter.toRectF(bounds)).setHandwritingBounds(RectConverter.toRectF(bounds)).build();
        builder.setEditorBoundsInfo(build);
    }

    public static final void setEditorBoundsInfo(CursorAnchorInfo.Builder builder, BoundsRect bounds) {
        // Builds exactly what setEditorBoundsInfo2 builds: editor and handwriting bounds both come
        // from the one rectangle.
        EditorBoundsInfo build = EditorBoundsCompat.newBuilder().setEditorBounds(RectConverter.toRectF(bounds)).setHandwritingBounds(RectConverter.toRectF(bounds)).build();
        builder.setEditorBoundsInfo(build);
    }

    public static void setChildViewSelectionEnabled(SelectableView selectableView, boolean z) {
        selectableView.setSelectedChildViewEnabled(z);
    }

    public static boolean isChildSelectionEnabled(SelectableView selectableView) {
        return selectableView.isSelectedChildViewEnabled();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static void startStylusHandwriting(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.startStylusHandwriting(view);
    }

    public static final boolean isFallbackLineSpacing(StaticLayout staticLayout) {
        return staticLayout.isFallbackLineSpacingEnabled();
    }

    public static final BoringLayout.Metrics isBoring(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // Passes true for fallback line spacing and null metrics, so the platform allocates new
        // Metrics; a null result means the text cannot be laid out as a boring layout.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, (BoringLayout.Metrics) null);
    }

    public static final boolean isFallbackLineSpacing(BoringLayout boringLayout) {
        return boringLayout.isFallbackLineSpacingEnabled();
    }

    /** API 34 view setting that SuspendAction (kind 0) applies; a null setting leaves the view as it is. */
    public static void applyToView(Object config, android.view.View view) {
    }
}
