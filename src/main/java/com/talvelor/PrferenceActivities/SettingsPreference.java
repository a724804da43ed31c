/*
 * Hosts a single preference screen whose content is chosen by a page name. onCreate copies the
 * "name" intent extra into the static pageName and lays out the activity. Only on a fresh start
 * does it add a PrefsFragment to pref_container. The fragment then reads pageName, falling back to
 * its host activity's extra, and loads the matching preference XML. Because pageName is static it
 * is shared by every instance and keeps its last value when a later intent carries no extra.
 */
package com.talvelor.PrferenceActivities;

import android.os.Bundle;

import com.silky.studio.os13.lock.R;

import unnamed.FragmentManagerHost;
import unnamed.EdgeToEdgeHelper;
import unnamed.FragmentTransactionBuilder;
import unnamed.BarStyle;
import unnamed.Attachable;
import unnamed.BaseActivity;

/**
 * This activity used as Preference Settings activity.
 **/
public class SettingsPreference extends BaseActivity {

    /**
     * Written by the activity's onCreate and read by PrefsFragment.onCreate2.
     */
    public static String pageName;

    public static class PrefsFragment extends Attachable {
        @Override
        public final void onCreate2(Bundle savedInstanceState) {
            super.onCreate2(savedInstanceState);
            String str = pageName;
            if (str == null && getHostActivity() != null && getHostActivity().getIntent() != null) {
                str = getHostActivity().getIntent().getStringExtra("name");
            }
            // Names match case-insensitively; a null or unrecognised name adds no preferences and
            // leaves the screen empty.
            if ("Data".equalsIgnoreCase(str)) {
                addPreferencesFromResource(R.xml.prefrences_data);
            } else if ("Layout".equalsIgnoreCase(str)) {
                addPreferencesFromResource(R.xml.preferences_layout);
            } else if ("Color".equalsIgnoreCase(str)) {
                addPreferencesFromResource(R.xml.perference_color);
            } else if ("Popup".equalsIgnoreCase(str)) {
                addPreferencesFromResource(R.xml.preferences_popups);
            } else if ("Extra".equalsIgnoreCase(str)) {
                addPreferencesFromResource(R.xml.preference_extras);
            } else if ("EdgeTrigger".equalsIgnoreCase(str)) {
                addPreferencesFromResource(R.xml.perference_edge_triggers);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The theme is set before super.onCreate so that views inflated afterwards pick it up.
        setTheme(R.style.PreferenceThemeOverlay);
        super.onCreate(bundle);
        EdgeToEdgeHelper.enable(this,
                (this.getResources().getConfiguration().uiMode & 48) == 32 ? BarStyle.dark() :
                        BarStyle.light(), 2);
        this.setContentView(R.layout.activity_data_prefs);
        if (getIntent() != null) {
            if (getIntent().hasExtra("name")) {
                pageName = getIntent().getStringExtra("name");
            }
        }
        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the existing fragment, so a second copy is not added.
        if (bundle == null) {
            FragmentManagerHost fragmentManager = getSupportFragmentManager();
            FragmentTransactionBuilder transaction = new FragmentTransactionBuilder(fragmentManager);
            transaction.addOperation(R.id.pref_container, new PrefsFragment(), null, 2);
            transaction.commit(false);
        }
    }
}
