/* Stand-in for com.github.dhaval2404.imagepicker.ImagePicker.Builder, as the profile-picture
 * screens name it and its settings: cropEnabled and cropable are crop, cropWidth:cropHeight its aspect. */
package unnamed;

import android.app.Activity;

public class ImagePickerBuilder extends ImagePicker {
    public boolean cropEnabled;
    public boolean cropable;
    public int cropWidth;
    public int cropHeight;

    public ImagePickerBuilder(Activity activity) {
        super(activity);
    }

    public ImagePickerBuilder setMaxSize(int maxSizeKb) {
        this.maxSizeKb = maxSizeKb;
        return this;
    }

    @Override
    public void start() {
        this.crop |= this.cropEnabled || this.cropable;
        if (this.cropWidth > 0 && this.cropHeight > 0) {
            this.cropX = this.cropWidth;
            this.cropY = this.cropHeight;
        }
        super.start();
    }
}
