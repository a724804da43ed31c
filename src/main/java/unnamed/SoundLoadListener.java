package unnamed;

import android.media.SoundPool;

import com.talvelor.depth.SoundEffects;

/** Marks a depth sound playable once SoundPool has loaded it (status 0). */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        SoundEffects.streamIds.put(sampleId, status == 0);
    }
}
