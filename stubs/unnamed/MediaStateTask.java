package unnamed;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import com.talvelor.views.NowBarMediaView;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class MediaStateTask implements Runnable {
    public MediaStateTask() {
    }

    public MediaStateTask(NowBarMediaView nowBarMediaView, int i, CharSequence charSequence, MediaController mediaController, MediaMetadata mediaMetadata, PlaybackState playbackState) {
    }
}
