/* Stand-in for com.github.dhaval2404.imagepicker.ImagePicker.Builder: opens the gallery for the
 * calling activity, which gets the picked image's Uri in onActivityResult under REQUEST_CODE.
 * No cropper or compressor exists here, so the crop and size settings are kept but not applied. */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

public class ImagePicker {
    public static final int REQUEST_CODE = 2404;

    public final Activity activity;
    public ImagePickerMode mode = ImagePickerMode.BOTH;
    public boolean crop;
    public float cropX;
    public float cropY;
    public int maxWidth;
    public int maxHeight;
    public int maxSizeKb;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public ImagePicker compress(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
        return this;
    }

    public void start() {
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pick.setType("image/*");
        try {
            this.activity.startActivityForResult(pick, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            this.activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE);
        }
    }
}
