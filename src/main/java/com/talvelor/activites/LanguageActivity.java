/*
 * Lists the app languages, with an empty entry first for "no override" followed by the resource
 * array, and preselects the language currently in effect. The current locale comes from the
 * platform locale manager on API 33 and later, or from LocaleDelegate's stored request before
 * that; an empty or unlisted result becomes "en". The selection and the permission flag survive
 * recreation through the saved state. setAppLocale applies a choice through the same two API
 * paths.
 */
package com.talvelor.activites;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.silky.studio.os13.lock.R;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.AppLocales;
import unnamed.PlatformLocales;
import unnamed.ClickDispatcher;
import unnamed.DelegateQueue;
import unnamed.ErrorReporter;
import unnamed.LocaleDelegate;
import unnamed.EdgeToEdgeHelper;
import unnamed.InsetsHolder;
import unnamed.LegacySystemBarsController;
import unnamed.Api26SystemBarsController;
import unnamed.ResultContractFactory;
import unnamed.Api30SystemBarsController;
import unnamed.ResultLauncher;
import unnamed.Api35SystemBarsController;
import unnamed.ItemAdapter;
import unnamed.AndroidCompat;
import unnamed.PostedTask;
import unnamed.ActivitySetup;
import unnamed.BaseActivity;

public class LanguageActivity extends BaseActivity {

    public static final int DEFAULT_STATE;

    /**
     * Raw list of language tags in display order; index 0 is "" and stands for an empty locale
     * list.
     */
    public final ArrayList languages = new ArrayList();

    /**
     * Registered during field initialization, which happens before the activity starts, as
     * registerForActivityResult requires.
     */
    public final ResultLauncher permissionLauncher =
            registerForActivityResult(new ResultContractFactory((byte) 2), new ErrorReporter((byte) 10));
    public String selectedLanguage;
    /**
     * True on a fresh launch and otherwise restored from the saved state.
     */
    public boolean askPermission = false;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdgeHelper.enable(this, null, 3);

        setContentView(R.layout.activity_language);

        // Light status-bar icons are requested only when night mode is off.
        boolean isDarkMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        InsetsHolder insets = new InsetsHolder(decorView);
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 35 ? new Api35SystemBarsController(window, insets)
                : sdk >= 30 ? new Api30SystemBarsController(window, insets)
                : sdk >= 26 ? new Api26SystemBarsController(window, insets)
                : new LegacySystemBarsController(window, insets)).setLightStatusBars(!isDarkMode);

        languages.add("");
        String[] langs = getResources().getStringArray(R.array.app_languages);
        for (String idx : langs) {
            languages.add(idx);
        }

        AppLocales appLocales;
        if (Build.VERSION.SDK_INT >= 33) {
            Object localeManager = LocaleDelegate.getLocaleManager();
            if (localeManager != null) {
                final LocaleList locales = AndroidCompat.getApplicationLocales2(localeManager);
                appLocales = new AppLocales(new PlatformLocales(locales));
            } else {
                appLocales = AppLocales.EMPTY;
            }
        } else {
            appLocales = LocaleDelegate.requestedLocales;
            if (appLocales == null) {
                appLocales = AppLocales.EMPTY;
            }
        }

        // Takes the tag of the first requested locale. If that tag is not one of the listed
        // entries, "en" is used instead, so the empty entry is never preselected this way.
        selectedLanguage = appLocales.isEmpty() ? "en" : appLocales.impl.locales.get(0).toLanguageTag();
        if (!languages.contains(this.selectedLanguage)) {
            this.selectedLanguage = "en";
        }
        if (savedInstanceState != null) {
            // A selection saved before recreation wins over the locale read above.
            selectedLanguage = savedInstanceState.getString("selected", selectedLanguage);
        }
        askPermission = savedInstanceState == null || savedInstanceState.getBoolean("ask_permission", false);

        ActivitySetup.apply(this);

        // On a fresh launch with no app locale set, "en" is applied explicitly rather than leaving
        // the list empty.
        if (savedInstanceState == null && appLocales.isEmpty()) {
            setAppLocale("en");
        }

        RecyclerView listView = findViewById(R.id.language_list);

        listView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
        listView.setAdapter(new ItemAdapter(this, (byte) 2));

        final View done = findViewById(R.id.language_done);

        done.setOnClickListener(new ClickDispatcher(this, (byte) 8));

        listView.postDelayed(new PostedTask(this, (byte) 25), 500L);
    }

    /**
     * Applies one tag, or clears the override when given "". API 33 and later go through the
     * platform locale manager when it is available. Older versions update LocaleDelegate's static
     * request under its lock and apply it, but only when the value differs from the current one,
     * so repeating the same choice does nothing.
     */
    public final void setAppLocale(final String currentLocaleCode2) {
        this.selectedLanguage = currentLocaleCode2;

        // For example, "" maps to AppLocales.EMPTY and "fr" to a one-locale list.
        AppLocales appLocales = "".equals(currentLocaleCode2) ? AppLocales.EMPTY : AppLocales.forLanguageTags(currentLocaleCode2);

        DelegateQueue queue = LocaleDelegate.queue;

        Objects.requireNonNull(appLocales);

        if (Build.VERSION.SDK_INT >= 33) {
            Object localeManager = LocaleDelegate.getLocaleManager();
            if (localeManager != null) {
                AndroidCompat.setApplicationLocales2(localeManager, LocaleList.forLanguageTags(appLocales.impl.locales.toLanguageTags()));
            }
        } else if (!appLocales.equals(LocaleDelegate.requestedLocales)) {
            synchronized (LocaleDelegate.lock) {
                LocaleDelegate.requestedLocales = appLocales;
                LocaleDelegate.applyLocales();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores both values that onCreate reads back when the activity is recreated.
        outState.putString("selected", selectedLanguage);
        outState.putBoolean("ask_permission", askPermission);
    }
}
