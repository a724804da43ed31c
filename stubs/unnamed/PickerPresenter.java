/* Stand-in for a library internal that MultiModeTask name; only the members they use. */
package unnamed;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;

public class PickerPresenter {
    public ImagePickerActivity activity;

    public void showError(int i) {
    }
}
