package unnamed;

import android.content.Intent;
import android.provider.MediaStore;

import com.silky.studio.os13.lock.R;

/**
 * What a lock-screen shortcut can open, as the editor offers it and EditPrefs stores it.
 */
public enum ShortcutAction {
    PHONE("Phone", R.drawable.ic_phone_shortcut),
    CAMERA("Camera", R.drawable.ic_camera_shortcut),
    TORCH("Torch", R.drawable.torch_off),
    MUSIC("Music", R.drawable.music_play);

    public final String label;
    public final int iconRes;

    ShortcutAction(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }

    /** The activity to open; null for the torch, which is switched in place. */
    public final Intent createIntent() {
        switch (this) {
            case PHONE:
                return new Intent(Intent.ACTION_DIAL);
            case CAMERA:
                return new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
            case MUSIC:
                return Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
            default:
                return null;
        }
    }
}
