/* Stand-in for com.github.dhaval2404.imagepicker.ImagePicker.Builder: start() opens the library's
 * ImagePickerActivity (stubs/com/github/dhaval2404) with the crop and size settings, and the calling
 * activity gets the cropped, scaled image's file Uri in onActivityResult under REQUEST_CODE. There is
 * no crop screen: a crop with no aspect given takes the aspect of the maximum size. */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;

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
        boolean aspect = this.cropX > 0 && this.cropY > 0;
        Intent intent = new Intent(this.activity, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_CROP, this.crop)
                .putExtra(ImagePickerActivity.EXTRA_CROP_X, aspect ? this.cropX : this.maxWidth)
                .putExtra(ImagePickerActivity.EXTRA_CROP_Y, aspect ? this.cropY : this.maxHeight)
                .putExtra(ImagePickerActivity.EXTRA_MAX_WIDTH, this.maxWidth)
                .putExtra(ImagePickerActivity.EXTRA_MAX_HEIGHT, this.maxHeight)
                .putExtra(ImagePickerActivity.EXTRA_IMAGE_MAX_SIZE, (long) this.maxSizeKb);
        this.activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
