package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talvelor.entity.ThemeItem;

/**
 * A store card's install/open action: an installed app is opened, otherwise its store page
 * (the item's Play Store link, else the market page of its package) is shown.
 */
public final class MarketThemeAction implements ClickWrapper {
    public final ThemeGridAdapter adapter;
    public final boolean installed;
    public final ThemeItem item;

    public MarketThemeAction(ThemeGridAdapter adapter, boolean installed, ThemeItem item) {
        this.adapter = adapter;
        this.installed = installed;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Context context = (Context) this.adapter.data;
        String pkg = this.item.getPackage();
        if (this.installed && pkg != null) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(pkg);
            if (launch != null) {
                context.startActivity(launch);
                return;
            }
        }
        String link = this.item.getPlayStoreLink();
        if (link == null || link.isEmpty()) {
            link = "https://play.google.com/store/apps/details?id=" + pkg;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
