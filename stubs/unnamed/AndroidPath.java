package unnamed;

import android.graphics.Path;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class AndroidPath extends GraphicsPath {
    public Path internalPath;
}
