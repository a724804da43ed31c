/* Stand-in for com.github.dhaval2404.imagepicker.ImagePicker.Builder, as the profile-picture
 * screens name it and its settings. */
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
}
