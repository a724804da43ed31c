package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.talvelor.entity.RingtoneItem;
import com.talvelor.utils.StoreApi;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Sets a store tone as the system ringtone, notification or alarm sound, off the main thread: the
 * audio is downloaded to the cache file, copied into a new media store entry (placed by the media store,
 * as from Android 10) and made the default of its type.
 * The outcome is shown on the main thread, where the progress dialog is closed.
 */
public final class SetRingtoneTask implements Runnable {
    public final RingtoneStoreFragment fragment;
    public final RingtoneItem item;
    public final File file;
    public final Context context;
    public final int type;
    public final AlertDialogHost progress;
    public final String typeName;
    public final boolean debugAllowed;

    public SetRingtoneTask(RingtoneStoreFragment fragment, RingtoneItem item, File file, Context context, int type,
                           AlertDialogHost progress, String typeName, boolean debugAllowed) {
        this.fragment = fragment;
        this.item = item;
        this.file = file;
        this.context = context;
        this.type = type;
        this.progress = progress;
        this.typeName = typeName;
        this.debugAllowed = debugAllowed;
    }

    @Override
    public final void run() {
        boolean done = false;
        try {
            this.file.getParentFile().mkdirs();
            if (StoreApi.downloadFile(this.file, this.item.audioUrl) && this.file.length() > 0) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, this.file.getName());
                values.put(MediaStore.MediaColumns.TITLE, this.item.title);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES);
                values.put(MediaStore.Audio.Media.IS_RINGTONE, this.type == RingtoneManager.TYPE_RINGTONE);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, this.type == RingtoneManager.TYPE_NOTIFICATION);
                values.put(MediaStore.Audio.Media.IS_ALARM, this.type == RingtoneManager.TYPE_ALARM);
                ContentResolver resolver = this.context.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    // The media store owns the file: the downloaded bytes are written through it.
                    try (OutputStream out = resolver.openOutputStream(uri)) {
                        Files.copy(this.file.toPath(), out);
                    }
                    RingtoneUtils.addOwnUri(this.context, uri);
                    RingtoneManager.setActualDefaultRingtoneUri(this.context, this.type, uri);
                    done = true;
                }
            }
        } catch (Exception e) {
            done = false;
        }
        final boolean success = done;
        this.fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                RingtoneStoreFragment fragment = SetRingtoneTask.this.fragment;
                RingtoneStoreFragment.dismissDialog(SetRingtoneTask.this.progress);
                if (fragment.progressDialog == SetRingtoneTask.this.progress) {
                    fragment.progressDialog = null;
                }
                String title = SetRingtoneTask.this.item.title;
                Toast.makeText(SetRingtoneTask.this.context, success
                        ? title + " set as your " + SetRingtoneTask.this.typeName
                        : "Couldn't set " + title + " as your " + SetRingtoneTask.this.typeName, Toast.LENGTH_SHORT).show();
                if (success) {
                    // The restore row now offers this type.
                    fragment.prefetchRingtones();
                }
            }
        });
    }
}
