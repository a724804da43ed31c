/*
 * Runs one of several jobs chosen by kind, casting target, payload and extra to the types that
 * kind needs. Kinds 0, 2, 3 and 4 compute a result and post a follow-up task to a Handler: 0 blurs
 * a lock screen image and posts kind 1, which shows it; 2 posts a Wi-Fi signal level, 3 media
 * session and output details, and 4 a ringtone restore outcome. Kind 5 reports a sticker save, 6
 * drives one upload attempt, and any other kind runs a widget action. Wrong argument types for a
 * kind fail with ClassCastException.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.RingtoneManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.game.studio.launcherwidgets.widget.WidgetActionReceiver;
import com.talvelor.activites.HomeActivity;
import com.talvelor.entity.Notification;
import com.talvelor.entity.StickerItem;
import com.talvelor.services.MAccessibilityService;
import com.talvelor.services.NotificationService;
import com.talvelor.views.LockScreenEditor;
import com.talvelor.views.NowBarMediaView;
import com.silky.studio.os13.lock.R;

import java.io.File;

public final class BackgroundJob implements Runnable {

    /**
     * The Object slots and flag mean something different for each kind; the casts at the top of
     * each case in run show what they must hold.
     */
    public final Object target;
    public final Object payload;
    public final int flag;
    public final Object extra;
    /**
     * Values 0 to 6 select a case in run; every other value, including negatives, runs the widget
     * action branch.
     */
    public final byte kind;

    /**
     * The three constructors store the same values and differ only in where the int goes, so
     * argument order picks the overload.
     */
    public BackgroundJob(Object target,int flag, Object payload, Object extra,byte kind) {
        this.target = target;
        this.flag = flag;
        this.payload = payload;
        this.extra = extra;
        this.kind = kind;
    }

    public BackgroundJob(Object target, Object payload, int flag, Object extra,byte kind) {
        this.target = target;
        this.payload = payload;
        this.flag = flag;
        this.extra = extra;
        this.kind = kind;
    }

    public BackgroundJob(Object target, Object payload, Object extra, int flag,byte kind) {
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                //lock screen bg blur
                LockScreenEditor me = (LockScreenEditor) target;
                Bitmap rotatedOption2 = (Bitmap) payload;
                Handler baseTime = (Handler) extra;
                Context context = me.service;
                Bitmap blurred = null;
                try {
                    // Shrinks each side to an eighth, keeping at least 1 pixel: 1080x2400 becomes
                    // 135x300, and an image 5 pixels wide becomes 1 wide rather than 0.
                    Bitmap blur = Bitmap.createScaledBitmap(
                            rotatedOption2,
                            Math.max(1, rotatedOption2.getWidth() / 8),
                            Math.max(1, rotatedOption2.getHeight() / 8),
                            true
                    );

                    // The ImageView only carries the blurred bitmap, which is read back from its
                    // drawable below.
                    ImageView imageView = new ImageView(context);
                    new View(context).setTag("mc8");
                    // Blur settings: radius 12, sampling 1, color 0, over the full size of the
                    // downscaled bitmap.
                    BlurOptions properties = new BlurOptions();
                    properties.color = 0;
                    properties.radius = 12;
                    properties.sampling = 1;
                    properties.width = blur.getWidth();
                    properties.height = blur.getHeight();
                    imageView.setImageDrawable(
                            new BitmapDrawable(context.getResources(),
                                    BlurEngine.blur(imageView.getContext(), blur, properties)));

                    // blurred stays null if any step above throws; the catch lets the job still
                    // post a result.
                    blurred = imageView.getDrawable() instanceof BitmapDrawable ?
                            ((BitmapDrawable) imageView.getDrawable()).getBitmap() : null;
                } catch (Throwable t) {
                    // Without a blurred bitmap the original one is shown
                }

                // The same flag goes along so kind 1 can tell whether this blur is still wanted,
                // and the unblurred bitmap goes along as the fallback.
                baseTime.post(new BackgroundJob(me, flag, blurred, rotatedOption2, (byte) 1));
                break;
            case 1:
                LockScreenEditor me1 = (LockScreenEditor) target;
                Bitmap blur1 = (Bitmap) payload;
                Bitmap rotatedOption21 = (Bitmap) extra;

                // Drops the result unless flag still equals the editor's blurCounter; if the
                // counter changed after this blur was queued, an older result cannot overwrite a
                // newer one.
                if (flag != me1.blurCounter) return;

                ImageView bg = me1.backdropImage;
                if (blur1 != null) {
                    bg.setImageBitmap(blur1);
                } else {
                    bg.setImageBitmap(rotatedOption21);
                }

                break;
            case 2:
                MAccessibilityService me2 = (MAccessibilityService) target;
                String action = (String) payload;
                NetworkInfo ni = (NetworkInfo) extra;
                // 0–3 = signal levels, -1 = Wi-Fi not connected, MIN_VALUE = no Wi-Fi service
                int level = 3;
                WifiManager wifiManager2 = (WifiManager) me2.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

                // Without a Wi-Fi service the level is MIN_VALUE and nothing is posted.
                if (wifiManager2 == null) {
                    level = Integer.MIN_VALUE;
                } else {
                    boolean connected;
                    boolean handled;

                    // A network state broadcast is answered from its own NetworkInfo; a Wi-Fi
                    // state broadcast with any state other than enabled counts as disconnected.
                    if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                        connected = ni != null && ni.isConnected();
                        handled = true;
                    } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action) && flag != WifiManager.WIFI_STATE_ENABLED) {
                        connected = false; // treat Wi-Fi off or disabling as no network
                        handled = true;
                    } else {
                        connected = false;
                        handled = false;
                    }

                    // Other actions, and a Wi-Fi state broadcast saying enabled, ask
                    // ConnectivityManager whether the active network uses Wi-Fi transport; if that
                    // service is missing, connected stays false.
                    if (!handled) {
                        ConnectivityManager connectivityManager2 = (ConnectivityManager) me2.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                        if (connectivityManager2 != null) {
                            NetworkCapabilities capabilities = connectivityManager2.getNetworkCapabilities(connectivityManager2.getActiveNetwork());
                            connected = capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                        }
                    }

                    // Even when connected, a disabled Wi-Fi radio gives -1.
                    if (connected && wifiManager2.isWifiEnabled()) {
                        WifiInfo wifiInfo = wifiManager2.getConnectionInfo();
                        // With no connection info the RSSI is taken as -127, which skips the level
                        // calculation below.
                        int rssi = wifiInfo != null ? wifiInfo.getRssi() : -127;

                        if (rssi > -127) {
                            // calculateSignalLevel with 5 levels gives 0 to 4; 0 to 3 are used as
                            // they are, 4 leaves level at 3, and the check below keeps it from
                            // going negative.
                            int calculated = WifiManager.calculateSignalLevel(rssi, 5);
                            if (calculated <= 3) level = calculated;
                            if (level < 0) level = 0;
                        }
                    } else {
                        level = -1;
                    }
                }
                if (level != Integer.MIN_VALUE) {
                    me2.mainHandler.post(new SignalLevelTask(me2, level, (byte) 0));
                }
                break;
            case 3:
                NowBarMediaView me3 = (NowBarMediaView) target;
                // payload supplies system services and resources; flag passes through unchanged to
                // MediaStateTask.
                Context c = (Context) payload;
                Notification noti = (Notification) extra;
                String pack = noti.pack;

                // Find the active media session of the notification's package
                MediaController controller = null;
                if (pack != null) {
                    try {
                        MediaSessionManager sessionManager = (MediaSessionManager) c.getSystemService(Context.MEDIA_SESSION_SERVICE);
                        if (sessionManager != null) {
                            // getActiveSessions needs the NotificationService listener component
                            // to have notification access; a SecurityException or other
                            // RuntimeException is swallowed and leaves controller null, as does a
                            // null package.
                            for (MediaController session : sessionManager.getActiveSessions(new ComponentName(c, NotificationService.class))) {
                                if (pack.equals(session.getPackageName())) {
                                    controller = session;
                                    break;
                                }
                            }
                        }
                    } catch (RuntimeException ignored) {
                    }
                }

                MediaMetadata metadata = null;
                PlaybackState state = null;
                if (controller != null) {
                    try {
                        metadata = controller.getMetadata();
                        state = controller.getPlaybackState();
                    } catch (RuntimeException ignored) {
                    }
                }

                // Name of a connected headset or Bluetooth output, else this phone
                CharSequence outputName = null;
                try {
                    AudioManager audioManager = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
                    if (audioManager != null) {
                        // The first headset-like output, in the order getDevices returns them,
                        // that has a non-empty product name is used; other outputs such as the
                        // built-in speaker are ignored.
                        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
                            int deviceType = device.getType();
                            if (deviceType == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
                                    || deviceType == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                                    || deviceType == AudioDeviceInfo.TYPE_WIRED_HEADSET
                                    || deviceType == AudioDeviceInfo.TYPE_USB_HEADSET
                                    || deviceType == AudioDeviceInfo.TYPE_BLE_HEADSET) {
                                CharSequence name = device.getProductName();
                                if (!TextUtils.isEmpty(name)) {
                                    outputName = name;
                                    break;
                                }
                            }
                        }
                    }
                } catch (RuntimeException ignored) {
                }
                // With no named headset output, or if the audio query threw, the label falls back
                // to the this-phone string resource.
                if (outputName == null) {
                    outputName = c.getString(R.string.media_output_this_phone);
                }

                me3.handler.post(new MediaStateTask(me3, flag, outputName, controller, metadata, state));
                break;
            case 4:
                RingtoneStoreFragment me4 = (RingtoneStoreFragment) target;
                // flag is the RingtoneManager type whose default is checked; extra is the title
                // handed on to the result task.
                Context ctx = (Context) payload;
                int type = flag;
                String finalTitle = (String) extra;
                Uri currentActual = null;
                // 0: restored, 1: no restore attempted, 2: nothing saved, 3: restore failed
                int resultCode = 2;
                try {
                    currentActual = RingtoneManager.getActualDefaultRingtoneUri(ctx, type);
                } catch (Exception ignored) {
                }

                // A restore is considered only when the type has a current default whose
                // getUriStatus is 0; a missing default or any other status gives result 1.
                if (currentActual != null && RingtoneUtils.getUriStatus(ctx, currentActual) == 0) {
                    String saved1 = RingtoneUtils.getSavedUri(ctx, type);
                    if (saved1 != null) {
                        // An empty saved string becomes a null URI, which skips the checks below,
                        // and null is then passed to setActualDefaultRingtoneUri.
                        Uri savedUri = saved1.isEmpty() ? null : Uri.parse(saved1);
                        boolean usable = true;
                        if (savedUri != null) {
                            String mt1 = null;
                            boolean typeQueried = false;
                            try {
                                mt1 = ctx.getContentResolver().getType(savedUri);
                                typeQueried = true;
                            } catch (Exception ignored) {
                                // A failed type query does not block the restore
                            }
                            // Only a type query that ran can block the restore: a null MIME type
                            // rejects the URI, and below API 29 so does a resolved file path that
                            // no longer exists; an unresolved path still passes.
                            if (typeQueried) {
                                if (mt1 == null) {
                                    usable = false;
                                } else if (Build.VERSION.SDK_INT < 29) {
                                    String path1 = RingtoneUtils.getFilePath(ctx, savedUri);
                                    if (path1 != null && !new File(path1).exists()) {
                                        usable = false;
                                    }
                                }
                            }
                        }
                        resultCode = 3;
                        if (usable) {
                            boolean restored = false;
                            try {
                                RingtoneManager.setActualDefaultRingtoneUri(ctx, type, savedUri);
                                restored = true;
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            if (restored) {
                                Uri updated = null;
                                try {
                                    updated = RingtoneManager.getActualDefaultRingtoneUri(ctx, type);
                                } catch (Exception ignored) {
                                }

                                // Result 0 and removal of the saved entry from preferences happen
                                // only when the re-read default is null or its getUriStatus is not
                                // 0; otherwise the result stays 3 and the saved value is kept.
                                if (updated == null || RingtoneUtils.getUriStatus(ctx, updated) != 0) {
                                    RingtoneUtils.getPrefs(ctx).edit().remove(RingtoneUtils.savedUriKey(type)).apply();
                                    resultCode = 0;
                                }
                            }
                        }
                    }
                } else {
                    resultCode = 1;
                }
                me4.handler.post(new RingtoneResultTask(me4, resultCode, ctx, finalTitle, type));
                break;
            case 5:
                StoreListFragment me5 = (StoreListFragment) target;
                // flag is the save outcome: 0 saved, 1 already saved, anything else failed.
                StickerItem c5 = (StickerItem) payload;
                Context ctx5 = (Context) extra;
                // The sticker id leaves the static addedStickerIds collection whatever the
                // outcome.
                StoreListFragment.addedStickerIds.remove(c5.stickerId);
                if (flag == 0) {
                    Toast.makeText(ctx5, R.string.msg_sticker_saved, Toast.LENGTH_SHORT).show();
                    // Show ad only once
                    if (!me5.adShown && me5.saveCount >= 7 && me5.hostActivity() instanceof HomeActivity) {
                        // adShown is set before the ad is shown, and the ad needs at least 7 saves
                        // and a HomeActivity host.
                        me5.adShown = true;
                        ((HomeActivity) me5.hostActivity()).showAdThen(null);
                    }
                } else if (flag == 1) {
                    Toast.makeText(ctx5, R.string.msg_sticker_already_saved, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ctx5, R.string.msg_sticker_save_failed, Toast.LENGTH_SHORT).show();
                }
                // Refresh adapter so added sticker disappears from the list
                if (StoreListFragment.instance != null && StoreListFragment.instance.adapter != null) {
                    StoreListFragment.instance.adapter.notifyDataSetChanged();
                }
                break;
            case 6:
                TransportClient me6 = (TransportClient) target;

                // flag goes unchanged to upload and to the offline task, and plus one to the
                // scheduler.
                UploadTarget t1 = (UploadTarget) payload;
                Runnable rc = (Runnable) extra;
                GuardedStore client = (GuardedStore) me6.guard;
                try {
                    final GuardedStore inner = (GuardedStore) me6.store;
                    // Runs a StoreTask through the guard before the network check, so a
                    // GuardException there skips both the upload and the offline path.
                    client.runGuarded(new StoreTask(inner, (byte) 1));
                    ConnectivityManager connectivityManager3 = (ConnectivityManager) ((Context) me6.context).getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectivityManager3.getActiveNetworkInfo();
                    // No active network info, or one that is not connected, hands the target to
                    // OfflineRetryTask through the guard instead of uploading.
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        client.runGuarded(new OfflineRetryTask(me6, t1, flag));
                    } else {
                        me6.upload(t1, flag);
                    }
                } catch (GuardException e6) {
                    RetryScheduler holder2 = (RetryScheduler) me6.scheduler;
                    holder2.schedule(t1, flag + 1, false);
                } finally {
                    // The callback runs on every exit, including after a reschedule or an
                    // unchecked exception.
                    rc.run();
                }
                break;
            default:
                // Widget receiver
                Context ctxx = (Context) target;
                String action2 = (String) payload;
                // extra is the broadcast's PendingResult; finish in the finally block completes
                // the broadcast even if the update below throws.
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) extra;
                final int widgetId = flag;
                boolean success = false;
                try {
                    try {
                        // Any Throwable from the action is logged and counts as failure.
                        success = WidgetActionRunner.perform(widgetId, ctxx, action2);
                    } catch (Throwable t) {
                        Log.e("WidgetActionReceiver", "Error performing action '" + action2 + "'", t);
                    }

                    // Widgets are redrawn only for a successful action with a valid widget id.
                    if (success && widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                        AppWidgetManager mgr = AppWidgetManager.getInstance(ctxx);
                        if (mgr != null) {
                            WidgetUpdater.updateWidgets(ctxx, mgr, new int[]{widgetId});
                        }
                    }
                } finally {
                    pendingResult.finish();
                }
        }

    }
}
