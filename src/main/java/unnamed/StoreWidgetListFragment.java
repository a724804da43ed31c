/*
 * Shows a grid of widget themes and, for one chosen theme, a list of its widgets, by swapping the
 * layout manager and adapter on a single RecyclerView. openWidgetThemeId picks detail or grid,
 * survives recreation through saved state and gates the back callback. Theme lists and a theme's
 * widgets load on ThemeWidgetHelper.scope, with results arriving through UnlockCallback instances.
 * Adding a widget passes a debounce and dialog check, then a pin support check, then leads to the
 * premium unlock sheet, the reward gate or a direct pin request. Observer registration is paired
 * across onStart and onStop, and onDestroyView dismisses dialogs and drops view references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.widgets.ThemePreviewView;
import com.silky.studio.os13.lock.R;

import java.util.ArrayList;
import java.util.HashMap;

/** A list of available theme widgets. */
public class StoreWidgetListFragment extends BaseFragment {

    /**
     * Loaded themes. Whether this list is empty decides, together with isLoading, whether the
     * progress bar or the empty message shows.
     */
    public final ArrayList items = new ArrayList<>();

    /**
     * Set in onViewCreated. recyclerView is nulled in onDestroyView, and loadThemesFor and
     * showDefaultGrid return early while it is null.
     */
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView emptyView;

    /** One adapter for the theme grid, one for the widget list of a theme. */
    public ThemeAdapter gridAdapter, listAdapter;

    /**
     * Enabled only while a theme's detail list is open, so a back press can leave the detail.
     * onPause disables it and onResume re-evaluates it.
     */
    public BackCallback backPressedCallback;
    /**
     * Set true when a theme list load starts. While it is true and no items are loaded, the grid
     * shows progress instead of the empty message.
     */
    public boolean isLoading;
    /**
     * Selects the error text over the nothing-yet text in updateEmptyMessage.
     */
    public boolean hasLoadError;

    /**
     * elapsedRealtime of the last accepted add-widget tap. Taps less than 600 ms later are
     * dropped.
     */
    public long lastClickMillis;

    /** When non-null, show the widget detail for this theme id. */
    public String openWidgetThemeId;
    /**
     * The theme passed into loadThemesFor. It is cleared when returning to the grid.
     */
    public Theme pendingTheme;
    /**
     * Cleared when a detail load starts. While it is non-null, loadThemes leaves the progress bar
     * alone.
     */
    public Theme currentTheme;

    // Reward-gate and progress dialogs.
    public AlertDialogHost rewardGateDialog, progressDialog;
    public PremiumDialogController widgetDialog;
    public boolean isPaused;

    /**
     * Registered in onStart and removed in onStop. The map is keyed by this instance.
     */
    public final DeferredUpdateRunnable themesObserver = new DeferredUpdateRunnable(this, (byte) 0);

    /**
     * Removed from the RecyclerView's callbacks in onStop.
     */
    public final DeferredUpdateRunnable retryRunnable = new DeferredUpdateRunnable(this, (byte) 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the open theme id so that onViewCreated reopens the detail list instead of the
        // grid.
        if (savedInstanceState != null) {
            openWidgetThemeId = savedInstanceState.getString("open_widget_theme");
        }
    }

    @Override
    public final View onCreateView2(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_store_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppBootstrap.init(requireContext());
        recyclerView = view.findViewById(R.id.rv_items);
        progressBar = view.findViewById(R.id.pb_loader);
        emptyView = view.findViewById(R.id.tv_empty);
        // Two adapters for the two view configurations (the list swaps GridLayoutManager ↔ LinearLayoutManager).
        gridAdapter = new ThemeAdapter(this, (byte) 1);
        listAdapter = new ThemeAdapter(this, (byte) 0);
        emptyView.setOnClickListener(new ClickListener(this, (byte) 19));

        // Created before updateBackCallback can run; until it exists that method does nothing.
        backPressedCallback = new BackCallback(this, (byte) 7);
        BackPressDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        ViewLifecycleOwner owner = this.viewLifecycleOwner;
        // Without a view lifecycle owner it reports the error and returns before the back callback
        // is registered and before any loading starts.
        if (owner == null) {
            StateErrors.fail(this, " when getView() is null i.e., before onCreateView() or after onDestroyView()",
                    "Can't access the Fragment View's LifecycleOwner for ");
            return;
        }
        dispatcher.addCallback(backPressedCallback, owner);

        // The theme list is loaded without forcing a refresh in both cases, so the grid has data
        // when the detail is closed.
        if (openWidgetThemeId != null) {
            loadThemesFor(openWidgetThemeId, null);
        } else {
            showDefaultGrid();
        }
        loadThemes(false);
    }

