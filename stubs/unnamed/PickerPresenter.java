package unnamed;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PickerPresenter {
    public ImagePickerActivity activity;

    public void showError(int i) {
    }
}
