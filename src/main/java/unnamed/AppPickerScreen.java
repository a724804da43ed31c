/*
 * content asks the package manager for launcher activities and makes one InstalledApp for each,
 * then sorts them by label ignoring case. It shows them in a plain ListView that replaces the
 * activity's whole content view, and a tap passes the chosen InstalledApp to onChoose; only the
 * composer's activity is read.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** The app picker's content: the launchable apps by label; tapping one hands it to onChoose. */
public final class AppPickerScreen {
    private AppPickerScreen() {
    }

    public static void content(Function1 onChoose, pq1 composer, int flags) {
        Activity activity = composer.activity;
        // The list is queried again each time content runs, on the calling thread.
        List apps = loadApps(activity.getPackageManager());
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, apps));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                // position indexes the same sorted list the adapter shows, so it maps straight to
                // the tapped app.
                onChoose.invoke(apps.get(position));
            }
        });
        activity.setContentView(list);
    }

    public static List loadApps(PackageManager packageManager) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList apps = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            CharSequence label = info.loadLabel(packageManager);
            // There is one entry per launcher activity, so a package with two of them appears
            // twice; a null label falls back to the package name.
            apps.add(new InstalledApp(info.activityInfo.packageName, label == null ? info.activityInfo.packageName : label.toString()));
        }
        Collections.sort(apps, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
                // The compare ignores case, so "camera" sorts right after "Calendar" instead of
                // after every capitalised label.
                return ((InstalledApp) a).label.compareToIgnoreCase(((InstalledApp) b).label);
            }
        });
        return apps;
    }
}
