package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.silky.studio.os13.lock.R;

/**
 * The Home tab's rows. Kinds 0 and 1 (the applied theme's preview and its row) switch to the
 * Themes tab; any other kind asks to run in the background (battery optimisation exemption),
 * which refreshSummaries then reports.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final byte kind;
    public final HomeFragment host;

    public HomeClickListener(HomeFragment host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity activity = this.host.getHostActivity();
        if (activity == null) {
            return;
        }
        switch (this.kind) {
            case 0:
            case 1:
                BottomNavigationView bottomNav = activity.findViewById(R.id.bottom_navigation);
                if (bottomNav != null) {
                    bottomNav.setSelectedItemId(R.id.nav_themes);
                }
                return;
            default:
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    activity.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
                }
                return;
        }
    }
}
