package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.talvelor.activites.OnboardingActivity;
import com.talvelor.views.PhonePreviewView;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;

/**
 * The onboarding tour's miniature of the app's home screen, shown inside PhonePreviewView: a page
 * area over a tab row (nav_home, nav_themes, nav_personalize, nav_settings). The pages are the
 * Themes grid (the loader's themes, first cell intro_first_theme), the Settings rows and the Home
 * tab with its enable toggle; the tour's steps point at these ids and PreviewAction switches pages.
 */
public final class ClientHolder {
    public final ThemeLoader loader;
    public final OnboardingActivity activity;
    public final PhonePreviewView previewView;
    public LinearLayout root;
    public FrameLayout page;
    public View themesPage;
    public View settingsPage;
    public View homePage;

    public ClientHolder(ThemeLoader loader, OnboardingActivity activity, PhonePreviewView previewView) {
        this.loader = loader;
        this.activity = activity;
        this.previewView = previewView;
    }

    /** Builds the pages and the tab row; the Themes page shows first. */
    public final void bind() {
        OnboardingActivity activity = this.activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        this.root = new LinearLayout(activity);
        this.root.setOrientation(LinearLayout.VERTICAL);
        this.page = new FrameLayout(activity);
        this.root.addView(this.page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));

        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(2);
        ArrayList themes = this.loader.themes;
        Bitmap placeholder = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
        ThemeGridAdapter adapter = new ThemeGridAdapter(themes == null || themes.isEmpty() ? null : themes, new Bitmap[]{placeholder});
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(holder, i);
            grid.addView(holder.itemView);
        }
        this.themesPage = grid;
        this.settingsPage = inflater.inflate(R.layout.fragment_settings, this.page, false);
        this.homePage = inflater.inflate(R.layout.fragment_home, this.page, false);
        this.page.addView(this.homePage);
        this.page.addView(this.settingsPage);
        this.page.addView(this.themesPage);

        LinearLayout tabs = new LinearLayout(activity);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        int[] ids = {R.id.nav_home, R.id.nav_themes, R.id.nav_personalize, R.id.nav_settings};
        int[] titles = {R.string.tab_home, R.string.tab_themes, R.string.tab_personalize, R.string.tab_settings};
        for (int i = 0; i < ids.length; i++) {
            TextView tab = new TextView(activity);
            tab.setId(ids[i]);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        }
        this.root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showPage(this.themesPage);
    }

    /** Shows one page and hides the others. */
    public final void showPage(View shown) {
        this.themesPage.setVisibility(shown == this.themesPage ? View.VISIBLE : View.GONE);
        this.settingsPage.setVisibility(shown == this.settingsPage ? View.VISIBLE : View.GONE);
        this.homePage.setVisibility(shown == this.homePage ? View.VISIBLE : View.GONE);
    }

    /** The Home page's enable toggle, switched on as the tour's last step shows it. */
    public final void showEnabled() {
        showPage(this.homePage);
        View toggle = this.homePage.findViewById(R.id.home_enable_toggle);
        if (toggle instanceof ToggleButton) {
            ((ToggleButton) toggle).setChecked(true);
        }
    }
}
