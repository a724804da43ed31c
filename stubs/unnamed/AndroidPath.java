/* Stand-in for a library internal that ImagePickerUtils name; only the members they use. */
package unnamed;

import android.graphics.Path;

public class AndroidPath extends GraphicsPath {
    public Path internalPath;
}
