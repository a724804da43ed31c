package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.silky.studio.os13.lock.R;
import com.talvelor.activites.OnboardingActivity;
import com.talvelor.entity.Theme;
import com.talvelor.entity.ThemeData;

import java.util.ArrayList;

/**
 * The onboarding tour's themes: loaded once from the store (the free theme first), and the lock
 * screen preview the tour shows. While loading the preview pages show a spinner.
 */
public final class ThemeLoader {
    public final OnboardingActivity host;
    public final Context context;
    public final Context appContext;
    public boolean loading = true;
    public boolean destroyed;
    public Runnable callback;
    public Object listener;
    public ArrayList<ThemeData> themes = new ArrayList<>();
    public ThemeData theme;

    public ThemeLoader(OnboardingActivity host) {
        this.host = host;
        this.context = host;
        this.appContext = host.getApplicationContext();
    }

    public final OnboardingActivity getHost() {
        return this.host;
    }

    /** The store's answer: the themes, with the free theme as the one the tour names. */
    public final void onThemesJson(String json) {
        Theme parsed = null;
        try {
            parsed = new JsonCodec((byte) 3).fromJson(Theme.class, json);
        } catch (RuntimeException e) {
            parsed = null;
        }
        if (parsed != null && parsed.getAppThems() != null) {
            this.themes = new ArrayList<>(parsed.getAppThems());
            for (ThemeData data : this.themes) {
                if (AdRewardManager.isDefaultTheme(null, data.getName())) {
                    this.theme = data;
                    break;
                }
            }
            if (this.theme == null && !this.themes.isEmpty()) {
                this.theme = this.themes.get(0);
            }
        }
        this.finishLoading();
    }

    /** Loading ended (with themes or without); the pages are bound again once. */
    public final void finishLoading() {
        if (!this.loading) {
            return;
        }
        this.loading = false;
        Runnable done = this.callback;
        if (!this.destroyed && done != null) {
            done.run();
        }
    }

    /**
     * The lock screen layout the service shows, for the tour's lock page; live shows its theme
     * layout, with the sample notification (ItemAdapter kind 1) in the notification card.
     */
    public final View buildLockPreview(Context context, OnboardingActivity host, boolean live) {
        View root = LayoutInflater.from(context).inflate(R.layout.status_bar, null, false);
        if (live) {
            root.findViewById(R.id.ll_default_lock_screen_container).setVisibility(View.GONE);
            root.findViewById(R.id.cl_theme_lock_screen_container).setVisibility(View.VISIBLE);
            RecyclerView card = root.findViewById(R.id.card_notification_live);
            card.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));
            card.setAdapter(new ItemAdapter(host, (byte) 1));
        }
        return root;
    }
}
