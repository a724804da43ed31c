/* Stand-in for a library internal that ImagePickerActivity, MultiModeTask name; only the members they use. */
package unnamed;

import java.io.File;

public class CropState {
    public File tempFile;
}
