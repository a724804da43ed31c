/*
 * Collects the label of each service that answers the quick-settings tile action, then posts one
 * task to the handler that replaces the shared list's contents. The list is written only from the
 * handler's thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;

import com.talvelor.utils.LockUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the labels of the installed quick-settings tiles off the main thread and hands them to
 * the list on the main thread.
 */
public final class TileLabelLoader implements Runnable {
    public final LockUtils config;
    public final Context context;
    public final Handler handler;
    public final ArrayList<String> labels;
    public final byte kind;

    public TileLabelLoader(LockUtils config, Context context, Handler handler, ArrayList<String> labels, byte kind) {
        this.config = config;
        this.context = context;
        this.handler = handler;
        this.labels = labels;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Labels go into a fresh local list so the shared one is never touched from the worker
        // thread.
        final ArrayList<String> found = new ArrayList<>();
        try {
            PackageManager pm = this.context.getPackageManager();
            List<ResolveInfo> services = pm.queryIntentServices(new Intent("android.service.quicksettings.action.QS_TILE"), 0);
            for (ResolveInfo info : services) {
                CharSequence label = info.loadLabel(pm);
                // Services whose label comes back null are skipped.
                if (label != null) found.add(label.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The post happens even after an exception, so the list then holds whatever was found
        // before the failure, possibly nothing.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // Clearing before adding means repeated runs replace the labels rather than append
                // duplicates.
                TileLabelLoader.this.labels.clear();
                TileLabelLoader.this.labels.addAll(found);
            }
        });
    }
}
