/*
 * Builds the settings screen. After inflation, onViewCreated applies one bundled font to the row
 * labels, attaches click and toggle listeners keyed by small byte codes, and decides whether the
 * privacy row, the debug toggle and the pro banner are shown. onResume re-enables the
 * accessibility service component when the service is enabled but has no running instance, and
 * starts a native ad load for non-pro users of HomeActivity. loadNativeAd builds a loader and
 * defers its start until AdsManager is initialized, while bindNativeAd fills the ad placeholder or
 * hides it. Denied permissions end in either a settings dialog or a toast.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.talvelor.activites.HomeActivity;
import com.talvelor.services.MAccessibilityService;
import com.silky.studio.os13.lock.R;

import java.util.List;

public class SettingsFragment extends BaseFragment implements PermissionResultListener {
    public View rootView;
    /**
     * Set in onCreateView and used by every later method, so onCreateView must run before
     * onViewCreated, onResume or any listener fires.
     */
    public BaseActivity activity;
    public Typeface typeface;
    /**
     * onResume loads an ad only while this is null, so a non-null value stops a new load on each
     * resume.
     */
    public AdLoaderHolder adLoader;

    @Override
    public final void requestNotificationPermission(int requestCode) {
        // The request code is ignored, and the notification permission request goes through the
        // host activity.
        ActivityPermissions.request(activity, "android.permission.POST_NOTIFICATIONS");
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are handed on with this fragment as the PermissionResultListener, whose
        // callbacks include onPermissionsDenied below.
        PermissionResults.dispatch(requestCode, permissions, grantResults, this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        activity = getHostActivity();
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState) {
        activity.getSharedPreferences("AwesomeWallpapers", Context.MODE_PRIVATE);
        this.rootView = rootView;
        // Loaded once per view creation and reused for all twelve row labels set below.
        typeface = Typeface.createFromAsset(activity.getAssets(), "roboto_medium.ttf");
        // The byte argument tells apart rows that share a listener class: SettingsClickAction
        // takes codes 0 to 2 here and SettingsClickListener takes 0 to 8.
        rootView.findViewById(R.id.rl_preview).setOnClickListener(new SettingsClickAction(this, (byte) 0));
        rootView.findViewById(R.id.rl_securityOptions).setOnClickListener(new SettingsClickListener(this, (byte) 0));
        rootView.findViewById(R.id.rl_customizeLock).setOnClickListener(new SettingsClickListener(this, (byte) 1));
        rootView.findViewById(R.id.rl_changeWallpaper).setOnClickListener(new SettingsClickListener(this, (byte) 2));

        final ToggleButton toggleWavyMusic = rootView.findViewById(R.id.toggle_wavy_music);

        // Posted, so the runnable with code 14 runs on the UI thread after onViewCreated returns.
        // By then the listener on the next line is already attached, so any checked change it
        // makes reaches SettingsToggleAction.
        rootView.post(new ActionRunnable(this, toggleWavyMusic, (byte) 14));

        toggleWavyMusic.setOnCheckedChangeListener(new SettingsToggleAction(this, (byte) 0));

        View rlDebugFree = rootView.findViewById(R.id.rl_debugFree);
        ToggleButton toggleDebugFree = rootView.findViewById(R.id.toggle_debugFree);

        // The debug row keeps its layout visibility unless both views exist and ProStatus allows
        // it. The listener is attached after setChecked, so setting the initial state does not
        // fire code 1.
        if (rlDebugFree != null && toggleDebugFree != null && ProStatus.isDebugAvailable(activity)) {
            rlDebugFree.setVisibility(View.VISIBLE);
            toggleDebugFree.setChecked(ProStatus.isDebugFree(activity));
            toggleDebugFree.setOnCheckedChangeListener(new SettingsToggleAction(this, (byte) 1));
        }

        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        ((TextView) rootView.findViewById(R.id.tv_preview)).setTypeface(typeface);
        ((TextView) rootView.findViewById(R.id.tv_securityOptions)).setTypeface(typeface);
        ((TextView) rootView.findViewById(R.id.tv_customizeLock)).setTypeface(typeface);
        ((TextView) rootView.findViewById(R.id.tv_changeWallpaper)).setTypeface(typeface);
        ((TextView) rootView.findViewById(R.id.tv_permissions)).setTypeface(typeface);
        ((TextView) rootView.findViewById(R.id.tv_moreApps)).setTypeface(typeface);
        ((TextView) rootView.findViewById(R.id.tv_help)).setTypeface(typeface);
        ((TextView) rootView.findViewById(R.id.tv_appTour)).setTypeface(typeface);
        ((TextView) rootView.findViewById(R.id.tv_wavy_music)).setTypeface(typeface);
        ((TextView) rootView.findViewById(R.id.tv_rateUs)).setTypeface(typeface);
        ((TextView) rootView.findViewById(R.id.tv_share)).setTypeface(typeface);
        ((TextView) rootView.findViewById(R.id.tv_privacyPolicy)).setTypeface(typeface);

        View rlMoreApps = rootView.findViewById(R.id.rl_moreApps);
        if (rlMoreApps != null) {
            // The more-apps label is replaced with the privacy settings string, so this row serves
            // privacy options.
            TextView tvMoreApps = rootView.findViewById(R.id.tv_moreApps);
            if (tvMoreApps != null) {
                tvMoreApps.setText(R.string.label_privacy_settings);
            }

            final Context appContext = rootView.getContext();
            boolean adsInitialized = AdsManager.initialized;
            // The row is shown only when the privacy status is 3; any failure hides it.
            boolean isPrivacyOptionsRequired;
            try {
                // A null context gives false as well, so the row is hidden.
                isPrivacyOptionsRequired = appContext != null
                        && ConsentStore.from(appContext.getApplicationContext()).getPrivacyStatus() == 3;
            } catch (Throwable e) {
                isPrivacyOptionsRequired = false;
            }
            rlMoreApps.setVisibility(isPrivacyOptionsRequired
                    ? View.VISIBLE
                    : View.GONE);

            // The listener is attached even when the row is hidden.
            rlMoreApps.setOnClickListener(new SettingsClickAction(this, (byte) 1));
        }

        rootView.findViewById(R.id.rl_permissions).setOnClickListener(new SettingsClickListener(this, (byte) 3));

        rootView.findViewById(R.id.pro_banner).setOnClickListener(new SettingsClickListener(this, (byte) 4));

        // Pro users never see the banner, although its listener is still set above.
        if (ProStatus.isPro(activity))
            rootView.findViewById(R.id.pro_banner).setVisibility(View.GONE);

        rootView.findViewById(R.id.rl_rateUs).setOnClickListener(new SettingsClickListener(this, (byte) 5));
        rootView.findViewById(R.id.rl_share).setOnClickListener(new SettingsClickListener(this, (byte) 6));
        rootView.findViewById(R.id.rl_help).setOnClickListener(new SettingsClickListener(this, (byte) 7));
        rootView.findViewById(R.id.rl_appTour).setOnClickListener(new SettingsClickAction(this, (byte) 2));
        rootView.findViewById(R.id.rl_privacyPolicy).setOnClickListener(new SettingsClickListener(this, (byte) 8));
    }

    @Override
    public final void onResume() {
        called = true;

        if (AppUtils.isAccessibilityServiceEnabled(activity)) {
            if (MAccessibilityService.instance == null) {
                // Service is enabled but not running: disable and re-enable its component.
                try {
                    PackageManager pm = activity.getPackageManager();
                    ComponentName cm = new ComponentName(activity, MAccessibilityService.class);
                    // Disabling and then enabling, both with DONT_KILL_APP, leaves the component
                    // enabled without killing the app process. Any failure is only logged.
                    pm.setComponentEnabledSetting(cm, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                    pm.setComponentEnabledSetting(cm, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (activity instanceof HomeActivity) {
            // A null adRemoved counts as not removed. For example, with adRemoved null, a non-pro
            // user, adLoader null and a view present, an ad load starts. If adRemoved is TRUE and
            // the user is not pro, neither branch runs.
            if (!Boolean.TRUE.equals(((HomeActivity) activity).adRemoved) && !ProStatus.isPro(activity)) {
                if (adLoader == null && rootView != null)
                    loadNativeAd(rootView);
            } else if (ProStatus.isPro(activity)) {
                if (rootView != null)
                    rootView.findViewById(R.id.fl_adplaceholder).setVisibility(View.GONE);
                // The banner is also hidden in the inherited contentView, if one exists.
                View view = contentView;
                if (view != null && ProStatus.isPro(activity))
                    view.findViewById(R.id.pro_banner).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 9) {
            Settings.canDrawOverlays(activity);
        }
    }

    public final void loadNativeAd(View rootView) {
        // getString below needs an attached fragment, so a detached fragment only hides the
        // placeholder and builds no loader.
        if (!isAdded() || detached) {
            rootView.findViewById(R.id.fl_adplaceholder).setVisibility(View.GONE);
            return;
        }
        AdLoaderBuilder builder = new AdLoaderBuilder(activity, getString(R.string.ads_native));
        builder.setNativeAdListener(new NativeAdLoadedCallback(this, rootView, (byte) 0));
        VideoOptionsBuilder videoOptionsBuilder = new VideoOptionsBuilder();
        // Video ads start muted.
        videoOptionsBuilder.startMuted = true;
        VideoSettings adOptions = new VideoSettings(videoOptionsBuilder);
        try {
            // If the remote call fails, the warning is logged and the loader is still built and
            // started below.
            builder.remoteBuilder.setNativeAdSettings(new NativeAdSettingsParcel(4, false, -1, false, 1, new VideoSettingsParcel(adOptions), false, 0, 0, false, 0));
        } catch (RemoteException remoteException) {
            AdLog.warn("Failed to specify native ad options", remoteException);
        }
        builder.setAdListener(new NativeAdEventListener(this, rootView));
        final AdLoaderClient build = builder.build();
        // The start is deferred: DeferredCall with code 16 receives the built loader and the view
        // once AdsManager is initialized.
        AdsManager.runWhenInitialized(activity, new DeferredCall(this, build, rootView, (byte) 16));
    }

    public final void bindNativeAd(View rootView) {
        if (rootView == null) {
            return;
        }

        // Both guards return silently and leave the placeholder as it is.
        if (!isAdded()) return;
        FrameLayout flAdPlaceholder = rootView.findViewById(R.id.fl_adplaceholder);
        // On a successful bind the native container is shown; otherwise the placeholder is hidden.
        if (NativeAdBinder.bind(getHostActivity(), flAdPlaceholder)) {
            View adss = rootView.findViewById(R.id.ll_native);
            if (adss != null)
                adss.setVisibility(View.VISIBLE);
            return;
        }

        if (flAdPlaceholder != null)
            flAdPlaceholder.setVisibility(View.GONE);
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List perms) {
        // The loop returns at the first permission that cannot show a rationale, or at once when
        // there is no host. For example, with perms A and B, where only A can show a rationale,
        // the dialog appears for B and no toast follows. An empty list goes straight to the toast.
        for (String perm : (List<String>) perms) {
            BaseActivity fragmentHost = host;
            // Permanently denied permission: offer the settings dialog.
            if (fragmentHost == null || !PermissionRationale.shouldShow(fragmentHost, perm)) {
                Context context = requireContext();
                String rationaleNot = null;
                // Each override local is null, so TextUtils.isEmpty is true and the resource
                // strings are always used.
                final String rationale = TextUtils.isEmpty(rationaleNot) ? context.getString(R.string.rationale_ask_again) : rationaleNot;
                String title = null;
                final String deny = TextUtils.isEmpty(title) ? context.getString(R.string.title_settings_dialog) : title;
                String button = null;
                final String allow = TextUtils.isEmpty(button) ? context.getString(android.R.string.ok) : button;
                String buttonNot = null;
                final String cancel = TextUtils.isEmpty(buttonNot) ? context.getString(android.R.string.cancel) : buttonNot;
                // 16061 is the request code passed to the settings dialog.
                new PermissionSettingsDialog(this, rationale, deny, allow, cancel, 16061).show();
                return;
            }
        }
        Toast.makeText(activity, R.string.msg_required_permission_not_granted, Toast.LENGTH_LONG).show();
    }
}