    @Override
    public final void onStart() {
        called = true;
        // Register the observer with the shared observer map and the change listeners.
        DeferredUpdateRunnable observer = this.themesObserver;
        // Maps the observer to its adapter in a shared map, so onStop can find and remove the same
        // adapter from the change bus.
        ObserverAdapter adapter = new ObserverAdapter(observer, (byte) 22);
        HashMap map = ThemeWidgetHelper.observers;
        synchronized (map) {
            map.put(observer, adapter);
        }
        ThemeChangeBus.listeners.add(adapter);
    }

    @Override
    public final void onStop() {
        called = true;
        HashMap map = ThemeWidgetHelper.observers;
        Producer removed;
        synchronized (map) {
            // Null when nothing is registered for this observer, and then the bus is left
            // untouched.
            removed = (Producer) map.remove(themesObserver);
        }
        if (removed != null) {
            ThemeChangeBus.listeners.remove(removed);
        }
        // recyclerView may already be null after onDestroyView, so the retry removal is skipped.
        if (recyclerView != null) recyclerView.removeCallbacks(retryRunnable);
    }

    @Override
    public final void onResume() {
        called = true;
        // onPause disabled the back callback, so its enabled state is re-derived from the open
        // theme id.
        updateBackCallback();
    }

    @Override
    public final void onPause() {
        called = true;
        if (backPressedCallback != null) backPressedCallback.setEnabled(false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only a non-null id is saved. A missing key restores the grid.
        if (openWidgetThemeId != null) outState.putString("open_widget_theme", openWidgetThemeId);
    }

    @Override
    public final void onDestroyView() {
        called = true;
        // Exceptions from dismiss are swallowed, so teardown continues even if a dialog is already
        // gone.
        dismissQuietly(rewardGateDialog);
        dismissQuietly(progressDialog);
        rewardGateDialog = progressDialog = null;
        if (widgetDialog != null && widgetDialog.isDialogShowing()) widgetDialog.dismissDialog();
        widgetDialog = null;
        if (getActivity() != null) {
            BaseActivity activity = getActivity();
            RewardSession session = RewardAds.activeSession;
            // Drop the pending reward session when it belongs to this activity.
            if ((session != null ? (Activity) session.host : null) == activity) {
                RewardAds.activeSession = null;
                RewardAds.handler.removeCallbacks(RewardAds.pendingTask);
            }
        }
        recyclerView = null;
        // Dropping the view and adapters makes later loadThemesFor or showDefaultGrid calls no-ops
        // until the view is recreated.
        gridAdapter = listAdapter = null;
    }

    public static void dismissQuietly(AlertDialogHost dialog) {
        // A null dialog is ignored, and any exception from dismiss is discarded.
        if (dialog == null) return;
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    /** Cancels a preview bound to [view], if it still belongs to this fragment. */
    public final void unbindPreview(ThemePreviewView view) {
        Object tag = view.getTag(R.id.v_theme_preview);
        // Cancels the load only when the tag holds a load target and the fragment is added. The tag and
        // wallpaper are cleared in every case.
        if (tag instanceof com.bumptech.glide.request.target.Target && isAdded()) {
            com.bumptech.glide.a.b(getContext()).get(this).clear(tag);
        }
        view.setTag(R.id.v_theme_preview, null);
        view.setWallpaper(null);
    }

    /** [true] when the widget is premium and not yet unlocked for this user. */
    public final boolean isWidgetSupported(Theme theme, WidgetSpec v) {
        // Returns false when the fragment has no context. Otherwise the unlock is looked up under
        // "widget:" plus the theme id, so for a free theme with a premium widget, ads not removed
        // and nothing unlocked, the result is true.
        Context ctx = getContext();
        return ctx != null && (theme.isPremium || v.isPremium) && !CommonUtils.isAdRemovedOrActive(ctx)
                && !AdRewardManager.isUnlocked(ctx, "widget:" + theme.id);
    }

    /**
     * Shows the widgets of a theme in a list and starts loading them.
     */
    public final void loadThemesFor(String themeId, Theme theme) {
        // Before the view exists or after it is destroyed, nothing changes, not even the recorded
        // id.
        if (recyclerView == null) return;
        openWidgetThemeId = themeId;
        pendingTheme = theme;
        // currentTheme stays null until the load result arrives, so a concurrent loadThemes does
        // not hide the progress bar shown here.
        currentTheme = null;
        // The id is set first, so the back callback turns on for the detail list.
        updateBackCallback();
        emptyView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();

        // Preload when reward ads are available.
        if (RewardAds.isAvailable(requireContext()))
            RewardAds.preload(requireContext());

        Context context = requireContext();
        // The task runs on the helper scope with the application context, and the callback carries
        // the theme id it was started for.
        ResultCallback callback = new UnlockCallback(this, themeId, (byte) 21);
        Context applicationContext = context.getApplicationContext();
        LayoutRoot.launch(ThemeWidgetHelper.scope, null, null,
                new SuspendTask(callback, applicationContext, themeId, null, (byte) 5), 3);
    }

    /** Clears the detail state and returns to the theme grid. */
    public final void showDefaultGrid() {
        if (recyclerView == null) return;
        openWidgetThemeId = null;
        currentTheme = pendingTheme = null;
        updateBackCallback();
        // Nothing loaded and loading shows progress; nothing loaded and idle shows the empty
        // message; any items hide both.
        progressBar.setVisibility(items.isEmpty() && isLoading ? View.VISIBLE : View.GONE);
        if (items.isEmpty() && !isLoading) {
            updateEmptyMessage();
        } else if (!items.isEmpty()) {
            emptyView.setVisibility(View.GONE);
        }
        requireContext();
        recyclerView.setLayoutManager(new GridLayoutManager(2));
        recyclerView.setAdapter(gridAdapter);
    }

    /**
     * Loads the store's theme list.
     */
    public final void loadThemes(boolean forceRefresh) {
        // The progress bar appears only when nothing is shown yet and no detail is open, so
        // existing content stays visible during a refresh.
        if (items.isEmpty() && currentTheme == null)
            progressBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        isLoading = true;
        Context context = requireContext();
        // Runs the loader on the helper scope. forceRefresh is passed through, and the result
        // reaches this fragment through the mode 9 callback.
        UnlockCallback listener = new UnlockCallback(this, null, (byte) 9);
        Context applicationContext = context.getApplicationContext();
        LayoutRoot.launch(ThemeWidgetHelper.scope, null, null,
                new StoreListLoader(applicationContext, forceRefresh, listener, null), 3);
    }

    /**
     * "Add widget" tap: a premium widget that isn't unlocked first shows the
     * unlock sheet; a free one shows the reward gate when reward ads are
     * available, else it is applied directly.
     */
    public final void selectWidgetTheme(Theme getTheme, WidgetSpec getVersion) {
        BaseActivity activity = getActivity();
        if (activity == null) return;
        // Debounce rapid taps.
        long now = SystemClock.elapsedRealtime();
        // Example: a tap accepted at 1000 ms blocks a tap at 1400 ms (400 < 600) but allows one at
        // 1650 ms.
        if (now - lastClickMillis < 600L) return;
        // A sheet or dialog is already up over this screen — stacking another is the duplicate tap.
        if ((rewardGateDialog != null && rewardGateDialog.isShowing())
                || (progressDialog != null && progressDialog.isShowing())
                || widgetDialog != null && widgetDialog.isDialogShowing())
            return;
        // The timestamp is updated only after the debounce and the open dialog checks pass, so a
        // blocked tap does not extend the window.
        lastClickMillis = now;
        // Without pin support the user gets a long toast and no dialog, though the tap still
        // counts for the debounce.
        if (!ThemeWidgetHelper.isPinSupported(activity)) {
            Toast.makeText(activity, R.string.msg_widgets_unsupported, Toast.LENGTH_LONG).show();
            return;
        }
        // Premium and not unlocked yet → the unlock sheet, keyed to "widget:" + theme id.
        if (isWidgetSupported(getTheme, getVersion)) {
            // Stored in the field, so its showing state blocks further taps and onDestroyView can
            // dismiss it. The mode 26 callback receives the widget spec.
            widgetDialog = new PremiumDialogController(activity);
            widgetDialog.adUnitId = "widget:" + getTheme.id;
            widgetDialog.themeTitle = getTheme.name;
            UnlockCallback onUnlocked = new UnlockCallback(this, getVersion, (byte) 26);
            widgetDialog.itemType = "widget theme";
            widgetDialog.onUnlock = onUnlocked;
            widgetDialog.showDialog();
            return;
        }

        // The reward gate is only for a free theme with a free widget when reward ads are
        // available. Every other case, such as premium content already unlocked, goes straight to
        // the pin request.
        if (!getTheme.isPremium && !getVersion.isPremium && RewardAds.isAvailable(
                activity)) {
            showRewardGateDialog(getVersion);
        } else {
            showApplyError(getVersion);
        }
    }

    /**
     * The reward gate: watch an ad, go pro, or cancel.
     */
    private void showRewardGateDialog(WidgetSpec v) {
        BaseActivity activity = getActivity();
        // Does nothing without a live activity. Any previous gate is dismissed first, so at most
        // one gate is shown.
        if (activity == null || activity.isFinishing()) return;
        dismissQuietly(rewardGateDialog);
        DialogBuilder builder = new DialogBuilder(activity, 0);
        DialogParams params = (DialogParams) builder.params;
        builder.setTitle(R.string.reward_gate_title);
        params.message = getResources().getString(R.string.reward_gate_message, v.name);
        // Watch goes to the spec-bound listener, and the pro option is set directly on the params
        // as the neutral button.
        builder.setPositiveButton(R.string.reward_gate_watch, new ItemDialogListener(this, v, (byte) 1));
        DialogListener proListener = new DialogListener(this, (byte) 0);
        params.neutralText = params.context.getText(R.string.reward_gate_pro);
        params.neutralListener = proListener;
        builder.setNegativeButton(R.string.reward_gate_cancel, null);

        AlertDialogHost dialog = builder.show();
        rewardGateDialog = dialog;
    }

    /**
     * Requests the widget and shows a toast when it is unsupported or declined.
     */
    public final void showApplyError(WidgetSpec v) {
        BaseActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) return;
        // requestPin returns 1 for a long unsupported toast and 2 for a short declined toast; any
        // other value shows nothing.
        int message = ThemeWidgetHelper.requestPin(activity, v);
        if (message == 1)
            Toast.makeText(activity, R.string.msg_widgets_unsupported, Toast.LENGTH_LONG).show();
        else if (message == 2)
            Toast.makeText(activity, R.string.msg_widget_declined, Toast.LENGTH_SHORT).show();
    }

    /**
     * When online, shows a progress dialog and the reward ad for [v]; when
     * offline, offers WiFi settings or a retry.
     */
    public final void requestReward(WidgetSpec v) {
        BaseActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) return;

        Object systemService = activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager manager =
                systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        // Counts as online when connectivity can't be checked.
        boolean online;
        // A null manager, a thrown check, or a non-ConnectivityManager service all count as
        // online. Only a definite missing internet capability, or null capabilities, counts as
        // offline.
        if (manager == null) {
            online = true;
        } else {
            Object result;
            try {
                NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
                result = capabilities != null
                        && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            } catch (Throwable e) {
                result = new Failure(e);
            }
            online = (Boolean) (result instanceof Failure ? Boolean.TRUE : result);
        }

        if (!online) {
            // Offline: explain and offer WiFi or a retry.
            dismissQuietly(rewardGateDialog);
            DialogBuilder wifi = new DialogBuilder(activity, 0);
            wifi.setTitle(R.string.reward_offline_title);
            wifi.setMessage(R.string.reward_offline_message);
            wifi.setPositiveButton(R.string.reward_offline_wifi, new DialogListener(this, (byte) 1));
            ItemDialogListener retry = new ItemDialogListener(this, v, (byte) 0);
            DialogParams params = (DialogParams) wifi.params;
            params.neutralText = params.context.getText(R.string.reward_offline_retry);
            params.neutralListener = retry;
            wifi.setNegativeButton(R.string.reward_gate_cancel, null);
            rewardGateDialog = wifi.show();

            return;
        }

        dismissQuietly(progressDialog);
        View progressView =
                LayoutInflater.from(activity).inflate(R.layout.dialog_store_progress, null);
        ((TextView) progressView.findViewById(R.id.tv_progress_message))
                .setText(R.string.reward_gate_loading);
        DialogBuilder progress = new DialogBuilder(activity, 0);
        DialogParams params = (DialogParams) progress.params;
        params.view = progressView;
        // Not cancelable, so the progress dialog stays until code dismisses it.
        params.cancelable = false;
        AlertDialogHost dialog = progress.create();
        progressDialog = dialog;
        dialog.show();

        // The reward ad result comes back through the mode 20 callback, which carries the widget
        // spec.
        ResultCallback callback = new UnlockCallback(this, v, (byte) 20);
        RewardAds.show(
                activity,
                new RewardCallbackAdapter(callback, (byte) 24));

    }

    /**
     * The text follows hasLoadError, and the view is always made visible.
     */
    public final void updateEmptyMessage() {
        emptyView.setText(
                hasLoadError
                        ? "Couldn't load the widget themes. Tap to try again."
                        : "No widget themes yet. Tap to check again.");
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Enabled only when a theme's detail is open and the inherited state is at least 7. With no
     * callback yet it does nothing.
     */
    public final void updateBackCallback() {
        if (backPressedCallback != null)
            backPressedCallback.setEnabled(
                    openWidgetThemeId != null && state >= 7);
    }
}
