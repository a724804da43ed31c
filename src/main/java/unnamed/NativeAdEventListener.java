/*
 * Hides the Settings screen's ad placeholder when the native ad fails to load, so no empty box is
 * left; all other ad events keep the AdListener defaults.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.silky.studio.os13.lock.R;

/** The Settings native ad's events: with no ad, its placeholder is hidden. */
public final class NativeAdEventListener extends AdListener {
    public final SettingsFragment host;
    public final View rootView;

    public NativeAdEventListener(SettingsFragment host, View rootView) {
        this.host = host;
        this.rootView = rootView;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Looked up at failure time on the stored root view; if no such view is found, nothing
        // changes.
        View placeholder = this.rootView.findViewById(R.id.fl_adplaceholder);
        if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
        }
    }
}
