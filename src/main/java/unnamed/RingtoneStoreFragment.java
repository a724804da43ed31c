/*
 * Screen that lists ringtones loaded through StoreApi. It filters them by category, previews them
 * with a MediaPlayer, and sets or restores the phone's ringtone, notification or alarm sound.
 * Setting a sound needs the "modify system settings" permission and, below Android 10, storage
 * write access. While the user leaves to grant a permission, pendingTone, pendingType and
 * pendingWhy record the action; onSaveInstanceState saves them, onCreate reloads them and onResume
 * replays them. Slow work goes to StoreApi.executor. Each dialog is kept in a field so that
 * opening a new one dismisses the old one, and onDestroyView stops playback and closes them all.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.entity.RingtoneItem;
import com.talvelor.utils.StoreApi;
import com.silky.studio.os13.lock.R;

import java.io.File;
import java.util.ArrayList;

public class RingtoneStoreFragment extends BaseFragment {
    /**
     * Parallel to TYPE_FLAGS: the label at index i names the RingtoneManager type at the same
     * index.
     */
    public static final String[] TYPE_LABELS = {"Ringtone", "Notification sound", "Alarm sound"};
    public static final int[] TYPE_FLAGS = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};

    public final ArrayList allItems = new ArrayList<>();
    /**
     * Subset of allItems matching selectedCategory, rebuilt by applyCategoryFilter.
     */
    public final ArrayList filteredItems = new ArrayList<>();

    /**
     * "All" turns filtering off and every item is kept.
     */
    public String selectedCategory = "All";
    public final ArrayList categoryNames = new ArrayList<>();

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Registered in a field initializer, so the launcher exists before the fragment reaches its
     * created state.
     */
    public final ResultLauncher permissionLauncher = (ResultLauncher) registerForResult(new ActivityResultContract((byte) 2), new StoreResultCallback(this));

    // Playing state
    public MediaPlayer mediaPlayer;
    /**
     * Both ids are cleared by stopPreview. A tapped item matching either one means the tap stops
     * playback instead of starting it.
     */
    public String previewId, playingId;
    /**
     * Elapsed-realtime timestamp of the last click that got through shouldThrottle.
     */
    public long lastClickTime;

    // State for permission flow
    public RingtoneItem pendingTone;
    public int pendingType;
    /**
     * The values set in this class are "settings", "restore", "sound" and "storage". A null value
     * means no flow is pending.
     */
    public String pendingWhy;

    // Dialog and UI components (nullable, for proper lifecycle management)
    public RecyclerView itemsList;
    public RecyclerView categoriesList;
    public AlertDialogHost progressDialog;
    public AlertDialogHost ringtoneDialog;
    public ItemAdapter adapter;
    public PremiumDialogController sheetController;

    public ProgressBar loader;
    public TextView emptyView;

    /**
     * A null dialog is a no-op. Exceptions from dismiss, for example when its window is already
     * gone, are swallowed.
     */
    public static void dismissDialog(AlertDialogHost dialog) {
        if (dialog == null) return;
        try {
            dialog.dismiss();
        } catch (Exception ignored) {
            // Ignore dismissal errors
        }
    }

    public static int typeToIndex(int type) {
        // Maps a RingtoneManager type to its label index: TYPE_ALARM gives 2. An unknown type
        // falls back to 0, "Ringtone".
        for (int i = 0; i < TYPE_FLAGS.length; i++) if (TYPE_FLAGS[i] == type) return i;
        return 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_store_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        itemsList = view.findViewById(R.id.rv_items);
        categoriesList = view.findViewById(R.id.rv_categories);
        loader = view.findViewById(R.id.pb_loader);
        emptyView = view.findViewById(R.id.tv_empty);

        itemsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new ItemAdapter(this, (byte) 4);
        itemsList.setAdapter(adapter);
        categoriesList.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));

        emptyView.setOnClickListener(new ClickListener(this, (byte) 16));

        loader.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // The loader stays visible and the empty view hidden until the store callback reports
        // back.
        StoreApi.loadRingtones(requireContext(), new StoreResultCallback(this));
    }

    @Override
    public final void onResume() {
        called = true;
        refreshList();
        prefetchRingtones();

        // Resume pending permission flow if needed.
        if ("settings".equals(pendingWhy) || "restore".equals(pendingWhy) || "sound".equals(pendingWhy)) {
            String why = pendingWhy;
            RingtoneItem tone = pendingTone;
            int type = pendingType;
            // The pending state is cleared before acting, so a later onResume does not repeat the
            // same action.
            pendingTone = null;
            pendingWhy = null;
            requireContext().getSharedPreferences("app_open_gate", 0).edit().remove("skip_until").apply();

            // For "sound" the state is only cleared; nothing is set or restored.
            if (!"sound".equals(why)) { // Handle write-settings permission check for set/restore actions
                if (!android.provider.Settings.System.canWrite(requireContext())) {
                    Toast.makeText(requireContext(), ("restore".equals(why) ? "Sound not restored" : "Ringtone not set") + ": \"Modify system settings\" is still off", Toast.LENGTH_LONG).show();
                    return;
                }
                // A replayed set passes debugAllowed as true.
                if ("restore".equals(why)) restoreSound(type);
                else if (tone != null) setRingtone(tone, type, true);
            }
        }
    }

    @Override
    public final void onPause() {
        called = true;
        stopPreview();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Saves only while a flow is pending. The tone goes in as JSON and may be absent for
        // "restore".
        if (pendingWhy != null) {
            if (pendingTone != null)
                outState.putString("pending_tone", new JsonCodec((byte) 3).toJson(pendingTone));
            outState.putInt("pending_type", pendingType);
            outState.putString("pending_why", pendingWhy);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when a reason was saved. If decoding the tone fails, both tone and reason
        // are dropped so no half-restored flow replays, but pendingType keeps whatever was read.
        if (savedInstanceState != null && savedInstanceState.getString("pending_why") != null) {
            try {
                String json = savedInstanceState.getString("pending_tone");
                pendingTone = json == null ? null : (RingtoneItem) new JsonCodec((byte) 3).fromJson(RingtoneItem.class, json);
                pendingType = savedInstanceState.getInt("pending_type");
                pendingWhy = savedInstanceState.getString("pending_why");
            } catch (Exception e) {
                pendingTone = null;
                pendingWhy = null;
            }
        }
    }

    public final void showOpenSettingsDialog(int type) {
        BaseActivity host = getHostActivity();
        if (host == null || host.isFinishing()) return;
        // The label is lower-cased for the sentences below, so TYPE_ALARM reads "alarm sound".
        String typeName = TYPE_LABELS[typeToIndex(type)].toLowerCase();
        dismissDialog(ringtoneDialog);
        DialogBuilder builder = new DialogBuilder(host, 0);
        DialogParams p = (DialogParams) builder.params;
        p.title = "Original " + typeName + " not available";
        p.message = "The " + typeName + " your phone had before can't be put back from here. You can pick one in your phone's Sound settings.";
        builder.setPositiveButton(R.string.dialog_open_settings, new SoundSettingsClick(this, type, host));
        builder.setNegativeButton(R.string.dialog_cancel, null);
        ringtoneDialog = builder.show();
    }

    /**
     * why changes only the message wording and is passed on to the allow button's listener.
     */
    public final void showWriteSettingsDialog(RingtoneItem item, int type, String why) {
        BaseActivity host = getHostActivity();
        if (host == null || host.isFinishing()) return;
        dismissDialog(ringtoneDialog);
        DialogBuilder builder = new DialogBuilder(host, 0);
        builder.setTitle(R.string.dialog_allow_system_settings_title);
        ((DialogParams) builder.params).message = ("restore".equals(why) ? "To put back your phone's sounds" : "To set ringtones") + ", allow this app to modify system settings. On the next screen, turn on \"Allow modifying system settings\", then come back.";
        builder.setPositiveButton(R.string.intro_allow, new RingtoneSelectListener(this, item, type, why, host));
        builder.setNegativeButton(R.string.dialog_cancel, null);
        ringtoneDialog = builder.show();
    }

    public final void showSetAsDialog(RingtoneItem item) {
        Activity activity = getHostActivity();
        if (activity == null || activity.isFinishing()) return;
        dismissDialog(ringtoneDialog);
        DialogBuilder builder = new DialogBuilder(activity, 0);
        ((DialogParams) builder.params).title = "Set " + item.title + " as";
        ((DialogParams) builder.params).items = TYPE_LABELS;
        ((DialogParams) builder.params).itemClickListener = new ItemDialogClickListener(this, item, (byte) 2);
        builder.setNegativeButton(R.string.dialog_cancel, null);
        ringtoneDialog = builder.show();
    }

    public final void applyCategoryFilter() {
        filteredItems.clear();
        for (Object o : allItems) {
            RingtoneItem t = (RingtoneItem) o;
            // The item's category is trimmed before comparing, but selectedCategory is not. An
            // item with a null category appears only under "All".
            if ("All".equals(selectedCategory) || (t.category != null && t.category.trim().equals(selectedCategory)))
                filteredItems.add(t);
        }
        refreshList();
    }

    public final void refreshList() {
        RecyclerAdapter a = adapter;
        if (a != null) a.notifyDataSetChanged();
    }

    /**
     * Checks run in order: write-settings permission, then storage below Android 10, then the
     * actual work. An item without an audioUrl, or a detached host, returns without doing
     * anything.
     */
    public final void setRingtone(RingtoneItem item, int type, boolean debugAllowed) {
        Context context = getContext();
        if (context == null) return;

        // System permission for ringtones.
        if (!Settings.System.canWrite(context)) {
            showWriteSettingsDialog(item, type, "settings");
            return;
        }
        // Storage permission is still needed on Android 9 and below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ReceiverRegistrar.checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The pending state is recorded before the permission request launches, so the result
            // callback can find it.
            pendingTone = item;
            pendingType = type;
            pendingWhy = "storage";
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE, null);
            return;
        }
        Context hostContext = getHostActivity();
        if (hostContext != null && item.audioUrl != null && !item.audioUrl.isEmpty()) {
            stopPreview();
            Context applicationContext = hostContext.getApplicationContext();
            String typeName = TYPE_LABELS[typeToIndex(type)].toLowerCase();
            String message = "Setting " + item.title + "\u2026";
            // Any earlier progress dialog is dismissed and forgotten before a new one is built.
            dismissDialog(progressDialog);
            progressDialog = null;
            View view = LayoutInflater.from(hostContext).inflate(R.layout.dialog_store_progress, null);
            ((TextView) view.findViewById(R.id.tv_progress_message)).setText(message);
            DialogBuilder builder = new DialogBuilder(hostContext, 0);
            ((DialogParams) builder.params).view = view;
            ((DialogParams) builder.params).cancelable = true;
            AlertDialogHost progress = builder.create();
            // Back can cancel the dialog but an outside tap cannot. The cancel listener receives
            // this specific dialog.
            progress.setCanceledOnTouchOutside(false);
            progress.setOnCancelListener(new DialogCancelListener2(this, progress));
            progressDialog = progress;
            progress.show();
            AlertDialogHost current = progressDialog;
            // The work runs off the main thread so the progress dialog shows at once.
            String id = item.id;
            StoreApi.prefetch(applicationContext);
            // The cache target is <cacheDir>/Ringtones/<id>.mp3; id "42" gives Ringtones/42.mp3.
            File f = new File(new File(applicationContext.getCacheDir(), "Ringtones"), id + ".mp3");
            StoreApi.executor.execute(new SetRingtoneTask(this, item, f, applicationContext, type, current, typeName, debugAllowed));
        }
    }

    public final void prefetchRingtones() {
        Context context = getContext();
        if (context == null) return;
        Context applicationContext = context.getApplicationContext();
        // Uses the application context so the background job does not depend on the fragment's
        // activity staying alive.
        StoreApi.executor.execute(new ActionRunnable(this, applicationContext, (byte) 10));
    }

    public final void restoreSound(int type) {
        Context context = getContext();
        if (context == null) return;
        Context applicationContext2 = context.getApplicationContext();
        String typeName = TYPE_LABELS[typeToIndex(type)].toLowerCase();
        stopPreview();
        // Preview playback is stopped before the restore job is queued.
        StoreApi.executor.execute(new BackgroundJob(this, applicationContext2, type, typeName, (byte) 4));
    }

    public final void stopPreview() {
        MediaPlayer mp = mediaPlayer;
        if (mp != null) {
            // The field is cleared before release starts, so nothing else picks up the player
            // being released.
            mediaPlayer = null;
            // Release off the main thread; MediaPlayer.release() can block.
            new Thread(new ObjectTask(mp, (byte) 9), "ringtone-release").start();
        }
        previewId = null;
        playingId = null;
        refreshList();
    }

    /**
     * Starts a preview of the item, or only stops playback when the item is already the one playing.
     */
    public final void playPreview(RingtoneItem item) {
        // Computed before stopPreview, which clears both ids this comparison needs.
        boolean toggleOff = item.id.equals(previewId) || item.id.equals(playingId);
        stopPreview();
        if (!toggleOff && item.audioUrl != null && !item.audioUrl.isEmpty()) {
            try {
                MediaPlayer mp = new MediaPlayer();
                mp.setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build());
                mp.setDataSource(item.audioUrl);
                mp.setOnPreparedListener(new PreviewPreparedListener(this, item));
                mp.setOnCompletionListener(new PreviewCompletionListener(this));
                mp.setOnErrorListener(new PreviewErrorListener(this));
                mediaPlayer = mp;
                // playingId is set before prepareAsync, so a second tap during preparation already
                // counts as a toggle-off.
                playingId = item.id;
                mp.prepareAsync();
            } catch (Exception e) {
                // On any setup failure, stopPreview drops the half-built player and clears the
                // ids.
                stopPreview();
            }
            refreshList();
        }
    }

    /**
     * A click within 700 ms of the last accepted one is rejected, and rejected clicks do not move
     * lastClickTime. With clicks at 1000, 1500 and 1800 ms, the second is blocked (500 ms) and the
     * third passes (800 ms).
     */
    public final boolean shouldThrottle() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 700) return true;
        Dialog d = ringtoneDialog;
        if (d != null && d.isShowing()) return true;
        PremiumDialogController sheet = sheetController;
        if (sheet != null && sheet.isDialogShowing()) return true;
        // Any non-null progress dialog blocks clicks, whether or not it is still showing.
        if (progressDialog != null) return true;
        lastClickTime = now;
        return false;
    }

    @Override
    public final void onDestroyView() {
        called = true;
        stopPreview();
        // Dismiss all dialogs to prevent window leaks
        dismissDialog(progressDialog);
        progressDialog = null;
        dismissDialog(ringtoneDialog);
        ringtoneDialog = null;
        PremiumDialogController sheet = sheetController;
        if (sheet != null && sheet.isDialogShowing()) sheet.dismissDialog();
        // Dropping the adapter makes later refreshList calls no-ops until onViewCreated runs
        // again.
        sheetController = null;
        itemsList = null;
        adapter = null;
    }
}
